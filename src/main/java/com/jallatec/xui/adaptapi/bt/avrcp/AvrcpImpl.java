/*
 * Bridges an app-facing AVRCP interface to a service reached through a UiCommand handle and a
 * UiCallbackAvrcp Binder stub. Outgoing queries and requests each log, then delegate to mCmd. When
 * mCmd is null or the remote call throws RemoteException, they return a fixed value instead:
 * false, -1 or null. Incoming events arrive on the single stub mUiCb built in the constructor.
 * Each one is logged and forwarded to whichever app listener mAppCb holds at that moment. The
 * three fields are the only shared state. The stub receives nothing until registerAvrcpCallback()
 * hands it to the service, and unregisterAvrcpCallback clears the listener before detaching the
 * stub.
 */
package com.jallatec.xui.adaptapi.bt.avrcp;

import android.os.RemoteException;
import android.util.Log;

import com.jallatec.xui.adaptapi.bt.BtImpl;
import com.nforetek.bt.aidl.UiCallbackAvrcp;
import com.nforetek.bt.aidl.UiCommand;

import java.util.Arrays;

public class AvrcpImpl implements IAvrcp {

    /**
     * Shared by BtImpl.log and the direct Log.d call in registerAvrcpCallback(), so every line
     * this class writes carries the same tag.
     */
    private static final String TAG = "AvrcpImpl";
    /**
     * Command handle behind every query and request; it may be null when the constructor receives
     * null, and each caller then skips the remote call and returns its fixed value until setCmd
     * supplies one.
     */
    private UiCommand mCmd;
    /**
     * Listener that receives forwarded events; null until registerAvrcpCallback(IAvrcpCallback)
     * stores one and again after unregisterAvrcpCallback, and every stub method checks it so
     * events arriving while it is null are logged and dropped.
     */
    private IAvrcpCallback mAppCb;

    /**
     * Created once per instance and never replaced, so the same object is passed both to the
     * service's register call and to its unregister call.
     */
    private UiCallbackAvrcp mUiCb;

