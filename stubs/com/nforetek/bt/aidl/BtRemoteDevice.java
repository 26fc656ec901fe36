// Stand-in for a phone or other device in range of the car, as the Bluetooth UI service sees it: its
// identity, its bond, and what its profiles hold (phone book and call logs, messages, media player).
// A test or the example creates it and puts it in range with BtUiService.addDevice.
package com.nforetek.bt.aidl;

import java.util.ArrayList;
import java.util.List;

public class BtRemoteDevice {
    final String address;
    final String name;
    final byte category;
    final int profiles;
    int bondState = 330;
    final List<NfPbapContact> contacts = new ArrayList<>();
    final List<String[]> callLogs = new ArrayList<>();
    final List<String[]> messages = new ArrayList<>();
    final AvrcpPlayer player = new AvrcpPlayer();
    private int mNextHandle = 1;

    /**
     * @param category the device class bits (BtDef.CAT_*)
     * @param profiles the mask of profiles it offers (BtDef.PROFILE_*)
     */
    public BtRemoteDevice(String address, String name, byte category, int profiles) {
        this.address = address;
        this.name = name;
        this.category = category;
        this.profiles = profiles;
    }

    public String getAddress() {
        return address;
    }

    /** BtDef.BOND_* */
    public int getBondState() {
        return bondState;
    }

    public AvrcpPlayer getPlayer() {
        return player;
    }

    public void addContact(NfPbapContact contact) {
        contacts.add(contact);
    }

    /** @param storage the call log kind, BtDef.PBAP_STORAGE_MISSED_CALLS, _RECEIVED_CALLS or _DIALED_CALLS */
    public void addCallLog(int storage, String firstName, String middleName, String lastName, String number, String date) {
        callLogs.add(new String[] {String.valueOf(storage), firstName, middleName, lastName, number, date});
    }

    /**
     * A message in one of the phone's folders (BtDef.MAP_FOLDER_STRUCTURE_*); returns its handle.
     */
    public String addMessage(int folder, int type, boolean read, String senderName, String senderNumber,
            String recipient, String date, String subject, String text) {
        String handle = String.format("%016d", mNextHandle++);
        messages.add(new String[] {handle, String.valueOf(folder), String.valueOf(type), String.valueOf(read),
                senderName, senderNumber, recipient, date, subject, text});
        return handle;
    }

    /** The messages of a folder, each as handle, folder, type, read, sender name and number, recipient, date, subject, text. */
    public List<String[]> getMessages(int folder) {
        List<String[]> found = new ArrayList<>();
        for (String[] message : messages) {
            if (Integer.parseInt(message[1]) == folder) {
                found.add(message);
            }
        }
        return found;
    }

    String[] message(int folder, String handle) {
        for (String[] message : getMessages(folder)) {
            if (message[0].equals(handle)) {
                return message;
            }
        }
        return null;
    }
}
