// Stand-in for the media player on a phone, as AVRCP reaches it: play status, position, the tracks and
// folders it browses, the now-playing list, player settings, absolute volume and, for 1.4, its players.
// A test or the example sets it up as the phone's side; changes it makes itself go to event watchers.
package com.nforetek.bt.aidl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AvrcpPlayer {
    static final byte STOPPED = 0x00;
    static final byte PLAYING = 0x01;
    static final byte PAUSED = 0x02;
    static final byte FWD_SEEK = 0x03;
    static final byte REW_SEEK = 0x04;

    byte status = STOPPED;
    /**
     * Only setPosition, a track change and a stop move the position; unlike a real player's, it
     * does not advance with time while the status is PLAYING, so a test has to call setPosition to
     * make playback go on.
     */
    long position;
    byte volume = 64;
    final Set<Byte> supportedEvents = new LinkedHashSet<>();
    final Map<Byte, byte[]> settingValues = new LinkedHashMap<>();
    final Map<Byte, Byte> settings = new LinkedHashMap<>();
    final Map<Integer, String> players = new LinkedHashMap<>();
    final Map<Long, Item> items = new LinkedHashMap<>();
    final List<Long> nowPlaying = new ArrayList<>();
    int current;
    /**
     * This counter stays 1 even when addTrack, addFolder or a now-playing change alter the items,
     * whereas an AVRCP 1.4 player whose database changes updates its UID counter.
     */
    int uidCounter = 1;

    static class Item {
        final long uid;
        final long parent;
        final boolean folder;
        final String title;
        final String artist;
        final String album;
        final long length;

        Item(long uid, long parent, boolean folder, String title, String artist, String album, long length) {
            this.uid = uid;
            this.parent = parent;
            this.folder = folder;
            this.title = title;
            this.artist = artist;
            this.album = album;
            this.length = length;
        }
    }

    AvrcpPlayer() {
        items.put(0L, new Item(0, 0, true, "/", null, null, 0));
    }

    /** The events (BtDef.AVRCP_EVENT_ID_*) the player can report. */
    public void supportEvents(byte... eventIds) {
        for (byte id : eventIds) {
            supportedEvents.add(id);
        }
    }

    /** A player setting (BtDef.AVRCP_SETTING_ATTRIBUTE_ID_*), its current value and the values it takes. */
    public void addSetting(byte attribute, byte current, byte... values) {
        settingValues.put(attribute, values);
        settings.put(attribute, current);
    }

    public void addPlayer(int id, String name) {
        players.put(id, name);
    }

    public void addFolder(long uid, long parentUid, String name) {
        items.put(uid, new Item(uid, parentUid, true, name, null, null, 0));
    }

    /** A track in a folder (0 is the root); it is appended to the now-playing list. */
    public void addTrack(long uid, long parentUid, String title, String artist, String album, long lengthMs) {
        items.put(uid, new Item(uid, parentUid, false, title, artist, album, lengthMs));
        nowPlaying.add(uid);
    }

    public byte getStatus() {
        return status;
    }

    public long getPosition() {
        return position;
    }

    public byte getVolume() {
        return volume;
    }

    /** The uid of the track playing, -1 for none. */
    public long getCurrentTrack() {
        return nowPlaying.isEmpty() ? -1 : nowPlaying.get(current);
    }

    public List<Long> getNowPlaying() {
        return nowPlaying;
    }

    /** Phone side: the track plays on to this position. */
    public void setPosition(long positionMs) {
        position = positionMs;
        BtUiService.playerEvent(this, (byte) 0x05);
    }

    List<Item> children(long folder) {
        List<Item> children = new ArrayList<>();
        for (Item item : items.values()) {
            if (item.uid != 0 && item.parent == folder) {
                children.add(item);
            }
        }
        return children;
    }

    /** The metadata of a track: title, artist, album, track number, total, song length. */
    Object[] attributes(Item track) {
        int number = nowPlaying.indexOf(track.uid) + 1;
        return new Object[] {new int[] {0x01, 0x02, 0x03, 0x04, 0x05, 0x07}, new String[] {track.title, track.artist,
                track.album, String.valueOf(number), String.valueOf(nowPlaying.size()), String.valueOf(track.length)}};
    }
}