    /**
     * Builds the stub before storing cmd but does not register it, so no events reach this object
     * until registerAvrcpCallback() runs; a null cmd is stored as is.
     */
    public AvrcpImpl(UiCommand cmd) {
        // Each override logs the values it receives and then forwards them unchanged to the
        // listener method of the same name; mAppCb is read when the event arrives rather than
        // captured here, so a listener attached later still gets events.
        mUiCb = new UiCallbackAvrcp.Stub() {
            @Override
            public void onAvrcp13EventBatteryStatusChanged(byte statusId) throws RemoteException {
                BtImpl.log(TAG, "mUiCb --> onAvrcp13EventBatteryStatusChanged(), statusId = " + statusId);
                // The null check lets the stub stay registered with the service while no app
                // listener is attached; anything thrown by mAppCb is not caught here and leaves
                // this method.
                if (mAppCb != null) {
                    mAppCb.onAvrcp13EventBatteryStatusChanged(statusId);
                }
            }

            @Override
            public void onAvrcp13EventPlaybackPosChanged(long songPos) throws RemoteException {
                BtImpl.log(TAG, "mUiCb --> onAvrcp13EventPlaybackPosChanged(), songPos = " + songPos);

                if (mAppCb != null) {
                    mAppCb.onAvrcp13EventPlaybackPosChanged(songPos);
                }
            }

            @Override
            public void onAvrcp13EventPlaybackStatusChanged(byte statusId) throws RemoteException {
                BtImpl.log(TAG, "mUiCb --> onAvrcp13EventPlaybackStatusChanged(), statusId = " + statusId);
                if (mAppCb != null) {
                    mAppCb.onAvrcp13EventPlaybackStatusChanged(statusId);
                }
            }

            @Override
            public void onAvrcp13EventPlayerSettingChanged(byte[] attributeIds, byte[] valueIds)
                    throws RemoteException {
                BtImpl.log(TAG, "mUiCb --> onAvrcp13EventPlayerSettingChanged(), attributeIds = "
                        + Arrays.toString(attributeIds) + ", valueIds = " + Arrays.toString(valueIds));
                if (mAppCb != null) {
                    mAppCb.onAvrcp13EventPlayerSettingChanged(attributeIds, valueIds);
                }
            }

            @Override
            public void onAvrcp13EventSystemStatusChanged(byte statusId) throws RemoteException {
                BtImpl.log(TAG, "mUiCb --> onAvrcp13EventSystemStatusChanged(), statusId = " + statusId);
                if (mAppCb != null) {
                    mAppCb.onAvrcp13EventSystemStatusChanged(statusId);
                }
            }

            @Override
            public void onAvrcp13EventTrackChanged(long elementId) throws RemoteException {
                BtImpl.log(TAG, "mUiCb --> onAvrcp13EventTrackChanged(), elementId = " + elementId);
                if (mAppCb != null) {
                    mAppCb.onAvrcp13EventTrackChanged(elementId);
                }
            }

            @Override
            public void onAvrcp13EventTrackReachedEnd() throws RemoteException {
                BtImpl.log(TAG, "mUiCb --> onAvrcp13EventTrackReachedEnd()");
                if (mAppCb != null) {
                    mAppCb.onAvrcp13EventTrackReachedEnd();
                }
            }

            @Override
            public void onAvrcp13EventTrackReachedStart() throws RemoteException {
                BtImpl.log(TAG, "mUiCb --> onAvrcp13EventTrackReachedStart()");
                if (mAppCb != null) {
                    mAppCb.onAvrcp13EventTrackReachedStart();
                }
            }

            @Override
            public void onAvrcp13RegisterEventWatcherFail(byte eventId) throws RemoteException {
                BtImpl.log(TAG, "mUiCb --> onAvrcp13RegisterEventWatcherFail(), eventId = " + eventId);
                if (mAppCb != null) {
                    mAppCb.onAvrcp13RegisterEventWatcherFail(eventId);
                }
            }

            @Override
            public void onAvrcp13RegisterEventWatcherSuccess(byte eventId) throws RemoteException {
                BtImpl.log(TAG, "mUiCb --> onAvrcp13RegisterEventWatcherSuccess(), eventId = " + eventId);
                if (mAppCb != null) {
                    mAppCb.onAvrcp13RegisterEventWatcherSuccess(eventId);
                }
            }

            @Override
            public void onAvrcp14EventAddressedPlayerChanged(int playerId, int uidCounter)
                    throws RemoteException {
                BtImpl.log(TAG, "mUiCb --> onAvrcp14EventAddressedPlayerChanged(), playerId = "
                        + playerId + ", uidCounter = " + uidCounter);
                if (mAppCb != null) {
                    mAppCb.onAvrcp14EventAddressedPlayerChanged(playerId, uidCounter);
                }
            }

            @Override
            public void onAvrcp14EventAvailablePlayerChanged() throws RemoteException {
                BtImpl.log(TAG, "mUiCb --> onAvrcp14EventAvailablePlayerChanged()");
                if (mAppCb != null) {
                    mAppCb.onAvrcp14EventAvailablePlayerChanged();
                }
            }

            @Override
            public void onAvrcp14EventNowPlayingContentChanged() throws RemoteException {
                BtImpl.log(TAG, "mUiCb --> onAvrcp14EventNowPlayingContentChanged()");
                if (mAppCb != null) {
                    mAppCb.onAvrcp14EventNowPlayingContentChanged();
                }
            }

            @Override
            public void onAvrcp14EventUidsChanged(int uidCounter) throws RemoteException {
                BtImpl.log(TAG, "mUiCb --> onAvrcp14EventUidsChanged(), uidCounter = " + uidCounter);
                if (mAppCb != null) {
                    mAppCb.onAvrcp14EventUidsChanged(uidCounter);
                }
            }

            @Override
            public void onAvrcp14EventVolumeChanged(byte volume) throws RemoteException {
                BtImpl.log(TAG, "mUiCb --> onAvrcp14EventVolumeChanged(), volume = " + volume);
                if (mAppCb != null) {
                    mAppCb.onAvrcp14EventVolumeChanged(volume);
                }
            }

            @Override
            public void onAvrcpErrorResponse(int opId, int reason, byte eventId) throws RemoteException {
                BtImpl.log(TAG, "mUiCb --> onAvrcpErrorResponse(), opId = " + opId + ", reason = "
                        + reason + ", eventId = " + eventId);
                if (mAppCb != null) {
                    mAppCb.onAvrcpErrorResponse(opId, reason, eventId);
                }
            }

            @Override
            public void onAvrcpServiceReady() throws RemoteException {
                BtImpl.log(TAG, "mUiCb --> onAvrcpServiceReady()");
                if (mAppCb != null) {
                    mAppCb.onAvrcpServiceReady();
                }
            }

            @Override
            public void onAvrcpStateChanged(String address, int prevState, int newState)
                    throws RemoteException {
                BtImpl.log(TAG, "mUiCb --> onAvrcpStateChanged(), address = " + address
                        + ", prevState = " + prevState + ", newState = " + newState);
                if (mAppCb != null) {
                    mAppCb.onAvrcpStateChanged(address, prevState, newState);
                }
            }

            @Override
            public void retAvrcp13CapabilitiesSupportEvent(byte[] eventIds) throws RemoteException {
                BtImpl.log(TAG, "mUiCb --> retAvrcp13CapabilitiesSupportEvent(), eventIds = "
                        + Arrays.toString(eventIds));
                if (mAppCb != null) {
                    mAppCb.retAvrcp13CapabilitiesSupportEvent(eventIds);
                }
            }

            @Override
            public void retAvrcp13ElementAttributesPlaying(int[] metadataAttributeIds, String[] texts)
                    throws RemoteException {
                BtImpl.log(TAG, "mUiCb --> retAvrcp13ElementAttributesPlaying(), metadataAtrributeIds = "
                        + Arrays.toString(metadataAttributeIds) + ", texts = " + Arrays.toString(texts));

                if (mAppCb != null) {
                    mAppCb.retAvrcp13ElementAttributesPlaying(metadataAttributeIds, texts);
                }
            }

            @Override
            public void retAvrcp13PlayStatus(long songLen, long songPos, byte statusId)
                    throws RemoteException {
                BtImpl.log(TAG, "mUiCb --> retAvrcp13PlayStatus(), songLen = " + songLen + ", songPos = "
                        + songPos + ", statusId = " + statusId);
                if (mAppCb != null) {
                    mAppCb.retAvrcp13PlayStatus(songLen, songPos, statusId);
                }
            }

            @Override
            public void retAvrcp13PlayerSettingAttributesList(byte[] attributeIds) throws RemoteException {
                BtImpl.log(TAG, "mUiCb --> retAvrcp13PlayerSettingAttributesList(), attributeIds = "
                        + Arrays.toString(attributeIds));
                if (mAppCb != null) {
                    mAppCb.retAvrcp13PlayerSettingAttributesList(attributeIds);
                }
            }

            @Override
            public void retAvrcp13PlayerSettingCurrentValues(byte[] attributeIds, byte[] valueIds)
                    throws RemoteException {
                BtImpl.log(TAG, "mUiCb --> retAvrcp13PlayerSettingCurrentValues(), attributeIds = "
                        + Arrays.toString(attributeIds) + ", valueIds = " + Arrays.toString(valueIds));
                if (mAppCb != null) {
                    mAppCb.retAvrcp13PlayerSettingCurrentValues(attributeIds, valueIds);
                }
            }

            @Override
            public void retAvrcp13PlayerSettingValuesList(byte attributeId, byte[] valueIds)
                    throws RemoteException {
                BtImpl.log(TAG, "mUiCb --> retAvrcp13PlayerSettingValuesList(), attributeId = "
                        + attributeId + ", valueIds" + Arrays.toString(valueIds));
                if (mAppCb != null) {
                    mAppCb.retAvrcp13PlayerSettingValuesList(attributeId, valueIds);
                }
            }

            @Override
            public void retAvrcp13SetPlayerSettingValueSuccess() throws RemoteException {
                BtImpl.log(TAG, "mUiCb --> retAvrcp13SetPlayerSettingValueSuccess()");
                if (mAppCb != null) {
                    mAppCb.retAvrcp13SetPlayerSettingValueSuccess();
                }
            }

            @Override
            public void retAvrcp14AddToNowPlayingSuccess() throws RemoteException {
                BtImpl.log(TAG, "mUiCb --> retAvrcp14AddToNowPlayingSuccess()");
                if (mAppCb != null) {
                    mAppCb.retAvrcp14AddToNowPlayingSuccess();
                }
            }

            @Override
            public void retAvrcp14ChangePathSuccess(long itemCount) throws RemoteException {
                BtImpl.log(TAG, "mUiCb --> retAvrcp14ChangePathSuccess(), itemCount = " + itemCount);
                if (mAppCb != null) {
                    mAppCb.retAvrcp14ChangePathSuccess(itemCount);
                }
            }

            @Override
            public void retAvrcp14FolderItems(int uidCounter, long itemCount) throws RemoteException {
                BtImpl.log(TAG, "mUiCb --> retAvrcp14FolderItems(), uidCounter = " + uidCounter
                        + ", itemCount = " + itemCount);
                if (mAppCb != null) {
                    mAppCb.retAvrcp14FolderItems(uidCounter, itemCount);
                }
            }

            @Override
            public void retAvrcp14ItemAttributes(int[] metadataAttributeIds, String[] texts) throws RemoteException {
                BtImpl.log(TAG, "mUiCb --> retAvrcp14ItemAttributes(), metadataAtrributeIds = "
                        + Arrays.toString(metadataAttributeIds) + ", texts = " + Arrays.toString(texts));
                if (mAppCb != null) {
                    mAppCb.retAvrcp14ItemAttributes(metadataAttributeIds, texts);
                }
            }

            @Override
            public void retAvrcp14MediaItems(int uidCounter, long itemCount) throws RemoteException {
                BtImpl.log(TAG, "mUiCb --> retAvrcp14MediaItems(), uidCounter = " + uidCounter
                        + ", itemCount = " + itemCount);
                if (mAppCb != null) {
                    mAppCb.retAvrcp14MediaItems(uidCounter, itemCount);
                }
            }

            @Override
            public void retAvrcp14PlaySelectedItemSuccess() throws RemoteException {
                BtImpl.log(TAG, "mUiCb --> retAvrcp14PlaySelectedItemSuccess()");
                if (mAppCb != null) {
                    mAppCb.retAvrcp14PlaySelectedItemSuccess();
                }
            }

            @Override
            public void retAvrcp14SearchResult(int uidCounter, long itemCount) throws RemoteException {
                BtImpl.log(TAG, "mUiCb --> retAvrcp14SearchResult(), uidCounter = " + uidCounter
                        + ", itemCount = " + itemCount);
                if (mAppCb != null) {
                    mAppCb.retAvrcp14SearchResult(uidCounter, itemCount);
                }
            }

            @Override
            public void retAvrcp14SetAbsoluteVolumeSuccess(byte volume) throws RemoteException {
                BtImpl.log(TAG, "mUiCb --> retAvrcp14SetAbsoluteVolumeSuccess(), volume = " + volume);
                if (mAppCb != null) {
                    mAppCb.retAvrcp14SetAbsoluteVolumeSuccess(volume);
                }
            }

            @Override
            public void retAvrcp14SetAddressedPlayerSuccess() throws RemoteException {
                BtImpl.log(TAG, "mUiCb --> retAvrcp14SetAddressedPlayerSuccess()");
                if (mAppCb != null) {
                    mAppCb.retAvrcp14SetAddressedPlayerSuccess();
                }
            }

            @Override
            public void retAvrcp14SetBrowsedPlayerSuccess(String[] path, int uidCounter, long itemCount)
                    throws RemoteException {
                BtImpl.log(TAG, "mUiCb --> retAvrcp14SetBrowsedPlayerSuccess(), path = "
                        + Arrays.toString(path) + ", uidCounter = " + uidCounter + ", itemCount = " + itemCount);
                if (mAppCb != null) {
                    mAppCb.retAvrcp14SetBrowsedPlayerSuccess(path, uidCounter, itemCount);
                }
            }

            @Override
            public void retAvrcpUpdateSongStatus(String title, String artist, String album)
                    throws RemoteException {
                if (mAppCb != null) {
                    // Song status updates are not forwarded to the app callback.
                }
            }

        };

        mCmd = cmd;
    }

