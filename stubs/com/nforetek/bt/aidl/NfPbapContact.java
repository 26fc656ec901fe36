// Stand-in for the Bluetooth UI service's phone book entry.
package com.nforetek.bt.aidl;

public class NfPbapContact {
    private final String mRemoteAddress;
    private final int mStorageType;
    private final String mFirstName;
    private final String mMiddleName;
    private final String mLastName;
    private final int[] mPhoneTypes;
    private final String[] mNumbers;
    private final int mPhotoType;
    private final byte[] mPhoto;
    private final int[] mEmailTypes;
    private final String[] mEmails;
    private final int mAddressType;
    private final String[] mAddresses;

    public NfPbapContact(String remoteAddress, int storageType, String firstName, String middleName, String lastName,
            int[] phoneTypes, String[] numbers, int photoType, byte[] photo, int[] emailTypes, String[] emails,
            int addressType, String[] addresses) {
        mRemoteAddress = remoteAddress;
        mStorageType = storageType;
        mFirstName = firstName;
        mMiddleName = middleName;
        mLastName = lastName;
        mPhoneTypes = phoneTypes;
        mNumbers = numbers;
        mPhotoType = photoType;
        mPhoto = photo;
        mEmailTypes = emailTypes;
        mEmails = emails;
        mAddressType = addressType;
        mAddresses = addresses;
    }

    public String getRemoteAddress() {
        return mRemoteAddress;
    }

    public int getStorageType() {
        return mStorageType;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public String getMiddleName() {
        return mMiddleName;
    }

    public String getLastName() {
        return mLastName;
    }

    public int[] getPhoneTypeArray() {
        return mPhoneTypes;
    }

    public String[] getNumberArray() {
        return mNumbers;
    }

    public int getPhotoType() {
        return mPhotoType;
    }

    public byte[] getPhotoByteArray() {
        return mPhoto;
    }

    public int[] getEmailTypeArray() {
        return mEmailTypes;
    }

    public String[] getEmailArray() {
        return mEmails;
    }

    public int getAddressType() {
        return mAddressType;
    }

    public String[] getAddressArray() {
        return mAddresses;
    }
}
