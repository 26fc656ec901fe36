// Stand-in for the car's Bluetooth UI service: a simulated Bluetooth stack. It keeps, process-wide, the
// adapter, the devices in range with their bond and each profile's connection, and what flows over the
// profiles. Every request changes that state, returns whether it was accepted, and fires the callbacks
// the real service would to every registered UiCallback*. The static methods marked car side act as the
// surroundings: devices coming into range, a phone sending SPP data or a message, a GATT client.
package com.nforetek.bt.aidl;

import android.os.IBinder;
import android.os.ParcelUuid;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BtUiService extends UiCommand.Stub {
    // BtDef values, as the service reports them
    private static final int STATE_READY = 110;
    private static final int STATE_CONNECTING = 120;
    private static final int STATE_DISCONNECTING = 125;
    private static final int STATE_CONNECTED = 140;
    private static final int STATE_STREAMING = 150;
    private static final int STATE_DOWNLOADING = 0xA0;
    private static final int BOND_NONE = 330;
    private static final int BOND_BONDING = 331;
    private static final int BOND_BONDED = 332;
    private static final int BT_STATE_OFF = 300;
    private static final int BT_STATE_TURNING_ON = 301;
    private static final int BT_STATE_ON = 302;
    private static final int BT_STATE_TURNING_OFF = 303;
    private static final int BT_MODE_CONNECTABLE = 311;
    private static final int BT_MODE_CONNECTABLE_DISCOVERABLE = 312;
    private static final int PROFILE_HFP = 2;
    private static final int PROFILE_A2DP = 4;
    private static final int PROFILE_SPP = 8;
    private static final int PROFILE_PBAP = 16;
    private static final int PROFILE_AVRCP = 32;
    private static final int PROFILE_MAP = 128;
    private static final int PROFILE_AVRCP_13 = 256;
    private static final int PROFILE_AVRCP_14 = 512;
    private static final int PROFILE_HID = 16384;
    private static final int PBAP_STORAGE_MISSED_CALLS = 5;
    private static final int PBAP_STORAGE_CALL_LOGS = 8;
    private static final int REASON_COMPLETED = 0x1;
    private static final int REASON_INTERRUPTED = 0x8;
    private static final int MAP_REASON_INTERRUPT = 0x4;
    private static final int MAP_REASON_DOWNLOAD_FINISH = 0x5;
    private static final int MAP_FOLDER_INBOX = 0;
    private static final int MAP_FOLDER_SENT = 1;
    private static final byte SCOPE_MEDIA_PLAYER = 0x00;
    private static final byte SCOPE_VFS = 0x01;
    private static final byte SCOPE_SEARCH = 0x02;
    private static final byte DIRECTION_UP = 0x00;
    private static final byte BROWSING_STATUS_NOT_EXIST = 0x09;
    private static final byte BROWSING_STATUS_INVALID_PARAMETER = 0x01;
    private static final byte BROWSING_STATUS_NOT_DIRECTORY = 0x08;
    private static final byte BROWSING_STATUS_INVALID_PLAYER_ID = 0x12;
    private static final byte BROWSING_STATUS_UID_CHANGED = 0x05;
    /** Operation ids onAvrcpErrorResponse reports. */
    private static final int OP_SET_PLAYER_SETTING = 0x16;
    private static final int OP_GET_SETTING_VALUES = 0x12;
    private static final int OP_BROWSE = 0x70;

    private static final List<UiCallbackForBtUiService> sReadyCallbacks = new ArrayList<>();
    private static final List<UiCallbackBluetooth> sBluetoothCallbacks = new ArrayList<>();
    private static final List<UiCallbackA2dp> sA2dpCallbacks = new ArrayList<>();
    private static final List<UiCallbackHid> sHidCallbacks = new ArrayList<>();
    private static final List<UiCallbackSpp> sSppCallbacks = new ArrayList<>();
    private static final List<UiCallbackPbap> sPbapCallbacks = new ArrayList<>();
    private static final List<UiCallbackAvrcp> sAvrcpCallbacks = new ArrayList<>();
    private static final List<UiCallbackGattServer> sGattCallbacks = new ArrayList<>();
    private static final List<UiCallbackMap> sMapCallbacks = new ArrayList<>();
    private static final Map<String, BtRemoteDevice> sDevices = new LinkedHashMap<>();

    private static int sAdapterState;
    private static int sDiscoverableMode;
    private static int sDiscoverableTimeout;
    private static boolean sDiscovering;
    private static String sLocalName;
    private static int sAutoConnect;
    private static int sRoleMode;
    private static String sHfpAddress;
    private static String sA2dpAddress;
    private static boolean sA2dpRendering;
    private static float sA2dpVolume;
    private static String sHidAddress;
    private static int[] sLastHidMouse;
    private static int[] sLastHidKeys;
    private static final Set<String> sSppConnected = new LinkedHashSet<>();
    private static final Map<String, List<byte[]>> sSppSent = new HashMap<>();
    private static String sPbapDownloading;
    private static boolean sPbapInterrupt;
    private static int sPbapNotifyFrequency;
    private static String sAvrcpAddress;
    private static final Set<Byte> sWatchedEvents = new LinkedHashSet<>();
    private static int sAddressedPlayer;
    private static long sBrowseFolder;
    private static List<Long> sSearchResult;
    private static boolean sGattListening;
    private static final List<GattService> sGattServices = new ArrayList<>();
    private static GattService sGattPending;
    private static final Set<String> sGattClients = new LinkedHashSet<>();
    private static final Map<Integer, String> sGattRequests = new HashMap<>();
    private static final Map<Integer, byte[]> sGattResponses = new HashMap<>();
    private static final List<byte[]> sGattNotifications = new ArrayList<>();
    private static int sGattRequestId;
    private static String sMapDownloading;
    private static boolean sMapInterrupt;
    private static int sMapNotifyFrequency;
    private static final Map<String, Boolean> sMapRegistered = new HashMap<>();
    private static final Map<String, Set<String>> sMapDatabase = new HashMap<>();

    static {
        reset();
    }

    private final UiCommandForBtUiService.Stub mReadyBinder = new UiCommandForBtUiService.Stub() {
        @Override
        public void registerBtServiceCallback(UiCallbackForBtUiService callback) throws RemoteException {
            synchronized (BtUiService.class) {
                sReadyCallbacks.add(callback);
            }
            callback.onServiceConnected();
        }

        @Override
        public void unregisterBtServiceCallback(UiCallbackForBtUiService callback) {
            synchronized (BtUiService.class) {
                sReadyCallbacks.remove(callback);
            }
        }
    };

    /** The binder a bind by action jallatec.bt.START_UI_SERVICE receives. */
    public IBinder getReadyBinder() {
        return mReadyBinder;
    }

    // ---------------------------------------------------------------- car side

    /** Car side: the adapter on, named "CarKit", nothing in range, no callbacks, no connections. */
    public static synchronized void reset() {
        for (List<?> list : Arrays.asList(sReadyCallbacks, sBluetoothCallbacks, sA2dpCallbacks, sHidCallbacks,
                sSppCallbacks, sPbapCallbacks, sAvrcpCallbacks, sGattCallbacks, sMapCallbacks)) {
            list.clear();
        }
        sDevices.clear();
        sAdapterState = BT_STATE_ON;
        sDiscoverableMode = BT_MODE_CONNECTABLE;
        sDiscoverableTimeout = 120;
        sDiscovering = false;
        sLocalName = "CarKit";
        sAutoConnect = 0;
        sRoleMode = 0;
        sHfpAddress = sA2dpAddress = sHidAddress = sAvrcpAddress = null;
        sA2dpRendering = false;
        sA2dpVolume = 1f;
        sLastHidMouse = sLastHidKeys = null;
        sSppConnected.clear();
        sSppSent.clear();
        sPbapDownloading = sMapDownloading = null;
        sPbapNotifyFrequency = sMapNotifyFrequency = 1;
        sWatchedEvents.clear();
        sAddressedPlayer = -1;
        sBrowseFolder = 0;
        sSearchResult = new ArrayList<>();
        sGattListening = false;
        sGattServices.clear();
        sGattPending = null;
        sGattClients.clear();
        sGattRequests.clear();
        sGattResponses.clear();
        sGattNotifications.clear();
        sMapRegistered.clear();
        sMapDatabase.clear();
    }

    /** Car side: a device comes into range. */
    public static synchronized void addDevice(BtRemoteDevice device) {
        sDevices.put(device.address, device);
    }

    /** Car side: what the car's A2DP sink plays: rendering or not, and its local volume. */
    public static synchronized boolean isA2dpRendering() {
        return sA2dpRendering;
    }

    public static synchronized float getA2dpLocalVolume() {
        return sA2dpVolume;
    }

    /** Car side: the last HID mouse command (button, x, y, wheel) and virtual keys the phone received. */
    public static synchronized int[] getLastHidMouseCommand() {
        return sLastHidMouse;
    }

    public static synchronized int[] getLastHidKeys() {
        return sLastHidKeys;
    }

    /** Car side: what the device at the other end of SPP received. */
    public static synchronized List<byte[]> getSppReceivedBy(String address) {
        return sSppSent.getOrDefault(address, new ArrayList<>());
    }

    /** Car side: the device at the other end of SPP sends data. */
    public static void sendSppData(String address, byte[] data) {
        if (isSppOpen(address)) {
            each(sSppCallbacks, cb -> cb.onSppDataReceived(address, data));
        }
    }

    private static synchronized boolean isSppOpen(String address) {
        return sSppConnected.contains(address);
    }

    /** Car side: a message arrives on the phone; registered notifications report it. */
    public static void receiveMessage(String address, String senderName, String senderNumber, String date, String text) {
        BtRemoteDevice device = device(address);
        String handle = device.addMessage(MAP_FOLDER_INBOX, 0, false, senderName, senderNumber, null, date, null, text);
        Boolean download;
        synchronized (BtUiService.class) {
            download = sMapRegistered.get(address);
        }
        if (download != null) {
            each(sMapCallbacks, cb -> cb.onMapNewMessageReceivedEvent(address, handle, senderNumber, text));
            if (download) {
                deliverMessage(device, device.message(MAP_FOLDER_INBOX, handle), true);
            }
        }
    }

    /** Car side: how many messages of the device the head unit's database holds. */
    public static synchronized int getMapDatabaseSize(String address) {
        return sMapDatabase.getOrDefault(address, new LinkedHashSet<>()).size();
    }

    /** Car side: a GATT client connects while the server listens. */
    public static void gattClientConnect(String address) {
        synchronized (BtUiService.class) {
            if (!sGattListening || !sGattClients.add(address)) {
                return;
            }
        }
        each(sGattCallbacks, cb -> cb.onGattServerStateChanged(address, STATE_CONNECTED));
    }

    /** Car side: the client reads a characteristic, or a descriptor when descUuid is not null; returns the request id. */
    public static int gattClientRead(String address, ParcelUuid srvcUuid, ParcelUuid charUuid, ParcelUuid descUuid) {
        int requestId = gattRequest(address, srvcUuid);
        int type = gattService(srvcUuid).type;
        if (descUuid == null) {
            each(sGattCallbacks, cb -> cb.onGattServerCharacteristicReadRequest(address, requestId, 0, false, type, srvcUuid, charUuid));
        } else {
            each(sGattCallbacks, cb -> cb.onGattServerDescriptorReadRequest(address, requestId, 0, false, type, srvcUuid, charUuid, descUuid));
        }
        return requestId;
    }

    /** Car side: the client writes a characteristic, or a descriptor when descUuid is not null; returns the request id. */
    public static int gattClientWrite(String address, ParcelUuid srvcUuid, ParcelUuid charUuid, ParcelUuid descUuid, byte[] value) {
        int requestId = gattRequest(address, srvcUuid);
        int type = gattService(srvcUuid).type;
        if (descUuid == null) {
            each(sGattCallbacks, cb -> cb.onGattServerCharacteristicWriteRequest(address, requestId, 0, false, true, type, srvcUuid, charUuid, value));
        } else {
            each(sGattCallbacks, cb -> cb.onGattServerDescriptorWriteRequest(address, requestId, 0, false, true, type, srvcUuid, charUuid, descUuid, value));
        }
        return requestId;
    }

    /** Car side: the response the client got to a request, null while unanswered. */
    public static synchronized byte[] getGattResponse(int requestId) {
        return sGattResponses.get(requestId);
    }

    /** Car side: the notifications the clients received. */
    public static synchronized List<byte[]> getGattNotifications() {
        return new ArrayList<>(sGattNotifications);
    }

    private static synchronized int gattRequest(String address, ParcelUuid srvcUuid) {
        if (gattService(srvcUuid) == null || !sGattClients.contains(address)) {
            throw new IllegalStateException("no such service or client");
        }
        sGattRequests.put(++sGattRequestId, address);
        return sGattRequestId;
    }

    private static class GattService {
        final int type;
        final ParcelUuid uuid;
        final Map<ParcelUuid, GattCharacteristic> characteristics = new LinkedHashMap<>();
        GattCharacteristic last;

        GattService(int type, ParcelUuid uuid) {
            this.type = type;
            this.uuid = uuid;
        }
    }

    private static class GattCharacteristic {
        final int properties;
        final List<ParcelUuid> descriptors = new ArrayList<>();

        GattCharacteristic(int properties) {
            this.properties = properties;
        }
    }

    private static synchronized GattService gattService(ParcelUuid uuid) {
        for (GattService service : sGattServices) {
            if (service.uuid.equals(uuid)) {
                return service;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- helpers

    private interface Call<T> {
        void run(T callback) throws RemoteException;
    }

    /**
     * Every callback runs on the calling thread before the request returns, so a whole connect,
     * pairing or download finishes inside one call; a real Bluetooth stack reports these later,
     * once the exchange with the other device over the air completes.
     */
    private static <T> void each(List<T> callbacks, Call<T> call) {
        List<T> copy;
        synchronized (BtUiService.class) {
            copy = new ArrayList<>(callbacks);
        }
        try {
            for (T callback : copy) {
                call.run(callback);
            }
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Adds the callback once; a registered callback is told the profile is ready each time. */
    private static <T> boolean register(List<T> callbacks, T callback, Call<T> ready) throws RemoteException {
        if (callback == null) {
            return false;
        }
        synchronized (BtUiService.class) {
            if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }
        }
        ready.run(callback);
        return true;
    }

    private static synchronized <T> boolean unregister(List<T> callbacks, T callback) {
        return callbacks.remove(callback);
    }

    private static synchronized BtRemoteDevice device(String address) {
        return address == null ? null : sDevices.get(address);
    }

    private static synchronized boolean isOn() {
        return sAdapterState == BT_STATE_ON;
    }

    /** A bonded device in range offering the profile, while the adapter is on. */
    private static BtRemoteDevice reachable(String address, int profile) {
        BtRemoteDevice device = device(address);
        if (!isOn() || device == null || device.bondState != BOND_BONDED || (device.profiles & profile) == 0) {
            return null;
        }
        return device;
    }

    // ---------------------------------------------------------------- adapter

    @Override
    public boolean registerBtCallback(UiCallbackBluetooth callback) throws RemoteException {
        return register(sBluetoothCallbacks, callback, UiCallbackBluetooth::onBluetoothServiceReady);
    }

    @Override
    public boolean unregisterBtCallback(UiCallbackBluetooth callback) {
        return unregister(sBluetoothCallbacks, callback);
    }

    @Override
    public String getUiServiceVersionName() {
        return "BtUiService stand-in 1.0";
    }

    @Override
    public boolean isBluetoothServiceReady() {
        // Always true in this stub, from the first call on, rather than only once the Bluetooth
        // service has started.
        return true;
    }

    @Override
    public boolean setBtEnable(boolean enable) {
        // getBtState never returns the turning-on or turning-off state here: the adapter state
        // jumps at once and both transitions fire before the call returns, whereas a Bluetooth
        // adapter stays in the turning state for a while and reports it.
        int prev;
        synchronized (BtUiService.class) {
            prev = sAdapterState;
            if ((prev == BT_STATE_ON) == enable) {
                return false;
            }
            sAdapterState = enable ? BT_STATE_ON : BT_STATE_OFF;
        }
        int middle = enable ? BT_STATE_TURNING_ON : BT_STATE_TURNING_OFF;
        if (!enable) {
            reqBtDisconnectAll();
        }
        each(sBluetoothCallbacks, cb -> cb.onAdapterStateChanged(prev, middle));
        each(sBluetoothCallbacks, cb -> cb.onAdapterStateChanged(middle, enable ? BT_STATE_ON : BT_STATE_OFF));
        return true;
    }

    @Override
    public boolean isBtEnabled() {
        return isOn();
    }

    @Override
    public synchronized int getBtState() {
        return sAdapterState;
    }

    /** A timeout above 0 makes the adapter discoverable, 0 leaves it connectable only. */
    @Override
    public boolean setBtDiscoverableTimeout(int timeout) {
        // The timeout is only stored: the adapter stays discoverable until the next call, whereas
        // Bluetooth discoverability set with a timeout ends by itself when the timeout runs out.
        int prev;
        int mode = timeout > 0 ? BT_MODE_CONNECTABLE_DISCOVERABLE : BT_MODE_CONNECTABLE;
        synchronized (BtUiService.class) {
            if (!isOn() || timeout < 0) {
                return false;
            }
            prev = sDiscoverableMode;
            sDiscoverableTimeout = timeout;
            sDiscoverableMode = mode;
        }
        if (prev != mode) {
            each(sBluetoothCallbacks, cb -> cb.onAdapterDiscoverableModeChanged(prev, mode));
        }
        return true;
    }

    /** Car side: the discoverable timeout last set. */
    public static synchronized int getDiscoverableTimeout() {
        return sDiscoverableTimeout;
    }

    @Override
    public synchronized boolean isBtDiscoverable() {
        return sDiscoverableMode == BT_MODE_CONNECTABLE_DISCOVERABLE;
    }

    /** Reports each device in range; discovery runs until it is cancelled. */
    @Override
    public boolean startBtDiscovery() {
        // A Bluetooth inquiry ends by itself after a set time and then reports its end; this one
        // reports every device at once and sends onAdapterDiscoveryFinished only from
        // cancelBtDiscovery.
        List<BtRemoteDevice> found;
        synchronized (BtUiService.class) {
            if (!isOn() || sDiscovering) {
                return false;
            }
            sDiscovering = true;
            found = new ArrayList<>(sDevices.values());
        }
        each(sBluetoothCallbacks, UiCallbackBluetooth::onAdapterDiscoveryStarted);
        for (BtRemoteDevice device : found) {
            each(sBluetoothCallbacks, cb -> cb.onDeviceFound(device.address, device.name, device.category));
        }
        return true;
    }

    @Override
    public boolean cancelBtDiscovery() {
        synchronized (BtUiService.class) {
            if (!sDiscovering) {
                return false;
            }
            sDiscovering = false;
        }
        each(sBluetoothCallbacks, UiCallbackBluetooth::onAdapterDiscoveryFinished);
        return true;
    }

    @Override
    public synchronized boolean isBtDiscovering() {
        return sDiscovering;
    }

    @Override
    public boolean setBtLocalName(String name) {
        synchronized (BtUiService.class) {
            if (name == null || name.isEmpty() || name.equals(sLocalName)) {
                return false;
            }
            sLocalName = name;
        }
        each(sBluetoothCallbacks, cb -> cb.onLocalAdapterNameChanged(name));
        return true;
    }

    @Override
    public synchronized String getBtLocalName() {
        return sLocalName;
    }

    @Override
    public String getBtLocalAddress() {
        // The same fixed address for every run, not one read from a Bluetooth controller.
        return "00:11:22:33:44:55";
    }

    @Override
    public boolean reqBtPair(String address) {
        // Bonding succeeds at once, with no passkey or confirmation exchange and no way for the
        // device to refuse or fail, unlike Bluetooth pairing.
        BtRemoteDevice device = device(address);
        if (!isOn() || device == null || device.bondState == BOND_BONDED) {
            return false;
        }
        device.bondState = BOND_BONDING;
        each(sBluetoothCallbacks, cb -> cb.onDeviceBondStateChanged(address, device.name, BOND_NONE, BOND_BONDING));
        device.bondState = BOND_BONDED;
        each(sBluetoothCallbacks, cb -> cb.onDeviceBondStateChanged(address, device.name, BOND_BONDING, BOND_BONDED));
        return true;
    }

    @Override
    public boolean reqBtUnpair(String address) {
        BtRemoteDevice device = device(address);
        if (device == null || device.bondState != BOND_BONDED) {
            return false;
        }
        disconnectAll(address);
        device.bondState = BOND_NONE;
        each(sBluetoothCallbacks, cb -> cb.onDeviceBondStateChanged(address, device.name, BOND_BONDED, BOND_NONE));
        return true;
    }

    @Override
    public boolean reqBtPairedDevices() {
        List<BtRemoteDevice> bonded = new ArrayList<>();
        synchronized (BtUiService.class) {
            for (BtRemoteDevice device : sDevices.values()) {
                if (device.bondState == BOND_BONDED) {
                    bonded.add(device);
                }
            }
        }
        int n = bonded.size();
        String[] addresses = new String[n];
        String[] names = new String[n];
        int[] profiles = new int[n];
        byte[] categories = new byte[n];
        for (int i = 0; i < n; i++) {
            addresses[i] = bonded.get(i).address;
            names[i] = bonded.get(i).name;
            profiles[i] = bonded.get(i).profiles;
            categories[i] = bonded.get(i).category;
        }
        each(sBluetoothCallbacks, cb -> cb.retPairedDevices(n, addresses, names, profiles, categories));
        return true;
    }

    @Override
    public String getBtRemoteDeviceName(String address) {
        BtRemoteDevice device = device(address);
        return device == null ? null : device.name;
    }

    @Override
    public int getBtRemoteUuids(String address) {
        BtRemoteDevice device = device(address);
        return device == null ? -1 : device.profiles;
    }

    /** Connects HFP and A2DP to the device; 0 when either connected, -1 when neither could. */
    @Override
    public int reqBtConnectHfpA2dp(String address) {
        boolean hfp = false;
        BtRemoteDevice device = reachable(address, PROFILE_HFP);
        synchronized (BtUiService.class) {
            if (device != null && sHfpAddress == null) {
                sHfpAddress = address;
                hfp = true;
            }
        }
        if (hfp) {
            each(sBluetoothCallbacks, cb -> cb.onHfpStateChanged(address, STATE_READY, STATE_CONNECTED));
        }
        boolean a2dp = reqA2dpConnect(address);
        return hfp || a2dp ? 0 : -1;
    }

    /** Disconnects every profile of every device; returns how many connections were closed. */
    @Override
    public int reqBtDisconnectAll() {
        Set<String> addresses;
        synchronized (BtUiService.class) {
            addresses = new LinkedHashSet<>(sDevices.keySet());
        }
        int closed = 0;
        for (String address : addresses) {
            closed += disconnectAll(address);
        }
        return closed;
    }

    private int disconnectAll(String address) {
        int closed = 0;
        String hfp;
        synchronized (BtUiService.class) {
            hfp = address.equals(sHfpAddress) ? sHfpAddress : null;
            if (hfp != null) {
                sHfpAddress = null;
            }
        }
        if (hfp != null) {
            each(sBluetoothCallbacks, cb -> cb.onHfpStateChanged(address, STATE_CONNECTED, STATE_READY));
            closed++;
        }
        closed += reqA2dpDisconnect(address) ? 1 : 0;
        closed += reqHidDisconnect(address) ? 1 : 0;
        closed += reqSppDisconnect(address) ? 1 : 0;
        closed += reqAvrcpDisconnect(address) ? 1 : 0;
        return closed;
    }

    @Override
    public synchronized boolean setBtAutoConnect(int condition, int period) {
        sAutoConnect = condition;
        return true;
    }

    @Override
    public synchronized boolean isBtAutoConnectEnable() {
        return sAutoConnect != 0;
    }

    @Override
    public boolean switchBtRoleMode(int mode) {
        synchronized (BtUiService.class) {
            if (sRoleMode == mode) {
                return false;
            }
            sRoleMode = mode;
        }
        each(sBluetoothCallbacks, cb -> cb.onBtRoleModeChanged(mode));
        return true;
    }

    @Override
    public synchronized int getBtRoleMode() {
        return sRoleMode;
    }

    // ---------------------------------------------------------------- A2DP

    @Override
    public boolean registerA2dpCallback(UiCallbackA2dp callback) throws RemoteException {
        return register(sA2dpCallbacks, callback, UiCallbackA2dp::onA2dpServiceReady);
    }

    @Override
    public boolean unregisterA2dpCallback(UiCallbackA2dp callback) {
        return unregister(sA2dpCallbacks, callback);
    }

    @Override
    public boolean isA2dpServiceReady() {
        return true;
    }

    @Override
    public synchronized boolean isA2dpConnected() {
        return sA2dpAddress != null;
    }

    @Override
    public synchronized int getA2dpConnectionState() {
        return sA2dpAddress == null ? STATE_READY : sA2dpRendering ? STATE_STREAMING : STATE_CONNECTED;
    }

    @Override
    public synchronized String getA2dpConnectedAddress() {
        return sA2dpAddress;
    }

    private static void a2dpState(String address, int prev, int next) {
        each(sA2dpCallbacks, cb -> cb.onA2dpStateChanged(address, prev, next));
        each(sBluetoothCallbacks, cb -> cb.onA2dpStateChanged(address, prev, next));
    }

    @Override
    public boolean reqA2dpConnect(String address) {
        synchronized (BtUiService.class) {
            if (reachable(address, PROFILE_A2DP) == null || sA2dpAddress != null) {
                return false;
            }
            sA2dpAddress = address;
        }
        a2dpState(address, STATE_READY, STATE_CONNECTING);
        a2dpState(address, STATE_CONNECTING, STATE_CONNECTED);
        return true;
    }

    @Override
    public boolean reqA2dpDisconnect(String address) {
        synchronized (BtUiService.class) {
            if (address == null || !address.equals(sA2dpAddress)) {
                return false;
            }
            sA2dpAddress = null;
            sA2dpRendering = false;
        }
        a2dpState(address, STATE_CONNECTED, STATE_DISCONNECTING);
        a2dpState(address, STATE_DISCONNECTING, STATE_READY);
        return true;
    }

    @Override
    public synchronized boolean setA2dpLocalVolume(float volume) {
        if (volume < 0 || volume > 1) {
            return false;
        }
        sA2dpVolume = volume;
        return true;
    }

    @Override
    public synchronized void startA2dpRender() {
        sA2dpRendering = sA2dpAddress != null;
    }

    @Override
    public synchronized void pauseA2dpRender() {
        sA2dpRendering = false;
    }

    // ---------------------------------------------------------------- HID

    @Override
    public boolean registerHidCallback(UiCallbackHid callback) throws RemoteException {
        return register(sHidCallbacks, callback, UiCallbackHid::onHidServiceReady);
    }

    @Override
    public boolean unregisterHidCallback(UiCallbackHid callback) {
        return unregister(sHidCallbacks, callback);
    }

    @Override
    public boolean isHidServiceReady() {
        return true;
    }

    @Override
    public synchronized boolean isHidConnected() {
        return sHidAddress != null;
    }

    @Override
    public synchronized int getHidConnectionState() {
        return sHidAddress == null ? STATE_READY : STATE_CONNECTED;
    }

    @Override
    public synchronized String getHidConnectedAddress() {
        return sHidAddress;
    }

    @Override
    public boolean reqHidConnect(String address) {
        synchronized (BtUiService.class) {
            if (reachable(address, PROFILE_HID) == null || sHidAddress != null) {
                return false;
            }
            sHidAddress = address;
        }
        each(sHidCallbacks, cb -> cb.onHidStateChanged(address, STATE_READY, STATE_CONNECTING, 0));
        each(sHidCallbacks, cb -> cb.onHidStateChanged(address, STATE_CONNECTING, STATE_CONNECTED, 0));
        return true;
    }

    @Override
    public boolean reqHidDisconnect(String address) {
        synchronized (BtUiService.class) {
            if (address == null || !address.equals(sHidAddress)) {
                return false;
            }
            sHidAddress = null;
        }
        each(sHidCallbacks, cb -> cb.onHidStateChanged(address, STATE_CONNECTED, STATE_READY, 0));
        return true;
    }

    @Override
    public synchronized boolean reqSendHidMouseCommand(int button, int offsetX, int offsetY, int wheel) {
        if (sHidAddress == null) {
            return false;
        }
        sLastHidMouse = new int[] {button, offsetX, offsetY, wheel};
        return true;
    }

    @Override
    public synchronized boolean reqSendHidVirtualKeyCommand(int key1, int key2) {
        if (sHidAddress == null) {
            return false;
        }
        sLastHidKeys = new int[] {key1, key2};
        return true;
    }

    // ---------------------------------------------------------------- SPP

    @Override
    public boolean registerSppCallback(UiCallbackSpp callback) throws RemoteException {
        return register(sSppCallbacks, callback, UiCallbackSpp::onSppServiceReady);
    }

    @Override
    public boolean unregisterSppCallback(UiCallbackSpp callback) {
        return unregister(sSppCallbacks, callback);
    }

    @Override
    public boolean isSppServiceReady() {
        return true;
    }

    @Override
    public boolean isSppConnected(String address) {
        return isSppOpen(address);
    }

    @Override
    public boolean reqSppConnect(String address) {
        BtRemoteDevice device = reachable(address, PROFILE_SPP);
        synchronized (BtUiService.class) {
            if (device == null || !sSppConnected.add(address)) {
                return false;
            }
        }
        each(sSppCallbacks, cb -> cb.onSppStateChanged(address, device.name, STATE_READY, STATE_CONNECTED));
        return true;
    }

    @Override
    public boolean reqSppDisconnect(String address) {
        BtRemoteDevice device = device(address);
        synchronized (BtUiService.class) {
            if (!sSppConnected.remove(address)) {
                return false;
            }
        }
        each(sSppCallbacks, cb -> cb.onSppStateChanged(address, device.name, STATE_CONNECTED, STATE_READY));
        return true;
    }

    @Override
    public void reqSppConnectedDeviceAddressList() {
        List<String> addresses;
        synchronized (BtUiService.class) {
            addresses = new ArrayList<>(sSppConnected);
        }
        String[] names = new String[addresses.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = device(addresses.get(i)).name;
        }
        each(sSppCallbacks, cb -> cb.retSppConnectedDeviceAddressList(names.length, addresses.toArray(new String[0]), names));
    }

    /** Sends the data to the device; onSppSendData reports the length, or onSppErrorResponse when not connected. */
    @Override
    public void reqSppSendData(String address, byte[] data) {
        if (!isSppOpen(address) || data == null) {
            each(sSppCallbacks, cb -> cb.onSppErrorResponse(address, 1));
            return;
        }
        synchronized (BtUiService.class) {
            sSppSent.computeIfAbsent(address, a -> new ArrayList<>()).add(data.clone());
        }
        each(sSppCallbacks, cb -> cb.onSppSendData(address, data.length));
    }

    // ---------------------------------------------------------------- PBAP

    @Override
    public boolean registerPbapCallback(UiCallbackPbap callback) throws RemoteException {
        return register(sPbapCallbacks, callback, UiCallbackPbap::onPbapServiceReady);
    }

    @Override
    public boolean unregisterPbapCallback(UiCallbackPbap callback) {
        return unregister(sPbapCallbacks, callback);
    }

    @Override
    public boolean isPbapServiceReady() {
        return true;
    }

    @Override
    public synchronized int getPbapConnectionState() {
        return sPbapDownloading == null ? STATE_READY : STATE_DOWNLOADING;
    }

    @Override
    public synchronized boolean isPbapDownloading() {
        return sPbapDownloading != null;
    }

    @Override
    public synchronized String getPbapDownloadingAddress() {
        return sPbapDownloading;
    }

    @Override
    public boolean reqPbapDownload(String address, int storage, int property) {
        return reqPbapDownloadRange(address, storage, property, 0, Integer.MAX_VALUE);
    }

    /**
     * Downloads the entries of the storage from startPos, at most offset of them: phone book storages
     * give contacts, call-log storages give call logs (PBAP_STORAGE_CALL_LOGS all of them). An interrupt
     * stops it before the next entry.
     */
    @Override
    public boolean reqPbapDownloadRange(String address, int storage, int property, int startPos, int offset) {
        BtRemoteDevice device = reachable(address, PROFILE_PBAP);
        synchronized (BtUiService.class) {
            if (device == null || sPbapDownloading != null || startPos < 0 || offset <= 0) {
                return false;
            }
            sPbapDownloading = address;
            sPbapInterrupt = false;
        }
        boolean callLogs = storage >= PBAP_STORAGE_MISSED_CALLS;
        List<Object> entries = new ArrayList<>();
        for (NfPbapContact contact : callLogs ? new ArrayList<NfPbapContact>() : device.contacts) {
            if (contact.getStorageType() == storage) {
                entries.add(contact);
            }
        }
        for (String[] log : callLogs ? device.callLogs : new ArrayList<String[]>()) {
            if (storage == PBAP_STORAGE_CALL_LOGS || Integer.parseInt(log[0]) == storage) {
                entries.add(log);
            }
        }
        List<Object> range = entries.subList(Math.min(startPos, entries.size()),
                (int) Math.min((long) startPos + offset, entries.size()));
        int frequency;
        synchronized (BtUiService.class) {
            frequency = Math.max(1, sPbapNotifyFrequency);
        }
        each(sPbapCallbacks, cb -> cb.onPbapStateChanged(address, STATE_READY, STATE_DOWNLOADING, 0, 0));
        int done = 0;
        for (Object entry : range) {
            synchronized (BtUiService.class) {
                if (sPbapInterrupt) {
                    break;
                }
            }
            if (entry instanceof NfPbapContact) {
                each(sPbapCallbacks, cb -> cb.retPbapDownloadedContact((NfPbapContact) entry));
            } else {
                String[] log = (String[]) entry;
                each(sPbapCallbacks, cb -> cb.retPbapDownloadedCallLog(address, log[1], log[2], log[3], log[4],
                        Integer.parseInt(log[0]), log[5]));
            }
            int downloaded = ++done;
            if (downloaded % frequency == 0 || downloaded == range.size()) {
                each(sPbapCallbacks, cb -> cb.onPbapDownloadNotify(address, storage, range.size(), downloaded));
            }
        }
        int reason;
        synchronized (BtUiService.class) {
            reason = sPbapInterrupt ? REASON_INTERRUPTED : REASON_COMPLETED;
            sPbapDownloading = null;
        }
        int counts = done;
        each(sPbapCallbacks, cb -> cb.onPbapStateChanged(address, STATE_DOWNLOADING, STATE_READY, reason, counts));
        return true;
    }

    @Override
    public synchronized boolean reqPbapDownloadInterrupt(String address) {
        if (address == null || !address.equals(sPbapDownloading)) {
            return false;
        }
        sPbapInterrupt = true;
        return true;
    }

    @Override
    public synchronized boolean setPbapDownloadNotify(int frequency) {
        if (frequency <= 0) {
            return false;
        }
        sPbapNotifyFrequency = frequency;
        return true;
    }

    // ---------------------------------------------------------------- AVRCP

    @Override
    public boolean registerAvrcpCallback(UiCallbackAvrcp callback) throws RemoteException {
        return register(sAvrcpCallbacks, callback, UiCallbackAvrcp::onAvrcpServiceReady);
    }

    @Override
    public boolean unregisterAvrcpCallback(UiCallbackAvrcp callback) {
        return unregister(sAvrcpCallbacks, callback);
    }

    @Override
    public boolean isAvrcpServiceReady() {
        return true;
    }

    @Override
    public synchronized boolean isAvrcpConnected() {
        return sAvrcpAddress != null;
    }

    @Override
    public synchronized int getAvrcpConnectionState() {
        return sAvrcpAddress == null ? STATE_READY : isAvrcp14BrowsingChannelEstablished() ? 145 : STATE_CONNECTED;
    }

    @Override
    public synchronized String getAvrcpConnectedAddress() {
        return sAvrcpAddress;
    }

    private static void avrcpState(String address, int prev, int next) {
        each(sAvrcpCallbacks, cb -> cb.onAvrcpStateChanged(address, prev, next));
        each(sBluetoothCallbacks, cb -> cb.onAvrcpStateChanged(address, prev, next));
    }

    @Override
    public boolean reqAvrcpConnect(String address) {
        synchronized (BtUiService.class) {
            if (reachable(address, PROFILE_AVRCP) == null || sAvrcpAddress != null) {
                return false;
            }
            sAvrcpAddress = address;
            sWatchedEvents.clear();
            sBrowseFolder = 0;
        }
        avrcpState(address, STATE_READY, STATE_CONNECTED);
        return true;
    }

    @Override
    public boolean reqAvrcpDisconnect(String address) {
        synchronized (BtUiService.class) {
            if (address == null || !address.equals(sAvrcpAddress)) {
                return false;
            }
            sAvrcpAddress = null;
        }
        avrcpState(address, STATE_CONNECTED, STATE_READY);
        return true;
    }

    @Override
    public boolean reqAvrcpQueryVersion(String address) {
        return device(address) != null;
    }

    @Override
    public boolean isAvrcp13Supported(String address) {
        BtRemoteDevice device = device(address);
        return device != null && (device.profiles & PROFILE_AVRCP_13) != 0;
    }

    @Override
    public boolean isAvrcp14Supported(String address) {
        BtRemoteDevice device = device(address);
        return device != null && (device.profiles & PROFILE_AVRCP_14) != 0;
    }

    @Override
    public synchronized boolean isAvrcp14BrowsingChannelEstablished() {
        // AVRCP 1.4 browsing runs over its own channel, set up apart from the control channel; in
        // this stub it counts as open whenever the connected device offers 1.4, with no separate
        // setup step and no way to fail.
        return sAvrcpAddress != null && isAvrcp14Supported(sAvrcpAddress);
    }

    private static synchronized AvrcpPlayer player() {
        BtRemoteDevice device = device(sAvrcpAddress);
        return device == null ? null : device.player;
    }

    /** Reports a change of the player to the watcher of that event, when its phone is connected. */
    static void playerEvent(AvrcpPlayer player, byte eventId) {
        synchronized (BtUiService.class) {
            if (player != player() || !sWatchedEvents.contains(eventId)) {
                return;
            }
        }
        switch (eventId) {
            case 0x01:
                each(sAvrcpCallbacks, cb -> cb.onAvrcp13EventPlaybackStatusChanged(player.status));
                break;
            case 0x02:
                each(sAvrcpCallbacks, cb -> cb.onAvrcp13EventTrackChanged(player.getCurrentTrack()));
                break;
            case 0x03:
                each(sAvrcpCallbacks, UiCallbackAvrcp::onAvrcp13EventTrackReachedEnd);
                break;
            case 0x04:
                each(sAvrcpCallbacks, UiCallbackAvrcp::onAvrcp13EventTrackReachedStart);
                break;
            case 0x05:
                each(sAvrcpCallbacks, cb -> cb.onAvrcp13EventPlaybackPosChanged(player.position));
                break;
            case 0x08:
                byte[][] settings = settings(player);
                each(sAvrcpCallbacks, cb -> cb.onAvrcp13EventPlayerSettingChanged(settings[0], settings[1]));
                break;
            case 0x09:
                each(sAvrcpCallbacks, UiCallbackAvrcp::onAvrcp14EventNowPlayingContentChanged);
                break;
            case 0x0b:
                each(sAvrcpCallbacks, cb -> cb.onAvrcp14EventAddressedPlayerChanged(sAddressedPlayer, player.uidCounter));
                break;
            case 0x0d:
                each(sAvrcpCallbacks, cb -> cb.onAvrcp14EventVolumeChanged(player.volume));
                break;
            default:
                break;
        }
    }

    private static byte[][] settings(AvrcpPlayer player) {
        byte[] attributes = new byte[player.settings.size()];
        byte[] values = new byte[attributes.length];
        int i = 0;
        for (Map.Entry<Byte, Byte> entry : player.settings.entrySet()) {
            attributes[i] = entry.getKey();
            values[i++] = entry.getValue();
        }
        return new byte[][] {attributes, values};
    }

    private static boolean status(byte status) {
        AvrcpPlayer player = player();
        if (player == null) {
            return false;
        }
        if (player.status != status) {
            player.status = status;
            playerEvent(player, (byte) 0x01);
        }
        return true;
    }

    /** Moves to the track step places on in the now-playing list. */
    private static boolean track(int step) {
        AvrcpPlayer player = player();
        if (player == null || player.nowPlaying.isEmpty()) {
            return false;
        }
        int next = player.current + step;
        if (next < 0 || next >= player.nowPlaying.size()) {
            playerEvent(player, step > 0 ? (byte) 0x03 : (byte) 0x04);
            return true;
        }
        player.current = next;
        player.position = 0;
        playerEvent(player, (byte) 0x02);
        return true;
    }

    private static boolean volume(int volume) {
        AvrcpPlayer player = player();
        if (player == null) {
            return false;
        }
        player.volume = (byte) Math.max(0, Math.min(127, volume));
        playerEvent(player, (byte) 0x0d);
        return true;
    }

    @Override
    public boolean reqAvrcpPlay() {
        return status(AvrcpPlayer.PLAYING);
    }

    @Override
    public boolean reqAvrcpPause() {
        return status(AvrcpPlayer.PAUSED);
    }

    @Override
    public boolean reqAvrcpStop() {
        AvrcpPlayer player = player();
        if (player != null) {
            player.position = 0;
        }
        return status(AvrcpPlayer.STOPPED);
    }

    @Override
    public boolean reqAvrcpForward() {
        return track(1);
    }

    @Override
    public boolean reqAvrcpBackward() {
        return track(-1);
    }

    @Override
    public boolean reqAvrcpStartFastForward() {
        return status(AvrcpPlayer.FWD_SEEK);
    }

    @Override
    public boolean reqAvrcpStopFastForward() {
        return status(AvrcpPlayer.PLAYING);
    }

    @Override
    public boolean reqAvrcpStartRewind() {
        return status(AvrcpPlayer.REW_SEEK);
    }

    @Override
    public boolean reqAvrcpStopRewind() {
        return status(AvrcpPlayer.PLAYING);
    }

    @Override
    public boolean reqAvrcpVolumeUp() {
        AvrcpPlayer player = player();
        return player != null && volume(player.volume + 8);
    }

    @Override
    public boolean reqAvrcpVolumeDown() {
        AvrcpPlayer player = player();
        return player != null && volume(player.volume - 8);
    }

    /** The next group is the first track of the next folder in the now-playing list. */
    @Override
    public boolean reqAvrcp13NextGroup() {
        return group(1);
    }

    @Override
    public boolean reqAvrcp13PreviousGroup() {
        return group(-1);
    }

    private static boolean group(int step) {
        AvrcpPlayer player = player();
        if (player == null || player.nowPlaying.isEmpty()) {
            return false;
        }
        long folder = player.items.get(player.getCurrentTrack()).parent;
        int i = player.current;
        while (i >= 0 && i < player.nowPlaying.size() && player.items.get(player.nowPlaying.get(i)).parent == folder) {
            i += step;
        }
        if (step < 0 && i >= 0) {
            long previous = player.items.get(player.nowPlaying.get(i)).parent;
            while (i > 0 && player.items.get(player.nowPlaying.get(i - 1)).parent == previous) {
                i--;
            }
        }
        return track(i - player.current);
    }

    @Override
    public boolean reqAvrcp13GetCapabilitiesSupportEvent() {
        AvrcpPlayer player = player();
        if (player == null) {
            return false;
        }
        byte[] events = new byte[player.supportedEvents.size()];
        int i = 0;
        for (byte id : player.supportedEvents) {
            events[i++] = id;
        }
        each(sAvrcpCallbacks, cb -> cb.retAvrcp13CapabilitiesSupportEvent(events));
        return true;
    }

    @Override
    public boolean reqAvrcp13GetElementAttributesPlaying() {
        AvrcpPlayer player = player();
        if (player == null || player.nowPlaying.isEmpty()) {
            return false;
        }
        Object[] attributes = player.attributes(player.items.get(player.getCurrentTrack()));
        each(sAvrcpCallbacks, cb -> cb.retAvrcp13ElementAttributesPlaying((int[]) attributes[0], (String[]) attributes[1]));
        return true;
    }

    @Override
    public boolean reqAvrcp13GetPlayStatus() {
        AvrcpPlayer player = player();
        if (player == null) {
            return false;
        }
        long length = player.nowPlaying.isEmpty() ? 0 : player.items.get(player.getCurrentTrack()).length;
        each(sAvrcpCallbacks, cb -> cb.retAvrcp13PlayStatus(length, player.position, player.status));
        return true;
    }

    @Override
    public boolean reqAvrcp13GetPlayerSettingAttributesList() {
        AvrcpPlayer player = player();
        if (player == null) {
            return false;
        }
        byte[] attributes = settings(player)[0];
        each(sAvrcpCallbacks, cb -> cb.retAvrcp13PlayerSettingAttributesList(attributes));
        return true;
    }

    @Override
    public boolean reqAvrcp13GetPlayerSettingValuesList(byte attributeId) {
        AvrcpPlayer player = player();
        if (player == null) {
            return false;
        }
        byte[] values = player.settingValues.get(attributeId);
        if (values == null) {
            each(sAvrcpCallbacks, cb -> cb.onAvrcpErrorResponse(OP_GET_SETTING_VALUES, BROWSING_STATUS_INVALID_PARAMETER, (byte) 0));
        } else {
            each(sAvrcpCallbacks, cb -> cb.retAvrcp13PlayerSettingValuesList(attributeId, values));
        }
        return true;
    }

    @Override
    public boolean reqAvrcp13GetPlayerSettingCurrentValues() {
        AvrcpPlayer player = player();
        if (player == null) {
            return false;
        }
        byte[][] settings = settings(player);
        each(sAvrcpCallbacks, cb -> cb.retAvrcp13PlayerSettingCurrentValues(settings[0], settings[1]));
        return true;
    }

    @Override
    public boolean reqAvrcp13SetPlayerSettingValue(byte attributeId, byte valueId) {
        AvrcpPlayer player = player();
        if (player == null) {
            return false;
        }
        byte[] values = player.settingValues.get(attributeId);
        boolean valid = false;
        for (byte value : values == null ? new byte[0] : values) {
            valid |= value == valueId;
        }
        if (!valid) {
            each(sAvrcpCallbacks, cb -> cb.onAvrcpErrorResponse(OP_SET_PLAYER_SETTING, BROWSING_STATUS_INVALID_PARAMETER, (byte) 0));
            return true;
        }
        player.settings.put(attributeId, valueId);
        each(sAvrcpCallbacks, UiCallbackAvrcp::retAvrcp13SetPlayerSettingValueSuccess);
        playerEvent(player, (byte) 0x08);
        return true;
    }

    /** A watcher for an event the player supports succeeds; any other fails. */
    @Override
    public boolean reqAvrcpRegisterEventWatcher(byte eventId, long interval) {
        // The interval is ignored here: position events come only from AvrcpPlayer.setPosition,
        // while under AVRCP a watcher for the playback position event asks to be notified at that
        // interval during playback.
        AvrcpPlayer player = player();
        if (player == null) {
            return false;
        }
        if (!player.supportedEvents.contains(eventId)) {
            each(sAvrcpCallbacks, cb -> cb.onAvrcp13RegisterEventWatcherFail(eventId));
            return true;
        }
        synchronized (BtUiService.class) {
            sWatchedEvents.add(eventId);
        }
        each(sAvrcpCallbacks, cb -> cb.onAvrcp13RegisterEventWatcherSuccess(eventId));
        return true;
    }

    @Override
    public synchronized boolean reqAvrcpUnregisterEventWatcher(byte eventId) {
        return sWatchedEvents.remove(eventId);
    }

    private static boolean browsingError(int reason) {
        each(sAvrcpCallbacks, cb -> cb.onAvrcpErrorResponse(OP_BROWSE, reason, (byte) 0));
        return true;
    }

    @Override
    public boolean reqAvrcp14SetAddressedPlayer(int playerId) {
        AvrcpPlayer player = player();
        if (player == null || !isAvrcp14BrowsingChannelEstablished()) {
            return false;
        }
        if (!player.players.containsKey(playerId)) {
            return browsingError(BROWSING_STATUS_INVALID_PLAYER_ID);
        }
        synchronized (BtUiService.class) {
            sAddressedPlayer = playerId;
        }
        each(sAvrcpCallbacks, UiCallbackAvrcp::retAvrcp14SetAddressedPlayerSuccess);
        playerEvent(player, (byte) 0x0b);
        return true;
    }

    @Override
    public boolean reqAvrcp14SetBrowsedPlayer(int playerId) {
        AvrcpPlayer player = player();
        if (player == null || !isAvrcp14BrowsingChannelEstablished()) {
            return false;
        }
        if (!player.players.containsKey(playerId)) {
            return browsingError(BROWSING_STATUS_INVALID_PLAYER_ID);
        }
        synchronized (BtUiService.class) {
            sBrowseFolder = 0;
        }
        long count = player.children(0).size();
        each(sAvrcpCallbacks, cb -> cb.retAvrcp14SetBrowsedPlayerSuccess(new String[0], player.uidCounter, count));
        return true;
    }

    /** Lists a scope: players, the browsed folder, the last search, or the now-playing list. */
    @Override
    public boolean reqAvrcp14GetFolderItems(byte scopeId) {
        AvrcpPlayer player = player();
        if (player == null || !isAvrcp14BrowsingChannelEstablished()) {
            return false;
        }
        switch (scopeId) {
            case SCOPE_MEDIA_PLAYER:
                each(sAvrcpCallbacks, cb -> cb.retAvrcp14FolderItems(player.uidCounter, player.players.size()));
                break;
            case SCOPE_VFS:
                long count;
                synchronized (BtUiService.class) {
                    count = player.children(sBrowseFolder).size();
                }
                each(sAvrcpCallbacks, cb -> cb.retAvrcp14FolderItems(player.uidCounter, count));
                break;
            case SCOPE_SEARCH:
                each(sAvrcpCallbacks, cb -> cb.retAvrcp14MediaItems(player.uidCounter, sSearchResult.size()));
                break;
            default:
                each(sAvrcpCallbacks, cb -> cb.retAvrcp14MediaItems(player.uidCounter, player.nowPlaying.size()));
        }
        return true;
    }

    @Override
    public boolean reqAvrcp14ChangePath(int uidCounter, long uid, byte direction) {
        AvrcpPlayer player = player();
        if (player == null || !isAvrcp14BrowsingChannelEstablished()) {
            return false;
        }
        if (uidCounter != player.uidCounter) {
            return browsingError(BROWSING_STATUS_UID_CHANGED);
        }
        long folder;
        synchronized (BtUiService.class) {
            if (direction == DIRECTION_UP) {
                folder = player.items.get(sBrowseFolder).parent;
            } else {
                AvrcpPlayer.Item item = player.items.get(uid);
                if (item == null || item.parent != sBrowseFolder) {
                    return browsingError(BROWSING_STATUS_NOT_EXIST);
                }
                if (!item.folder) {
                    return browsingError(BROWSING_STATUS_NOT_DIRECTORY);
                }
                folder = uid;
            }
            sBrowseFolder = folder;
        }
        long count = player.children(folder).size();
        each(sAvrcpCallbacks, cb -> cb.retAvrcp14ChangePathSuccess(count));
        return true;
    }

    private static AvrcpPlayer.Item track(AvrcpPlayer player, long uid) {
        AvrcpPlayer.Item item = player.items.get(uid);
        return item == null || item.folder ? null : item;
    }

    @Override
    public boolean reqAvrcp14GetItemAttributes(byte scopeId, int uidCounter, long uid) {
        // uidCounter and scopeId go unchecked in this stub, and the uid is looked up among all the
        // player's items; under AVRCP 1.4 a stale UID counter gets a UID Changed status, as
        // reqAvrcp14ChangePath gives.
        AvrcpPlayer player = player();
        if (player == null || !isAvrcp14BrowsingChannelEstablished()) {
            return false;
        }
        AvrcpPlayer.Item item = track(player, uid);
        if (item == null) {
            return browsingError(BROWSING_STATUS_NOT_EXIST);
        }
        Object[] attributes = player.attributes(item);
        each(sAvrcpCallbacks, cb -> cb.retAvrcp14ItemAttributes((int[]) attributes[0], (String[]) attributes[1]));
        return true;
    }

    @Override
    public boolean reqAvrcp14PlaySelectedItem(byte scopeId, int uidCounter, long uid) {
        // Here too uidCounter and scopeId go unchecked; any track the player holds can be chosen,
        // whichever scope it was listed in.
        AvrcpPlayer player = player();
        if (player == null || !isAvrcp14BrowsingChannelEstablished()) {
            return false;
        }
        if (track(player, uid) == null) {
            return browsingError(BROWSING_STATUS_NOT_EXIST);
        }
        if (!player.nowPlaying.contains(uid)) {
            player.nowPlaying.add(uid);
        }
        each(sAvrcpCallbacks, UiCallbackAvrcp::retAvrcp14PlaySelectedItemSuccess);
        track(player.nowPlaying.indexOf(uid) - player.current);
        status(AvrcpPlayer.PLAYING);
        return true;
    }

    /** Searches the titles of the player's tracks. */
    @Override
    public boolean reqAvrcp14Search(String text) {
        AvrcpPlayer player = player();
        if (player == null || !isAvrcp14BrowsingChannelEstablished() || text == null) {
            return false;
        }
        List<Long> found = new ArrayList<>();
        for (AvrcpPlayer.Item item : player.items.values()) {
            if (!item.folder && item.title.toLowerCase().contains(text.toLowerCase())) {
                found.add(item.uid);
            }
        }
        synchronized (BtUiService.class) {
            sSearchResult = found;
        }
        each(sAvrcpCallbacks, cb -> cb.retAvrcp14SearchResult(player.uidCounter, found.size()));
        return true;
    }

    @Override
    public boolean reqAvrcp14AddToNowPlaying(byte scopeId, int uidCounter, long uid) {
        AvrcpPlayer player = player();
        if (player == null || !isAvrcp14BrowsingChannelEstablished()) {
            return false;
        }
        if (track(player, uid) == null) {
            return browsingError(BROWSING_STATUS_NOT_EXIST);
        }
        player.nowPlaying.add(uid);
        each(sAvrcpCallbacks, UiCallbackAvrcp::retAvrcp14AddToNowPlayingSuccess);
        playerEvent(player, (byte) 0x09);
        return true;
    }

    @Override
    public boolean reqAvrcp14SetAbsoluteVolume(byte volume) {
        AvrcpPlayer player = player();
        if (player == null || volume < 0) {
            return false;
        }
        each(sAvrcpCallbacks, cb -> cb.retAvrcp14SetAbsoluteVolumeSuccess(volume));
        return volume(volume);
    }

    // ---------------------------------------------------------------- GATT server

    @Override
    public boolean registerGattServerCallback(UiCallbackGattServer callback) throws RemoteException {
        return register(sGattCallbacks, callback, UiCallbackGattServer::onGattServiceReady);
    }

    @Override
    public boolean unregisterGattServerCallback(UiCallbackGattServer callback) {
        return unregister(sGattCallbacks, callback);
    }

    @Override
    public boolean isGattServiceReady() {
        return true;
    }

    @Override
    public synchronized int getGattServerConnectionState() {
        return !sGattClients.isEmpty() ? STATE_CONNECTED : sGattListening ? 130 : STATE_READY;
    }

    @Override
    public synchronized boolean reqGattServerListen(boolean start) {
        if (!isOn()) {
            return false;
        }
        sGattListening = start;
        return true;
    }

    @Override
    public boolean reqGattServerDisconnect(String address) {
        synchronized (BtUiService.class) {
            if (!sGattClients.remove(address)) {
                return false;
            }
        }
        each(sGattCallbacks, cb -> cb.onGattServerStateChanged(address, STATE_READY));
        return true;
    }

    @Override
    public synchronized boolean reqGattServerBeginServiceDeclaration(int srvcType, ParcelUuid srvcUuid) {
        if (sGattPending != null || srvcUuid == null || gattService(srvcUuid) != null) {
            return false;
        }
        sGattPending = new GattService(srvcType, srvcUuid);
        return true;
    }

    @Override
    public synchronized boolean reqGattServerAddCharacteristic(ParcelUuid charUuid, int properties, int permissions) {
        if (sGattPending == null || charUuid == null) {
            return false;
        }
        sGattPending.last = new GattCharacteristic(properties);
        sGattPending.characteristics.put(charUuid, sGattPending.last);
        return true;
    }

    /** Adds the descriptor to the characteristic added last. */
    @Override
    public synchronized boolean reqGattServerAddDescriptor(ParcelUuid descUuid, int permissions) {
        if (sGattPending == null || sGattPending.last == null || descUuid == null) {
            return false;
        }
        return sGattPending.last.descriptors.add(descUuid);
    }

    @Override
    public boolean reqGattServerEndServiceDeclaration() {
        GattService service;
        synchronized (BtUiService.class) {
            service = sGattPending;
            if (service == null) {
                return false;
            }
            sGattPending = null;
            sGattServices.add(service);
        }
        each(sGattCallbacks, cb -> cb.onGattServerServiceAdded(0, service.type, service.uuid));
        return true;
    }

    @Override
    public boolean reqGattServerRemoveService(int srvcType, ParcelUuid srvcUuid) {
        GattService service = gattService(srvcUuid);
        synchronized (BtUiService.class) {
            if (service == null || service.type != srvcType) {
                return false;
            }
            sGattServices.remove(service);
        }
        each(sGattCallbacks, cb -> cb.onGattServerServiceDeleted(0, srvcType, srvcUuid));
        return true;
    }

    @Override
    public boolean reqGattServerClearServices() {
        List<GattService> services;
        synchronized (BtUiService.class) {
            services = new ArrayList<>(sGattServices);
        }
        for (GattService service : services) {
            reqGattServerRemoveService(service.type, service.uuid);
        }
        return true;
    }

    /** Answers a client's request; the client receives the value. */
    @Override
    public synchronized boolean reqGattServerSendResponse(String address, int requestId, int status, int offset, byte[] value) {
        if (address == null || !address.equals(sGattRequests.remove(requestId))) {
            return false;
        }
        sGattResponses.put(requestId, status == 0 ? (value == null ? new byte[0] : value.clone()) : null);
        return true;
    }

    /** Sends a characteristic's value to a connected client, when the characteristic notifies or indicates. */
    @Override
    public synchronized boolean reqGattServerSendNotification(String address, int srvcType, ParcelUuid srvcUuid,
            ParcelUuid charUuid, boolean confirm, byte[] value) {
        // The value is sent to a connected client no matter whether that client has turned
        // notifications or indications on in its Client Characteristic Configuration descriptor,
        // which GATT requires before a server notifies. The confirm flag is ignored and no
        // confirmation is awaited.
        GattService service = gattService(srvcUuid);
        GattCharacteristic characteristic = service == null ? null : service.characteristics.get(charUuid);
        if (!sGattClients.contains(address) || characteristic == null || (characteristic.properties & 0x30) == 0) {
            return false;
        }
        return sGattNotifications.add(value.clone());
    }

    @Override
    public synchronized List<ParcelUuid> getGattAddedGattServiceUuidList() {
        List<ParcelUuid> uuids = new ArrayList<>();
        for (GattService service : sGattServices) {
            uuids.add(service.uuid);
        }
        return uuids;
    }

    @Override
    public synchronized List<ParcelUuid> getGattAddedGattCharacteristicUuidList(ParcelUuid srvcUuid) {
        GattService service = gattService(srvcUuid);
        return service == null ? new ArrayList<>() : new ArrayList<>(service.characteristics.keySet());
    }

    @Override
    public synchronized List<ParcelUuid> getGattAddedGattDescriptorUuidList(ParcelUuid srvcUuid, ParcelUuid charUuid) {
        GattService service = gattService(srvcUuid);
        GattCharacteristic characteristic = service == null ? null : service.characteristics.get(charUuid);
        return characteristic == null ? new ArrayList<>() : new ArrayList<>(characteristic.descriptors);
    }

    // ---------------------------------------------------------------- MAP

    @Override
    public boolean registerMapCallback(UiCallbackMap callback) throws RemoteException {
        return register(sMapCallbacks, callback, UiCallbackMap::onMapServiceReady);
    }

    @Override
    public boolean unregisterMapCallback(UiCallbackMap callback) {
        return unregister(sMapCallbacks, callback);
    }

    @Override
    public boolean isMapServiceReady() {
        return true;
    }

    @Override
    public synchronized int getMapCurrentState(String address) {
        return address != null && address.equals(sMapDownloading) ? STATE_DOWNLOADING : STATE_READY;
    }

    @Override
    public synchronized int getMapRegisterState(String address) {
        return sMapRegistered.containsKey(address) ? STATE_CONNECTED : STATE_READY;
    }

    /** Sends one message to the callbacks; to the database as well when toDatabase. */
    private static void deliverMessage(BtRemoteDevice device, String[] m, boolean toDatabase) {
        if (toDatabase) {
            synchronized (BtUiService.class) {
                sMapDatabase.computeIfAbsent(device.address, a -> new LinkedHashSet<>()).add(m[0]);
            }
        }
        each(sMapCallbacks, cb -> cb.retMapDownloadedMessage(device.address, m[0], m[4], m[5], m[6], m[7],
                Integer.parseInt(m[2]), Integer.parseInt(m[1]), Boolean.parseBoolean(m[3]), m[8], m[9]));
    }

    @Override
    public boolean reqMapDownloadSingleMessage(String address, int folder, String handle, int storage) {
        BtRemoteDevice device = reachable(address, PROFILE_MAP);
        String[] message = device == null ? null : device.message(folder, handle);
        if (message == null) {
            return false;
        }
        deliverMessage(device, message, storage == 1);
        return true;
    }

    /**
     * Downloads the folder's messages: their text only when isContentDownload, into the database when
     * storage is 1. An interrupt stops it before the next message.
     */
    @Override
    public boolean reqMapDownloadMessage(String address, int folder, boolean isContentDownload, int count, int startPos,
            int storage, String periodBegin, String periodEnd, String sender, String recipient, int readStatus,
            int typeFilter) {
        // count, startPos and the period, sender, recipient, read-status and type filters are
        // ignored: every message of the folder is sent, whereas a MAP message listing applies its
        // maximum count, start offset and filters.
        BtRemoteDevice device = reachable(address, PROFILE_MAP);
        synchronized (BtUiService.class) {
            if (device == null || sMapDownloading != null) {
                return false;
            }
            sMapDownloading = address;
            sMapInterrupt = false;
        }
        List<String[]> messages = device.getMessages(folder);
        int frequency;
        synchronized (BtUiService.class) {
            frequency = Math.max(1, sMapNotifyFrequency);
        }
        each(sMapCallbacks, cb -> cb.onMapStateChanged(address, STATE_READY, STATE_DOWNLOADING, 0));
        int done = 0;
        for (String[] message : messages) {
            synchronized (BtUiService.class) {
                if (sMapInterrupt) {
                    break;
                }
            }
            String[] sent = message.clone();
            if (!isContentDownload) {
                sent[9] = null;
            }
            deliverMessage(device, sent, storage == 1);
            int current = ++done;
            if (current % frequency == 0 || current == messages.size()) {
                each(sMapCallbacks, cb -> cb.onMapDownloadNotify(address, folder, messages.size(), current));
            }
        }
        int reason;
        synchronized (BtUiService.class) {
            reason = sMapInterrupt ? MAP_REASON_INTERRUPT : MAP_REASON_DOWNLOAD_FINISH;
            sMapDownloading = null;
        }
        each(sMapCallbacks, cb -> cb.onMapStateChanged(address, STATE_DOWNLOADING, STATE_READY, reason));
        return true;
    }

    @Override
    public synchronized boolean reqMapDownloadInterrupt(String address) {
        if (address == null || !address.equals(sMapDownloading)) {
            return false;
        }
        sMapInterrupt = true;
        return true;
    }

    @Override
    public synchronized boolean reqMapRegisterNotification(String address, boolean downloadNewMessage) {
        if (reachable(address, PROFILE_MAP) == null) {
            return false;
        }
        sMapRegistered.put(address, downloadNewMessage);
        return true;
    }

    @Override
    public synchronized void reqMapUnregisterNotification(String address) {
        sMapRegistered.remove(address);
    }

    @Override
    public synchronized boolean isMapNotificationRegistered(String address) {
        return sMapRegistered.containsKey(address);
    }

    @Override
    public void reqMapDatabaseAvailable() {
        each(sMapCallbacks, UiCallbackMap::retMapDatabaseAvailable);
    }

    @Override
    public void reqMapDeleteDatabaseByAddress(String address) {
        boolean deleted;
        synchronized (BtUiService.class) {
            deleted = sMapDatabase.remove(address) != null;
        }
        each(sMapCallbacks, cb -> cb.retMapDeleteDatabaseByAddressCompleted(address, deleted));
    }

    @Override
    public void reqMapCleanDatabase() {
        synchronized (BtUiService.class) {
            sMapDatabase.clear();
        }
        each(sMapCallbacks, cb -> cb.retMapCleanDatabaseCompleted(true));
    }

    /** The phone sends the text to the target number and keeps it in its sent folder. */
    @Override
    public boolean reqMapSendMessage(String address, String target, String message) {
        BtRemoteDevice device = reachable(address, PROFILE_MAP);
        if (device == null || target == null || target.isEmpty() || message == null) {
            return false;
        }
        device.addMessage(MAP_FOLDER_SENT, 0, true, null, null, target, null, null, message);
        each(sMapCallbacks, cb -> cb.retMapSendMessageCompleted(address, target, 0));
        return true;
    }

    @Override
    public boolean reqMapDeleteMessage(String address, int folder, String handle) {
        BtRemoteDevice device = reachable(address, PROFILE_MAP);
        String[] message = device == null ? null : device.message(folder, handle);
        if (message == null) {
            return false;
        }
        device.messages.remove(message);
        each(sMapCallbacks, cb -> cb.retMapDeleteMessageCompleted(address, handle, 0));
        return true;
    }

    @Override
    public boolean reqMapChangeReadStatus(String address, int folder, String handle, boolean isReadStatus) {
        BtRemoteDevice device = reachable(address, PROFILE_MAP);
        String[] message = device == null ? null : device.message(folder, handle);
        if (message == null) {
            return false;
        }
        message[3] = String.valueOf(isReadStatus);
        each(sMapCallbacks, cb -> cb.retMapChangeReadStatusCompleted(address, handle, 0));
        return true;
    }

    @Override
    public synchronized boolean setMapDownloadNotify(int frequency) {
        if (frequency <= 0) {
            return false;
        }
        sMapNotifyFrequency = frequency;
        return true;
    }
}