    /**
     * Returns null when mCmd is null or the remote call throws, and also passes through whatever
     * the service returns, so a null result cannot tell these cases apart.
     */
    public String getAvrcpConnectedAddress() {
        BtImpl.log(TAG, "getAvrcpConnectedAddress()");
        try {
            if (mCmd != null) {
                return mCmd.getAvrcpConnectedAddress();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns -1 when mCmd is null or the remote call throws; any value the service returns is
     * passed through unchanged.
     */
    public int getAvrcpConnectionState() {
        BtImpl.log(TAG, "getAvrcpConnectionState()");
        try {
            if (mCmd != null) {
                return mCmd.getAvrcpConnectionState();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * address is forwarded without validation; null goes straight to the service.
     */
    public boolean isAvrcp13Supported(String address) {
        BtImpl.log(TAG, "isAvrcp13Supported(), address = " + address);
        try {
            if (mCmd != null) {
                return mCmd.isAvrcp13Supported(address);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Takes no address, so the answer concerns whatever connection the service is tracking.
     */
    public boolean isAvrcp14BrowsingChannelEstablished() {
        BtImpl.log(TAG, "isAvrcp14BrowsingChannelEstablished()");
        try {
            if (mCmd != null) {
                return mCmd.isAvrcp14BrowsingChannelEstablished();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A false result also covers a null mCmd and a failed remote call, not just a device without
     * support.
     */
    public boolean isAvrcp14Supported(String address) {
        BtImpl.log(TAG, "isAvrcp14Supported(), address = " + address);
        try {
            if (mCmd != null) {
                return mCmd.isAvrcp14Supported(address);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same fallback as the other boolean queries: false when no call could be made.
     */
    public boolean isAvrcpConnected() {
        BtImpl.log(TAG, "isAvrcpConnected()");
        try {
            if (mCmd != null) {
                return mCmd.isAvrcpConnected();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Gives a listener that missed the onAvrcpServiceReady event a way to check readiness itself.
     */
    public boolean isAvrcpServiceReady() {
        BtImpl.log(TAG, "isAvrcpServiceReady()");
        try {
            if (mCmd != null) {
                return mCmd.isAvrcpServiceReady();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Registers mUiCb, not the app listener, so it can be called on its own after setCmd installs
     * a new command to attach the existing stub without touching mAppCb; when mCmd is null it only
     * logs.
     */
    public void registerAvrcpCallback() {
        try {
            Log.d(TAG, "registerAvrcpCallback(), mCmd = " + mCmd);
            if (mCmd != null) {
                mCmd.registerAvrcpCallback(mUiCb);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores cb before registering the stub so that events delivered right after registration find
     * a listener; passing null registers the stub with no listener, and the result is true in
     * every case, including when mCmd is null.
     */
    public boolean registerAvrcpCallback(IAvrcpCallback cb) {
        BtImpl.log(TAG, "registerAvrcpCallback(), cb = " + cb);
        mAppCb = cb;
        registerAvrcpCallback();
        return true;
    }

    /**
     * Returns the service's boolean; false also covers a null mCmd or a RemoteException, so false
     * alone doesn't show which one happened.
     */
    public boolean reqAvrcp13GetCapabilitiesSupportEvent() {
        BtImpl.log(TAG, "reqAvrcp13GetCapabilitiesSupportEvent()");
        try {
            if (mCmd != null) {
                return mCmd.reqAvrcp13GetCapabilitiesSupportEvent();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same pattern: log, delegate, and fall back to false.
     */
    public boolean reqAvrcp13GetElementAttributesPlaying() {
        BtImpl.log(TAG, "reqAvrcp13GetElementAttributesPlaying()");
        try {
            if (mCmd != null) {
                return mCmd.reqAvrcp13GetElementAttributesPlaying();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns false without contacting the service when mCmd is null.
     */
    public boolean reqAvrcp13GetPlayStatus() {
        BtImpl.log(TAG, "reqAvrcp13GetPlayStatus()");
        try {
            if (mCmd != null) {
                return mCmd.reqAvrcp13GetPlayStatus();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same false fallback for a null mCmd or RemoteException.
     */
    public boolean reqAvrcp13GetPlayerSettingAttributesList() {
        BtImpl.log(TAG, "reqAvrcp13GetPlayerSettingAttributesList()");
        try {
            if (mCmd != null) {
                return mCmd.reqAvrcp13GetPlayerSettingAttributesList();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same pattern as the other AVRCP 1.3 requests.
     */
    public boolean reqAvrcp13GetPlayerSettingCurrentValues() {
        BtImpl.log(TAG, "reqAvrcp13GetPlayerSettingCurrentValues()");
        try {
            if (mCmd != null) {
                return mCmd.reqAvrcp13GetPlayerSettingCurrentValues();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * attributeId is a signed byte and is forwarded as is, so values above 127 must be cast by the
     * caller, for example (byte) 0x80 arrives as -128.
     */
    public boolean reqAvrcp13GetPlayerSettingValuesList(byte attributeId) {
        BtImpl.log(TAG, "reqAvrcp13GetPlayerSettingValuesList(), attributeId = " + attributeId);
        try {
            if (mCmd != null) {
                return mCmd.reqAvrcp13GetPlayerSettingValuesList(attributeId);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Takes no arguments and has the same false fallback.
     */
    public boolean reqAvrcp13NextGroup() {
        BtImpl.log(TAG, "reqAvrcp13NextGroup()");
        try {
            if (mCmd != null) {
                return mCmd.reqAvrcp13NextGroup();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same shape as reqAvrcp13NextGroup.
     */
    public boolean reqAvrcp13PreviousGroup() {
        BtImpl.log(TAG, "reqAvrcp13PreviousGroup()");
        try {
            if (mCmd != null) {
                return mCmd.reqAvrcp13PreviousGroup();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Both ids are signed bytes, forwarded without range checks.
     */
    public boolean reqAvrcp13SetPlayerSettingValue(byte attributeId, byte valueId) {
        BtImpl.log(TAG, "reqAvrcp13SetPlayerSettingValue(), attributeId = " + attributeId
                + ", valueId = " + valueId);
        try {
            if (mCmd != null) {
                return mCmd.reqAvrcp13SetPlayerSettingValue(attributeId, valueId);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * scope, uidCounter and the long uid are forwarded unchanged; this class keeps no uidCounter
     * of its own, so the caller supplies the current one.
     */
    public boolean reqAvrcp14AddToNowPlaying(byte scope, int uidCounter, long uid) {
        BtImpl.log(TAG, "reqAvrcp14AddToNowPlaying(), scopeId = " + scope + ", uidCounter = "
                + uidCounter + ", uid = " + uid);
        try {
            if (mCmd != null) {
                return mCmd.reqAvrcp14AddToNowPlaying(scope, uidCounter, uid);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * direction is a signed byte passed through without checking; no allowed values are enforced
     * here.
     */
    public boolean reqAvrcp14ChangePath(int uidCounter, long uid, byte direction) {
        BtImpl.log(TAG, "reqAvrcp14ChangePath(), uidCounter = " + uidCounter + ", uid = " + uid
                + ", direction = " + direction);
        try {
            if (mCmd != null) {
                return mCmd.reqAvrcp14ChangePath(uidCounter, uid, direction);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * scope is forwarded unchanged and the result follows the same false fallback.
     */
    public boolean reqAvrcp14GetFolderItems(byte scope) {
        BtImpl.log(TAG, "reqAvrcp14GetFolderItems(), scopeId = " + scope);
        try {
            if (mCmd != null) {
                return mCmd.reqAvrcp14GetFolderItems(scope);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same three-argument form as reqAvrcp14AddToNowPlaying, with scopeId, uidCounter and uid
     * forwarded as given.
     */
    public boolean reqAvrcp14GetItemAttributes(byte scopeId, int uidCounter, long uid) {
        BtImpl.log(TAG, "reqAvrcp14GetItemAttributes(), scopeId = " + scopeId + ", uidCounter = "
                + uidCounter + ", uid = " + uid);
        try {
            if (mCmd != null) {
                return mCmd.reqAvrcp14GetItemAttributes(scopeId, uidCounter, uid);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same arguments as the other item requests; uid keeps its full long width.
     */
    public boolean reqAvrcp14PlaySelectedItem(byte scope, int uidCounter, long uid) {
        BtImpl.log(TAG, "reqAvrcp14PlaySelectedItem(), scopeId = " + scope + ", uidCounter = "
                + uidCounter + ", uid = " + uid);
        try {
            if (mCmd != null) {
                return mCmd.reqAvrcp14PlaySelectedItem(scope, uidCounter, uid);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * text may be null or empty; it is forwarded without checking.
     */
    public boolean reqAvrcp14Search(String text) {
        BtImpl.log(TAG, "reqAvrcp14Search(), text = " + text);
        try {
            if (mCmd != null) {
                return mCmd.reqAvrcp14Search(text);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * volume is a signed byte, so a caller wanting 200 must pass (byte) 200, which is -56 here and
     * in the log.
     */
    public boolean reqAvrcp14SetAbsoluteVolume(byte volume) {
        BtImpl.log(TAG, "reqAvrcp14SetAbsoluteVolume(), volume = " + volume);
        try {
            if (mCmd != null) {
                return mCmd.reqAvrcp14SetAbsoluteVolume(volume);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * playerId is an int passed straight through.
     */
    public boolean reqAvrcp14SetAddressedPlayer(int playerId) {
        BtImpl.log(TAG, "reqAvrcp14SetAddressedPlayer(), playerId = " + playerId);
        try {
            if (mCmd != null) {
                return mCmd.reqAvrcp14SetAddressedPlayer(playerId);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same shape as reqAvrcp14SetAddressedPlayer.
     */
    public boolean reqAvrcp14SetBrowsedPlayer(int playerId) {
        BtImpl.log(TAG, "reqAvrcp14SetBrowsedPlayer(), playerId = " + playerId);
        try {
            if (mCmd != null) {
                return mCmd.reqAvrcp14SetBrowsedPlayer(playerId);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same false fallback as the other transport requests.
     */
    public boolean reqAvrcpBackward() {
        BtImpl.log(TAG, "reqAvrcpBackward()");
        try {
            if (mCmd != null) {
                return mCmd.reqAvrcpBackward();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * address goes to the service unchanged; this class keeps no record of which device was
     * requested.
     */
    public boolean reqAvrcpConnect(String address) {
        BtImpl.log(TAG, "reqAvrcpConnect(), address = " + address);
        try {
            if (mCmd != null) {
                return mCmd.reqAvrcpConnect(address);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Disconnect does not touch mAppCb or the stub registration.
     */
    public boolean reqAvrcpDisconnect(String address) {
        BtImpl.log(TAG, "reqAvrcpDisconnect(), address = " + address);
        try {
            if (mCmd != null) {
                return mCmd.reqAvrcpDisconnect(address);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Mirrors reqAvrcpBackward with the same fallback.
     */
    public boolean reqAvrcpForward() {
        BtImpl.log(TAG, "reqAvrcpForward()");
        try {
            if (mCmd != null) {
                return mCmd.reqAvrcpForward();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns only the service's immediate boolean.
     */
    public boolean reqAvrcpPause() {
        BtImpl.log(TAG, "reqAvrcpPause()");
        try {
            if (mCmd != null) {
                return mCmd.reqAvrcpPause();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same pattern as reqAvrcpPause.
     */
    public boolean reqAvrcpPlay() {
        BtImpl.log(TAG, "reqAvrcpPlay()");
        try {
            if (mCmd != null) {
                return mCmd.reqAvrcpPlay();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * address is forwarded without validation.
     */
    public boolean reqAvrcpQueryVersion(String address) {
        BtImpl.log(TAG, "reqAvrcpQueryVersion(), address = " + address);
        try {
            if (mCmd != null) {
                return mCmd.reqAvrcpQueryVersion(address);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * interval is a long passed unchanged; no unit or range is enforced here.
     */
    public boolean reqAvrcpRegisterEventWatcher(byte eventId, long interval) {
        BtImpl.log(TAG, "reqAvrcpRegisterEventWatcher(), eventId = " + eventId + ", interval = " + interval);
        try {
            if (mCmd != null) {
                return mCmd.reqAvrcpRegisterEventWatcher(eventId, interval);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Start and stop are separate requests, and this class keeps no record that a fast forward is
     * running, so the caller must issue reqAvrcpStopFastForward itself.
     */
    public boolean reqAvrcpStartFastForward() {
        BtImpl.log(TAG, "reqAvrcpStartFastForward()");
        try {
            if (mCmd != null) {
                return mCmd.reqAvrcpStartFastForward();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Pairs with reqAvrcpStopRewind in the same way; nothing here tracks whether a rewind is in
     * progress.
     */
    public boolean reqAvrcpStartRewind() {
        BtImpl.log(TAG, "reqAvrcpStartRewind()");
        try {
            if (mCmd != null) {
                return mCmd.reqAvrcpStartRewind();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same false fallback as the other transport requests.
     */
    public boolean reqAvrcpStop() {
        BtImpl.log(TAG, "reqAvrcpStop()");
        try {
            if (mCmd != null) {
                return mCmd.reqAvrcpStop();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sent even if no fast forward was started; nothing here checks.
     */
    public boolean reqAvrcpStopFastForward() {
        BtImpl.log(TAG, "reqAvrcpStopFastForward()");
        try {
            if (mCmd != null) {
                return mCmd.reqAvrcpStopFastForward();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sent regardless of whether a rewind is running.
     */
    public boolean reqAvrcpStopRewind() {
        BtImpl.log(TAG, "reqAvrcpStopRewind()");
        try {
            if (mCmd != null) {
                return mCmd.reqAvrcpStopRewind();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * eventId is a signed byte forwarded unchanged.
     */
    public boolean reqAvrcpUnregisterEventWatcher(byte eventId) {
        BtImpl.log(TAG, "reqAvrcpUnregisterEventWatcher(), eventId = " + eventId);
        try {
            if (mCmd != null) {
                return mCmd.reqAvrcpUnregisterEventWatcher(eventId);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Step request with no volume argument; the result is only the service's boolean.
     */
    public boolean reqAvrcpVolumeDown() {
        BtImpl.log(TAG, "reqAvrcpVolumeDown()");
        try {
            if (mCmd != null) {
                return mCmd.reqAvrcpVolumeDown();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same shape as reqAvrcpVolumeDown.
     */
    public boolean reqAvrcpVolumeUp() {
        BtImpl.log(TAG, "reqAvrcpVolumeUp()");
        try {
            if (mCmd != null) {
                return mCmd.reqAvrcpVolumeUp();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Each non-null command replaces the one held, so a restarted service's command takes over;
     * calls passing null are ignored. Setting it does not register mUiCb, so registerAvrcpCallback()
     * has to run afterwards for events to flow.
     */
    public void setCmd(UiCommand cmd) {
        if (cmd != null) {
            mCmd = cmd;
        }
    }

    /**
     * The cb argument is only logged, so whatever listener is current is cleared even if a
     * different one is passed.
     */
    public boolean unregisterAvrcpCallback(IAvrcpCallback cb) {
        BtImpl.log(TAG, "unregisterAvrcpCallback(), cb = " + cb);
        boolean result = false;
        try {
            // Cleared before the remote call, so even when mCmd is null or the call throws, no
            // further events reach the old listener.
            mAppCb = null;
            if (mCmd != null) {
                // mUiCb stays the same object, so a later registerAvrcpCallback can register it
                // again; result stays false when mCmd is null or the call throws.
                result = mCmd.unregisterAvrcpCallback(mUiCb);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

}
