/*
 * Singleton OTA backend that checks an update package and hands it to the native mini-recovery
 * installer, or to Android's RecoverySystem for recovery sessions. A caller first gets a session
 * from requestOta, which creates a single OtaSessionImpl and registers a receiver for the
 * installer's success and error broadcasts. installPackage then runs the path, full-package, AP/VP
 * protocol and energy checks before starting the install. The receiver reports the outcome through
 * the session callback, stores it in a persistent property and clears the AP update flag on
 * PowerManager. That stored result decides whether the next package must be full. Version queries
 * treat the non-booted A/B slot as the OTA base.
 */
package com.jallatec.xui.adaptapi.ota;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;
import android.os.RecoverySystem;
import android.os.ServiceManager;
import android.os.SystemProperties;
import android.util.Log;
import android.util.Xml;

import jallatec.arccore.carsignalcommon.ICarSignalManager;
import jallatec.cma.platform.api.CMAPlatformManager;
import jallatec.cma.platform.api.PAHelper;
import jallatec.minirecovery.MiniRecNative;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Pattern;
import java.util.zip.ZipFile;

import org.xmlpull.v1.XmlPullParser;

public class OTAImpl extends OTA
{
  private static final String TAG = "AdaptAPI.OTAImpl";

  /**
   * Values read from the car signal service's energy level; only LOW makes isVehicleEnergyLvlHigh
   * return false.
   */
  private static final int VEHICL_ENERGY_LEVEL_HIGH = 0;
  private static final int VEHICL_ENERGY_LEVEL_LOW = 1;
  //電量最小值
  public static final int BATTERY_LEVEL_MIN = 30;

  //Multi-System
  private static final int INVALID_SYSTEM_CODE = -1;
  /**
   * Slot codes from MiniRecNative.getBootSystem; NONE means no A/B slot, and the version queries
   * then return -1 or null.
   */
  private static final int BOOT_MODE_NONE = 0;
  private static final int BOOT_MODE_SYSTEM_A = 1;
  private static final int BOOT_MODE_SYSTEM_B = 2;

  //OTA broadcast
  public static final String INSTALL_SUCCESS = "com.jallatec.minirecovery.success";
  public static final String INSTALL_ERROR = "com.jallatec.minirecovery.error";

  /**
   * Holds the last install result as "true" or "false"; an unset property reads as false, so a
   * fresh device counts as a failed last install and needs a full package.
   */
  public static final String LAST_INSTALLTION_RESULT_PROP = "persist.sys.last.installtion";

  /**
   * Entry inside the OTA zip that supplies the systemVersionName and isfull elements.
   */
  public static final String MANIFEST_FILE = "Manifest_SYS.xml";
  public static final String ENCODED_MODE = "utf-8";

  /**
   * When this property is true the AP/VP protocol check is skipped and every package passes it.
   */
  public static final String SKIP_AP_VP_CHECK = "persist.sys.apvp.check";
  /**
   * Offset of the two-digit protocol code: in 12.34.56.12345.12345 it covers characters 6 and 7,
   * giving "56".
   */
  private static final int PROTOCOL_POSITION = 6;

  /**
   * The one current session, replaced by createSession and read by the broadcast receiver.
   */
  private OtaSessionImpl mSession = null;

  /**
   * Car signal proxy, resolved once by the first constructor and used by the static energy check.
   */
  public static ICarSignalManager binder = null;

  private static OTAImpl instance = null;
  private Context mContext = null;
  private IntentFilter mFilter = new IntentFilter();
  private MiniRecNative mMiniRecNative = null;

  PowerManager pm = null;

  /**
   * Broadcasts are ignored once the session or its callback is gone, which removeSession causes by
   * clearing the callback.
   */
  private BroadcastReceiver mReceiver = new BroadcastReceiver()
  {
    @Override
    public void onReceive(Context context, Intent intent)
    {
      String action = intent.getAction();
      Log.i(TAG, "onReceive action is " + action);
      if ((mSession == null) || (mSession.getCallBack() == null))
      {
        Log.i(TAG, "ERROR!!! onReceive mSession is illegal state");
        return;
      }
      if (INSTALL_SUCCESS.equals(action))
      {
        setLastInstalltionResult(true);
        mSession.getCallBack().onSucceeded();
        // 101 lies outside 0..100, so isInstallationStarted reports false and createSession no
        // longer refuses a new session.
        MiniRecNative.setOtaInstallPercent(101);
        pm.setAPUpdate(0);
        // OtaSessionImpl always answers false here, so the cold restart is not reached with that
        // session type.
        if (mSession.ifSystemWillRebootAfterOta())
        {
          mSession.getCallBack().onRebootingAfterOta();
          pm.reboot("coldrestart");
        }
        // removeSession cancels the session, which also fires onSessionCanceled after onSucceeded,
        // then drops the callback and unregisters this receiver.
        removeSession();
      }
      else if (INSTALL_ERROR.equals(action))
      {
        // On error the session and receiver stay registered; the stored failure makes the next
        // install require a full package.
        setLastInstalltionResult(false);
        pm.setAPUpdate(0);
        mSession.getCallBack().onFailed(0);
      }
    }
  };

