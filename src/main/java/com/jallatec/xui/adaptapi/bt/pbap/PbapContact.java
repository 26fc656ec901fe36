/*
 * Immutable holder for one phone book entry: every field is final, set once by the constructor,
 * and returned unchanged by its getter. The arrays are kept and returned by reference, so a caller
 * that changes an array changes the contact. Each number has a phone type and each email has an
 * email type; the code never checks that paired arrays have the same length.
 */
package com.jallatec.xui.adaptapi.bt.pbap;

/**
 * One downloaded phone book entry.
 */
public class PbapContact {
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
    /**
     * One address type covers every entry of mAddresses, unlike numbers and emails, which have one
     * type per entry.
     */
    private final int mAddressType;
    private final String[] mAddresses;

    /**
     * The arguments are stored without checks; null names or null arrays pass straight through to
     * the getters.
     */
    public PbapContact(String remoteAddress, int storageType, String firstName, String middleName,
            String lastName, int[] phoneTypes, String[] numbers, int photoType, byte[] photo,
            int[] emailTypes, String[] emails, int addressType, String[] addresses) {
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

    /** BtDef.PBAP_STORAGE_* */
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

    /** BtDef.PBAP_NUMBER_TYPE_* of each number */
    public int[] getPhoneTypes() {
        // Read by index together with getNumbers, e.g. getPhoneTypes()[1] is the type of
        // getNumbers()[1].
        return mPhoneTypes;
    }

    public String[] getNumbers() {
        return mNumbers;
    }

    /** BtDef.PBAP_PHOTO_TYPE_* */
    public int getPhotoType() {
        return mPhotoType;
    }

    public byte[] getPhoto() {
        return mPhoto;
    }

    /** BtDef.PBAP_EMAIL_TYPE_* of each email */
    public int[] getEmailTypes() {
        // Read by index together with getEmails, in the same way as the phone types.
        return mEmailTypes;
    }

    public String[] getEmails() {
        return mEmails;
    }

    /** BtDef.PBAP_ADDRESS_TYPE_* */
    public int getAddressType() {
        return mAddressType;
    }

    public String[] getAddresses() {
        return mAddresses;
    }
}
