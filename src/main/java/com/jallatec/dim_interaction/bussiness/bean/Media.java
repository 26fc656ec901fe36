/*
 * Holds one snapshot of media state as a Parcelable so it can be sent across processes in a
 * Parcel: play state, source type, position and length, two icon ids, cover bytes, and four text
 * fields. The Parcel constructor and writeToParcel share one fixed layout with no tags: two ints,
 * two longs, an int, a byte array, four strings and a closing int. CREATOR hands each incoming
 * Parcel to that constructor. The setters and getters store and return references exactly as
 * given, with no checks, so the cover array is shared with whoever set or read it.
 */
package com.jallatec.dim_interaction.bussiness.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 媒体信息
 */
public class Media implements Parcelable {
    /**
     * 播放状态
     */
    private int basePlayState;
    /**
     * 媒体源类型; 3 and 4 are radio sources, whose title and artist carry the frequency and station
     */
    private int baseMediaType;
    private long baseCurrentTime;
    private long baseTotalTime;
    private int playIcon1;
    /**
     * 专辑封面, encoded image bytes
     */
    private byte[] albumCover2;
    private String currentSource8;
    private String albumName9;
    private String songTitle10;
    private String artistName11;
    private int sourceIcon17;

    public Media() {
    }

    /**
     * Reads must mirror writeToParcel exactly, field by field in the same order.
     */
    protected Media(Parcel in) {
        // Each read takes the next value from the Parcel's current position, so a read out of
        // order or of the wrong width shifts every field after it and the object decodes silently
        // wrong.
        basePlayState = in.readInt();
        baseMediaType = in.readInt();
        baseCurrentTime = in.readLong();
        baseTotalTime = in.readLong();
        playIcon1 = in.readInt();
        // createByteArray gives null when a null array was written and an empty array when an
        // empty one was written, so albumCover2 may be null after unparcelling.
        albumCover2 = in.createByteArray();
        // The four strings may likewise come back null if null was written for them.
        currentSource8 = in.readString();
        albumName9 = in.readString();
        songTitle10 = in.readString();
        artistName11 = in.readString();
        sourceIcon17 = in.readInt();
    }

    /**
     * Parcelable needs a public static field named CREATOR; the receiving side uses it to rebuild
     * Media objects and Media arrays.
     */
    public static final Creator<Media> CREATOR = new Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel in) {
            return new Media(in);
        }

        @Override
        public Media[] newArray(int size) {
            // The new array holds size nulls; the framework fills it.
            return new Media[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    public int getBasePlayState() {
        return basePlayState;
    }

    public void setBasePlayState(int basePlayState) {
        this.basePlayState = basePlayState;
    }

    public int getBaseMediaType() {
        return baseMediaType;
    }

    public void setBaseMediaType(int baseMediaType) {
        this.baseMediaType = baseMediaType;
    }

    public long getBaseCurrentTime() {
        return baseCurrentTime;
    }

    public void setBaseCurrentTime(long baseCurrentTime) {
        this.baseCurrentTime = baseCurrentTime;
    }

    public long getBaseTotalTime() {
        return baseTotalTime;
    }

    public void setBaseTotalTime(long baseTotalTime) {
        this.baseTotalTime = baseTotalTime;
    }

    public int getPlayIcon1() {
        return playIcon1;
    }

    public void setPlayIcon1(int playIcon1) {
        this.playIcon1 = playIcon1;
    }

    public byte[] getAlbumCover2() {
        return albumCover2;
    }

    public void setAlbumCover2(byte[] albumCover2) {
        this.albumCover2 = albumCover2;
    }

    public String getCurrentSource8() {
        return currentSource8;
    }

    public void setCurrentSource8(String currentSource8) {
        this.currentSource8 = currentSource8;
    }

    public String getAlbumName9() {
        return albumName9;
    }

    public void setAlbumName9(String albumName9) {
        this.albumName9 = albumName9;
    }

    public String getSongTitle10() {
        return songTitle10;
    }

    public void setSongTitle10(String songTitle10) {
        this.songTitle10 = songTitle10;
    }

    public String getArtistName11() {
        return artistName11;
    }

    public void setArtistName11(String artistName11) {
        this.artistName11 = artistName11;
    }

    public int getSourceIcon17() {
        return sourceIcon17;
    }

    public void setSourceIcon17(int sourceIcon17) {
        this.sourceIcon17 = sourceIcon17;
    }

    /**
     * This order defines the layout that Media(Parcel) reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(basePlayState);
        dest.writeInt(baseMediaType);
        dest.writeLong(baseCurrentTime);
        dest.writeLong(baseTotalTime);
        dest.writeInt(playIcon1);
        // writeByteArray also records the length, or a marker for null, which is why the
        // constructor reads the array back with createByteArray rather than a fixed-size read.
        dest.writeByteArray(albumCover2);
        dest.writeString(currentSource8);
        dest.writeString(albumName9);
        dest.writeString(songTitle10);
        dest.writeString(artistName11);
        // sourceIcon17 is last on both sides; a new field appended after it in both methods leaves
        // the earlier layout unchanged.
        dest.writeInt(sourceIcon17);
    }
}