  private CMAPlatformManager cmaPlatformManager;
  private PAHelper paHelper;

  public OTAImpl(Context context)
  {
    this.mContext = context;
    this.mMiniRecNative = new MiniRecNative();
    this.pm = ((PowerManager)this.mContext.getSystemService(Context.POWER_SERVICE));
    this.cmaPlatformManager = new CMAPlatformManager(this.mContext);
    this.paHelper = this.cmaPlatformManager.getPAHelper();
    if (binder == null) {
      binder = ICarSignalManager.Stub.asInterface(ServiceManager.getService("carsignal"));
    }
  }

  /**
   * Returns the existing singleton whenever one exists and ignores the new context; a null context
   * before the first creation returns null.
   */
  public static OTA create(Context context)
  {
    if ((context == null) || (instance != null)) {
      return instance;
    }
    if (instance == null) {
      instance = new OTAImpl(context);
    }
    return instance;
  }

  /**
   * Maps the booted slot to the other one: A (1) gives B (2), any other nonzero value gives A, and
   * NONE stays NONE.
   */
  private int getOtaBaseSystem()
  {
    int bootSystem = MiniRecNative.getBootSystem();
    if (bootSystem == BOOT_MODE_NONE) {
      return BOOT_MODE_NONE;
    }
    if (bootSystem == BOOT_MODE_SYSTEM_A) {
      return BOOT_MODE_SYSTEM_B;
    }
    return BOOT_MODE_SYSTEM_A;
  }

