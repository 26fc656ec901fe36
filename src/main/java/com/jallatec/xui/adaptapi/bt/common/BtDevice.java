/*
 * Holds one remote device's data: the address is fixed at construction, and the name, category
 * byte and profile mask can change later. equals is not overridden, so two objects with the same
 * address are still distinct.
 */
package com.jallatec.xui.adaptapi.bt.common;

/**
 * A remote Bluetooth device as the service reports it.
 */
public class BtDevice {
    /**
     * Final and set only by the constructor; nothing checks it for null or format.
     */
    private final String mAddress;
    private String mName;
    private byte mCategory;
    private int mSupportProfile;

    public BtDevice(String address) {
        mAddress = address;
    }

    public String getAddress() {
        return mAddress;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    /**
     * @return the BtDef.CAT_* bits of the device's class
     */
    public byte getCategory() {
        return mCategory;
    }

    public void setCategory(byte category) {
        mCategory = category;
    }

    /**
     * @return the mask of BtDef.PROFILE_* the device supports
     */
    public int getSupportProfile() {
        return mSupportProfile;
    }

    public void setSupportProfile(int supportProfile) {
        mSupportProfile = supportProfile;
    }
}
