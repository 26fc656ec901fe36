/*
 * Holds one call's state as a Parcelable: status, call ids, contact name, number and picture
 * bytes, call count, duration, and two flags. The Parcel constructor and writeToParcel share one
 * fixed field order. The flags are written as 1 or 0 and read back by testing for non-zero, since
 * both sides use plain ints. The accessors store and return references unchanged, with no checks,
 * so the avatar array is shared with callers.
 */
package com.jallatec.dim_interaction.bussiness.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 通话信息
 */
public class PhoneInfo implements Parcelable {
    /**
     * 通话状态
     */
    private int callStatus;
    private String callId;
    /**
     * 联系人头像, encoded image bytes
     */
    private byte[] avatar;
    private String contactName;
    private String contactNumber;
    private int callCount;
    private String activeCallId;
    /**
     * 通话时长
     */
    private long callDuration;
    private boolean handFree;
    private boolean micAvailable;

    public PhoneInfo() {
    }

    /**
     * Reads must mirror writeToParcel exactly, field by field in the same order.
     */
    protected PhoneInfo(Parcel in) {
        // Values are consumed in sequence from the Parcel, so one misplaced or mistyped read
        // corrupts every field after it.
        callStatus = in.readInt();
        callId = in.readString();
        // Null comes back as null and an empty array as an empty array, so avatar may be null on
        // the receiving side.
        avatar = in.createByteArray();
        contactName = in.readString();
        contactNumber = in.readString();
        callCount = in.readInt();
        activeCallId = in.readString();
        callDuration = in.readLong();
        // Any non-zero int reads as true: a 1 written by writeToParcel gives true and a 0 gives
        // false.
        handFree = in.readInt() != 0;
        micAvailable = in.readInt() != 0;
    }

    /**
     * The required static Parcelable factory; it routes every incoming Parcel through the
     * protected constructor.
     */
    public static final Creator<PhoneInfo> CREATOR = new Creator<PhoneInfo>() {
        @Override
        public PhoneInfo createFromParcel(Parcel in) {
            return new PhoneInfo(in);
        }

        @Override
        public PhoneInfo[] newArray(int size) {
            return new PhoneInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    public int getCallStatus() {
        return callStatus;
    }

    public void setCallStatus(int callStatus) {
        this.callStatus = callStatus;
    }

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public byte[] getAvatar() {
        return avatar;
    }

    public void setAvatar(byte[] avatar) {
        this.avatar = avatar;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public int getCallCount() {
        return callCount;
    }

    public void setCallCount(int callCount) {
        this.callCount = callCount;
    }

    public String getActiveCallId() {
        return activeCallId;
    }

    public void setActiveCallId(String activeCallId) {
        this.activeCallId = activeCallId;
    }

    public long getCallDuration() {
        return callDuration;
    }

    public void setCallDuration(long callDuration) {
        this.callDuration = callDuration;
    }

    public boolean isHandFree() {
        return handFree;
    }

    public void setHandFree(boolean handFree) {
        this.handFree = handFree;
    }

    public boolean isMicAvailable() {
        return micAvailable;
    }

    public void setMicAvailable(boolean micAvailable) {
        this.micAvailable = micAvailable;
    }

    /**
     * This order defines the layout that PhoneInfo(Parcel) reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(callStatus);
        dest.writeString(callId);
        dest.writeByteArray(avatar);
        dest.writeString(contactName);
        dest.writeString(contactNumber);
        dest.writeInt(callCount);
        dest.writeString(activeCallId);
        // callDuration travels as a 64-bit long, matching the readLong in the constructor.
        dest.writeLong(callDuration);
        // The booleans go out as 1 or 0 to match the readInt() != 0 test in the constructor;
        // changing only one side breaks the decode of both flags.
        dest.writeInt(handFree ? 1 : 0);
        dest.writeInt(micAvailable ? 1 : 0);
    }
}
