/*
 * Exercises the GATT server profile against the simulated Bluetooth service: declaring a primary
 * service with one characteristic and one descriptor, listing and removing it, and serving a
 * remote client. Each test boots with a phone that offers every profile, registers a recording
 * callback and then clears the log, so the log holds only what the test triggers. Client actions
 * are driven through static BtUiService helpers, and the responses and notifications the server
 * sends are read back from the same place.
 */
package com.jallatec.xui.adaptapi.bt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.ParcelUuid;

import com.jallatec.xui.adaptapi.Events;
import com.jallatec.xui.adaptapi.bt.common.BtDef;
import com.jallatec.xui.adaptapi.bt.gattserver.IGattServer;
import com.jallatec.xui.adaptapi.bt.gattserver.IGattServerCallback;
import com.nforetek.bt.aidl.BtRemoteDevice;
import com.nforetek.bt.aidl.BtUiService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BtGattServerTest {
    /**
     * Address of the connecting GATT client; it differs from the phone and headset booted in
     * setUp.
     */
    private static final String CLIENT = "11:22:33:44:55:66";
    /**
     * Three distinct UUIDs that name the service, its characteristic and its descriptor in every
     * declaration and request.
     */
    private static final ParcelUuid SERVICE = ParcelUuid.fromString("0000180d-0000-1000-8000-00805f9b34fb");
    private static final ParcelUuid CHAR = ParcelUuid.fromString("00002a37-0000-1000-8000-00805f9b34fb");
    private static final ParcelUuid DESC = ParcelUuid.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private final Events mEvents = new Events();
    private IGattServer mGatt;

    @Before
    public void setUp() {
        mGatt = BtTest.boot(new BtRemoteDevice(BtTest.PHONE, "Phone", BtDef.CAT_PHONE, BtTest.ALL_PROFILES)).getGattServer();
        mGatt.registerGattServerCallback(mEvents.listen(IGattServerCallback.class));
        // Drops anything logged while registering, so each test's expected log starts empty.
        mEvents.clear();
    }

    /**
     * Declaration is a bracketed sequence: begin, add a characteristic, add a descriptor that is
     * listed under that characteristic, then end. Each step must return true.
     */
    private void declareService() {
        assertTrue(mGatt.reqGattServerBeginServiceDeclaration(BtDef.GATT_SERVICE_TYPE_PRIMARY, SERVICE));
        assertTrue(mGatt.reqGattServerAddCharacteristic(CHAR, BtDef.GATT_CHARACTERISTIC_PROPERTY_READ
                | BtDef.GATT_CHARACTERISTIC_PROPERTY_NOTIFY, BtDef.GATT_CHARACTERISTIC_PERMISSION_READ));
        assertTrue(mGatt.reqGattServerAddDescriptor(DESC, BtDef.GATT_DESCRIPTOR_PERMISSION_WRITE));
        assertTrue(mGatt.reqGattServerEndServiceDeclaration());
    }

    @Test
    public void declareListAndRemoveService() {
        // Adding a characteristic while no declaration is open is refused.
        assertFalse(mGatt.reqGattServerAddCharacteristic(CHAR, 0, 0));
        declareService();
        assertEquals(List.of(SERVICE), mGatt.getGattAddedGattServiceUuidList());
        assertEquals(List.of(CHAR), mGatt.getGattAddedGattCharacteristicUuidList(SERVICE));
        assertEquals(List.of(DESC), mGatt.getGattAddedGattDescriptorUuidList(SERVICE, CHAR));
        // Removal must also match the declared type: the secondary type with the same UUID fails
        // and leaves the service listed until the primary removal succeeds.
        assertFalse(mGatt.reqGattServerRemoveService(BtDef.GATT_SERVICE_TYPE_SECONDARY, SERVICE));
        assertTrue(mGatt.reqGattServerRemoveService(BtDef.GATT_SERVICE_TYPE_PRIMARY, SERVICE));
        assertTrue(mGatt.getGattAddedGattServiceUuidList().isEmpty());
        declareService();
        // Clearing removes the redeclared service, which produces the second deleted event in the
        // log.
        assertTrue(mGatt.reqGattServerClearServices());
        assertEquals(List.of("onGattServerServiceAdded(0, 0, " + SERVICE + ")", "onGattServerServiceDeleted(0, 0, " + SERVICE + ")",
                "onGattServerServiceAdded(0, 0, " + SERVICE + ")", "onGattServerServiceDeleted(0, 0, " + SERVICE + ")"),
                mEvents.log());
    }

    @Test
    public void clientReadsWritesAndIsNotified() {
        declareService();
        assertTrue(mGatt.reqGattServerListen(true));
        BtUiService.gattClientConnect(CLIENT);
        assertEquals(BtDef.STATE_CONNECTED, mGatt.getGattServerConnectionState());
        // Drops the connection event so the final log starts at the read request.
        mEvents.clear();

        // gattClientRead returns a request id that the server must echo in its response; until the
        // server answers, the client has no response, hence null.
        int read = BtUiService.gattClientRead(CLIENT, SERVICE, CHAR, null);
        assertNull(BtUiService.getGattResponse(read));
        assertTrue(mGatt.reqGattServerSendResponse(CLIENT, read, BtDef.GATT_STATUS_SUCCESS, 0, new byte[] {72}));
        assertArrayEquals(new byte[] {72}, BtUiService.getGattResponse(read));
        // Each request id is answered only once, so a second response to the same id is refused.
        assertFalse(mGatt.reqGattServerSendResponse(CLIENT, read, BtDef.GATT_STATUS_SUCCESS, 0, new byte[] {0}));
        int write = BtUiService.gattClientWrite(CLIENT, SERVICE, CHAR, DESC, new byte[] {1, 0});
        // The write request is answered as well, but its result is not asserted.
        mGatt.reqGattServerSendResponse(CLIENT, write, BtDef.GATT_STATUS_SUCCESS, 0, null);
        assertTrue(mGatt.reqGattServerSendNotification(CLIENT, BtDef.GATT_SERVICE_TYPE_PRIMARY, SERVICE, CHAR, false, new byte[] {0, 75}));
        assertArrayEquals(new byte[] {0, 75}, BtUiService.getGattNotifications().get(0));
        assertTrue(mGatt.reqGattServerDisconnect(CLIENT));
        // After the disconnect, notifications to that client are refused.
        assertFalse(mGatt.reqGattServerSendNotification(CLIENT, BtDef.GATT_SERVICE_TYPE_PRIMARY, SERVICE, CHAR, false, new byte[] {1}));
        // The expected order is the read request, then the descriptor write carrying its [1, 0]
        // payload, then the state change caused by the disconnect.
        assertEquals(List.of("onGattServerCharacteristicReadRequest(" + CLIENT + ", " + read + ", 0, false, 0, " + SERVICE + ", " + CHAR + ")",
                "onGattServerDescriptorWriteRequest(" + CLIENT + ", " + write + ", 0, false, true, 0, " + SERVICE + ", " + CHAR + ", "
                        + DESC + ", [1, 0])",
                "onGattServerStateChanged(" + CLIENT + ", 110)"), mEvents.log());
    }
}
