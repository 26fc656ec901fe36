/*
 * Pushes the media picture to the cluster through the update methods: the source list, the current
 * source, playback details, the playlist and progress. The only path back is
 * IMediaInteractionCallback, set through a single setter, which reports the source picked on the
 * cluster.
 */
package com.jallatec.xui.adaptapi.diminteraction;

import java.util.List;

/**
 * Media information sent to the cluster, and the source the cluster chooses.
 */
public interface IMediaInteraction {
    void setMediaInteractionCallback(IMediaInteractionCallback callback);

    void updateMediaSourceTypeList(int[] mediaSourceTypes);

    void updateCurrentSourceType(int mediaSourceType);

    void updatePlaybackInfo(IPlaybackInfo playbackInfo);

    void updatePlaylist(int mode, List<IMedia> playlistData);

    void updateCurrentProgress(long progress);

    interface IMediaInteractionCallback {
        void onSourceSelected(int mediaSource);
    }

    interface IPlaybackInfo {
        int getPlaybackStatus();

        /**
         * @return the media source; 3 and 4 are radio sources
         */
        int getSourceType();

        long getDuration();

        /**
         * @return the cover image's encoded bytes
         */
        byte[] getArtwork();

        String getAlbum();

        String getTitle();

        String getArtist();

        String getRadioFrequency();

        String getRadioStationName();
    }

    /**
     * IMedia declares no methods, so at this level playlist entries are only typed markers.
     */
    interface IMedia {
    }
}