  /**
   * Scans the whole manifest and keeps the text of the last systemVersionName element; a parse
   * error is printed and whatever was found so far, possibly null, is returned.
   */
  private String getOtaPackageVersion(XmlPullParser parser)
  {
    String versionName = null;
    try
    {
      for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next())
      {
        switch (eventType)
        {
          case XmlPullParser.START_TAG:
            if (parser.getName().equals("systemVersionName")) {
              versionName = parser.nextText().trim();
            }
            break;
          default:
            break;
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    Log.i(TAG, "systemVersionName in otapackage is " + versionName);
    return versionName;
  }

  /**
   * Accepts only the exact form NN.NN.NN.NNNNN.NNNNN and returns its third two-digit group; null
   * or any other shape gives null.
   */
  private String getProtocolCode(String version)
  {
    if ((version == null) || (!Pattern.compile("[0-9]{2}\\.[0-9]{2}\\.[0-9]{2}\\.[0-9]{5}\\.[0-9]{5}").matcher(version).matches())) {
      return null;
    }
    return version.substring(PROTOCOL_POSITION, PROTOCOL_POSITION + 2);
  }

  /**
   * Compares the protocol code of the package manifest's version with that of the platform's VP
   * version; compatible only when both parse and are equal, and any exception while opening or
   * reading yields false.
   */
  private boolean isAPVPCompatible(String path)
  {
    if (SystemProperties.getBoolean(SKIP_AP_VP_CHECK, false)) {
      return true;
    }
    try
    {
      String apProtocolCode = null;
      String vpProtocolCode = null;
      ZipFile zipFile = new ZipFile(path);
      InputStream inputStream = zipFile.getInputStream(zipFile.getEntry(MANIFEST_FILE));
      if (inputStream != null)
      {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(inputStream, ENCODED_MODE);
        apProtocolCode = getProtocolCode(getOtaPackageVersion(parser));
        vpProtocolCode = getProtocolCode((String)this.paHelper.getPA_VP_Version().getData());
        Log.i(TAG, "apProtocolCode is " + apProtocolCode + " vpProtocolCode is " + vpProtocolCode);
      }
      // Close errors are only printed; a null stream throws NullPointerException here after the
      // zip is closed, and catching it lets the comparison below still run.
      try
      {
        zipFile.close();
        inputStream.close();
      }
      catch (IOException ioException)
      {
        ioException.printStackTrace();
      }
      catch (NullPointerException nullPointerException)
      {
        nullPointerException.printStackTrace();
      }
      if ((vpProtocolCode != null) && (apProtocolCode != null)) {
        return vpProtocolCode.equals(apProtocolCode);
      }
      return false;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * Reads the last isfull value from the manifest; true only when it is the integer 1, and a read
   * error leaves it null so the result is false.
   */
  private boolean isFullPackage(String path)
  {
    String isFull = null;
    try
    {
      ZipFile zipFile = new ZipFile(path);
      InputStream inputStream = zipFile.getInputStream(zipFile.getEntry(MANIFEST_FILE));
      XmlPullParser parser = Xml.newPullParser();
      if (inputStream != null)
      {
        parser.setInput(inputStream, ENCODED_MODE);
        for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next())
        {
          if ((eventType == XmlPullParser.START_TAG) && parser.getName().equals("isfull")) {
            isFull = parser.nextText().trim();
          }
        }
      }
      zipFile.close();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    boolean full = (isFull != null) && (Integer.parseInt(isFull) == 1);
    Log.i(TAG, "isfull in otapackage is " + full);
    return full;
  }

  /**
   * Returns false only when the service reports LOW (1); any other value, or an exception from the
   * call, counts as high.
   */
  public static boolean isVehicleEnergyLvlHigh()
  {
    int level = VEHICL_ENERGY_LEVEL_HIGH;
    try
    {
      level = binder.GET_PWR_VehicleEnergyLvl();
    }
    catch (Exception e)
    {
      Log.i(TAG, "isVehicleEnergyLvlHigh catch Exception " + e.toString());
      level = VEHICL_ENERGY_LEVEL_HIGH;
    }
    if ((level != VEHICL_ENERGY_LEVEL_HIGH) && (level == VEHICL_ENERGY_LEVEL_LOW)) {
      return false;
    }
    return true;
  }

  /**
   * Refuses while the current session is ACTIVE or while native progress is within 0..100, and in
   * the latter case marks the existing session ACTIVE. Otherwise the previous callback gets
   * onSessionCanceled, a new session with a fresh id replaces it, and the receiver is registered
   * for both outcome broadcasts.
   */
  public boolean createSession(IOtaSessionCallback callback)
  {
    if ((this.mSession != null) && (this.mSession.getStatus() == OtaSessionImpl.STATUS_ACTIVE))
    {
      Log.i(TAG, " createSession return false , already in STATUS_ACTIVE");
      return false;
    }
    // A reading of 42 refuses, while 101 (set after success) or a negative value lets creation go
    // on.
    int percent = MiniRecNative.getOtaInstallPercent();
    if ((percent >= 0) && (percent <= 100))
    {
      Log.i(TAG, " createSession return false , and percent is " + percent);
      if (this.mSession != null) {
        this.mSession.setStatus(OtaSessionImpl.STATUS_ACTIVE);
      }
      return false;
    }
    if ((this.mSession != null) && (this.mSession.getCallBack() != null)) {
      this.mSession.getCallBack().onSessionCanceled();
    }
    this.mSession = new OtaSessionImpl(callback);
    this.mFilter.addAction(INSTALL_SUCCESS);
    this.mFilter.addAction(INSTALL_ERROR);
    this.mContext.registerReceiver(this.mReceiver, this.mFilter);
    return true;
  }

  /**
   * Version code of the non-booted slot, or -1 when there are no A/B slots.
   */
  @Override
  public int getOtaBaseSysVersionCode()
  {
    int otaBaseSystem = getOtaBaseSystem();
    if (otaBaseSystem == BOOT_MODE_NONE) {
      return INVALID_SYSTEM_CODE;
    }
    return MiniRecNative.getSystemCode(otaBaseSystem);
  }

  @Override
  public String getOtaBaseSysVersionName()
  {
    int otaBaseSystem = getOtaBaseSystem();
    if (otaBaseSystem == BOOT_MODE_NONE) {
      return null;
    }
    return MiniRecNative.getSystemVersion(otaBaseSystem);
  }

  /**
   * Same lookups as the OTA base queries, but for the slot that is currently booted.
   */
  @Override
  public int getSysVersionCode()
  {
    int bootSystem = MiniRecNative.getBootSystem();
    if (bootSystem == BOOT_MODE_NONE) {
      return INVALID_SYSTEM_CODE;
    }
    return MiniRecNative.getSystemCode(bootSystem);
  }

  @Override
  public String getSysVersionName()
  {
    int bootSystem = MiniRecNative.getBootSystem();
    if (bootSystem == BOOT_MODE_NONE) {
      return null;
    }
    return MiniRecNative.getSystemVersion(bootSystem);
  }

  /**
   * Every rejection is reported through the current session's callback, not the passed one, so
   * requestOta must have created a session first. Checks run in order: path shape (reason 1), then
   * the full-package rule after a failed install, AP/VP compatibility and readiness (reason 0).
   */
  @Override
  public boolean installPackage(IOtaSession session, String path)
  {
    // "/data/ota.ZIP" fails here because the suffix check is case-sensitive.
    if ((path.isEmpty()) || (!path.endsWith(".zip")))
    {
      Log.i(TAG, " Illegal OTA package Path");
      this.mSession.getCallBack().onFailed(1);
      return false;
    }
    if ((!isLastInstalltionSuccess()) && (!isFullPackage(path)))
    {
      Log.i(TAG, " Last installtion failed and the new OTA package is not full");
      this.mSession.getCallBack().onFailed(0);
      return false;
    }
    if (!isAPVPCompatible(path))
    {
      Log.i(TAG, " AP & VP NOT Compatible");
      this.mSession.getCallBack().onFailed(0);
      return false;
    }
    // A low energy level also moves the session to INACTIVE inside this check.
    if (!this.mSession.couldBeginInstallRightNow())
    {
      Log.i(TAG, " Can not start OTA right now");
      this.mSession.getCallBack().onFailed(0);
      return false;
    }
    this.mSession.setStatus(OtaSessionImpl.STATUS_ACTIVE);
    // Recovery sessions skip the identity and already-installing checks below; requestOta never
    // creates one, since it returns null when recovery is preferred.
    if (this.mSession.isRecoveryOta())
    {
      try
      {
        RecoverySystem.installPackage(this.mContext, new File(path));
        return true;
      }
      catch (Exception e)
      {
        Log.i(TAG, "AOSP Recovery installPackage catch IOException: ", e);
      }
      return false;
    }
    // The id must match the current session, so a handle from a replaced session is rejected.
    if ((session == null) || (session.getId() != this.mSession.getId()))
    {
      Log.i(TAG, " Illegal session and mSession is " + this.mSession.getId());
      this.mSession.getCallBack().onFailed(0);
      return false;
    }
    if (this.mSession.isInstallationStarted())
    {
      Log.i(TAG, "Already installing, ignor!!!");
      return false;
    }
    // Failure is recorded before starting, so an install that never broadcasts back still counts
    // as failed next time; the AP update flag stays set until a broadcast clears it.
    setLastInstalltionResult(false);
    this.pm.setAPUpdate(1);
    this.mMiniRecNative.installOtaPackage(path);
    return true;
  }

  @Override
  public boolean isLastInstalltionSuccess()
  {
    return SystemProperties.getBoolean(LAST_INSTALLTION_RESULT_PROP, false);
  }

  /**
   * The callback is dropped even when cancel refuses because an install is running; the session
   * object stays as mSession.
   */
  public void removeSession()
  {
    if (this.mSession != null)
    {
      this.mSession.cancel();
      this.mSession.setCallBack(null);
      this.mContext.unregisterReceiver(this.mReceiver);
    }
  }

  /**
   * Recovery is never granted: a true preferRecovery returns null, so setIsRecoveryOta always
   * stores false here.
   */
  @Override
  public IOtaSession requestOta(boolean preferRecovery, IOtaSessionCallback callback)
  {
    if (preferRecovery)
    {
      Log.i(TAG, "Not support Recovery install, Just return");
      return null;
    }
    if (createSession(callback))
    {
      this.mSession.setIsRecoveryOta(preferRecovery);
      return this.mSession;
    }
    return null;
  }

  @Override
  public void setLastInstalltionResult(boolean success)
  {
    Log.i(TAG, "setLastInstalltionResult to " + success);
    String value;
    if (success) {
      value = "true";
    } else {
      value = "false";
    }
    // Stored as text so isLastInstalltionSuccess can read it back with getBoolean.
    SystemProperties.set(LAST_INSTALLTION_RESULT_PROP, value);
  }

  @Override
  public boolean supportNoRecoveryOta()
  {
    // False when the build property is absent.
    return SystemProperties.getBoolean("ro.build.multisystem.support", false);
  }

  /**
   * Needs an existing session; always returns true whatever the native verification does.
   */
  public boolean verifyPackage(String path)
  {
    this.mSession.setStatus(OtaSessionImpl.STATUS_ACTIVE);
    this.mMiniRecNative.verifyOtaPackage(path);
    return true;
  }
}
