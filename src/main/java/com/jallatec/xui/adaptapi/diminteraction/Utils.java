/*
 * Shared static helpers for the interaction adapters: tagged logging, bitmap encoding, time and
 * distance text formatting, and conversion of local call and playback info into the PhoneInfo and
 * Media beans sent to the remote service. None of the methods keep any state.
 */
package com.jallatec.xui.adaptapi.diminteraction;

import android.graphics.Bitmap;
import android.util.Log;

import com.jallatec.dim_interaction.bussiness.bean.Media;
import com.jallatec.dim_interaction.bussiness.bean.PhoneInfo;

import java.io.ByteArrayOutputStream;

public class Utils {
    /**
     * Key and names for client app types, plus the server component's package and class; nothing
     * in this class reads them.
     */
    public static final String APP_TYPE = "app_type";
    public static final String APP_TYPE_ALL = "com.jallatec.di_server";
    public static final String APP_TYPE_MEDIA = "com.jallatec.media_center";
    public static final String APP_TYPE_NAVI = "com.jallatec.navigation";
    public static final String APP_TYPE_PHONECALL = "com.jallatec.phone";
    public static final String SERVICE_CLASS = "com.jallatec.dim_interaction.server.DiServer";
    public static final String SERVICE_PACKAGE = "com.jallatec.dim_interaction";
    private static final String TAG = "DimInteractionImpl";

    /**
     * Each log helper writes under one shared tag and puts the caller's label in brackets, as in
     * "[NaviInteractionImpl] ...".
     */
    public static void LogV(String info, String msg) {
        Log.v(TAG, "[" + info + "] " + msg);
    }

    public static void LogI(String info, String msg) {
        Log.i(TAG, "[" + info + "] " + msg);
    }

    public static void LogD(String info, String msg) {
        Log.d(TAG, "[" + info + "] " + msg);
    }

    public static void LogW(String info, String msg) {
        Log.w(TAG, "[" + info + "] " + msg);
    }

    public static void LogE(String info, String msg) {
        Log.e(TAG, "[" + info + "] " + msg);
    }

    /**
     * Encodes as PNG, so the quality argument has no effect on the lossless output. A null input
     * returns null rather than an empty array.
     */
    public static byte[] bitmapToBytes(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        return output.toByteArray();
    }

    /**
     * Turns seconds into hh:mm text. Any positive value up to 119 seconds gives "00:01". 3725
     * gives minute 62, hour 1 and minute-of-hour 2, so "01:02". Hours are capped at 99 while the
     * minutes stay as computed.
     */
    public static String secondToTime(int second) {
        if (second <= 0) {
            return "00:00";
        }
        int minute = second / 60;
        if (minute <= 1) {
            return "00:01";
        }
        int hour = minute / 60;
        if (hour >= 100) {
            hour = 99;
        }
        int minuteOfHour = minute % 60;
        String sHour = hour < 10 ? "0" + hour : String.valueOf(hour);
        String sMinute = minuteOfHour < 10 ? "0" + minuteOfHour : "" + minuteOfHour;
        return sHour + ":" + sMinute;
    }

    /**
     * Pads each part to two digits when it is below 10, so (7, 5) gives "07:05". Ranges are not
     * checked, so 125 hours stays "125".
     */
    public static String formatTime(int hour, int minute) {
        String sHour = hour < 10 ? "0" + hour : String.valueOf(hour);
        String sMinute = minute < 10 ? "0" + minute : "" + minute;
        return sHour + ":" + sMinute;
    }

    /**
     * Below 1000 meters, returns whole meters. From 1000 up, it divides as a float, so 1500 gives
     * "1.5km " and 2000 gives "2.0km ".
     */
    public static String meterToDistance(int meter) {
        if (meter <= 0) {
            return "0m";
        }
        if (meter < 1000) {
            return meter + "m";
        }
        float km = meter / 1000.0f;
        return km + "km ";
    }

    public static PhoneInfo getPhoneInfo(IPhoneCallInteraction.ICallInfo iCallInfo) {
        PhoneInfo phoneInfo = new PhoneInfo();
        phoneInfo.setCallStatus(iCallInfo.getCallStatus());
        phoneInfo.setCallId(iCallInfo.getCallId());
        phoneInfo.setAvatar(iCallInfo.getAvatar());
        phoneInfo.setContactName(iCallInfo.getContactName());
        phoneInfo.setContactNumber(iCallInfo.getContactNumber());
        phoneInfo.setCallCount(iCallInfo.getCallCount());
        phoneInfo.setActiveCallId(iCallInfo.getActiveCallId());
        phoneInfo.setCallDuration(iCallInfo.getCallDuration());
        phoneInfo.setHandFree(iCallInfo.isHandFree());
        // The vehicle mute flag is inverted, so a muted mic is sent as not available.
        phoneInfo.setMicAvailable(!iCallInfo.isMicOnVehicleMuted());
        return phoneInfo;
    }

    public static Media getMedia(IMediaInteraction.IPlaybackInfo iPlaybackInfo) {
        Media media = new Media();
        media.setBasePlayState(iPlaybackInfo.getPlaybackStatus());
        media.setBaseMediaType(iPlaybackInfo.getSourceType());
        // The current position is always sent as zero; only the total duration comes from the
        // playback info. Playback status fills both the play state and the play icon.
        media.setBaseCurrentTime(0L);
        media.setBaseTotalTime(iPlaybackInfo.getDuration());
        media.setPlayIcon1(iPlaybackInfo.getPlaybackStatus());
        media.setAlbumCover2(iPlaybackInfo.getArtwork());
        media.setCurrentSource8(" ");
        media.setAlbumName9(iPlaybackInfo.getAlbum());
        // For source types 3 and 4, the title and artist slots carry the radio frequency and
        // station name instead.
        if (4 == media.getBaseMediaType() || 3 == media.getBaseMediaType()) {
            media.setSongTitle10(iPlaybackInfo.getRadioFrequency());
            media.setArtistName11(iPlaybackInfo.getRadioStationName());
        } else {
            media.setSongTitle10(iPlaybackInfo.getTitle());
            media.setArtistName11(iPlaybackInfo.getArtist());
        }
        media.setSourceIcon17(iPlaybackInfo.getSourceType());
        return media;
    }
}
