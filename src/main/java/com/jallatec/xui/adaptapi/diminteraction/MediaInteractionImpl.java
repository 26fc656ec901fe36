/*
 * Adapts the media interaction interface onto a remote media handle from the service binding.
 * Every method forwards to that handle only when it is non-null, and logs and swallows any
 * RemoteException, so callers never see a failure. If the service behind the handle has died,
 * calls throw and are logged rather than reaching the service.
 */
package com.jallatec.xui.adaptapi.diminteraction;

import android.os.RemoteException;

import com.jallatec.dim_interaction.bussiness.bean.IMediaDI;
import com.jallatec.dim_interaction.bussiness.bean.IMediaDiListener;
import com.jallatec.dim_interaction.bussiness.bean.Media;

import java.util.List;

public class MediaInteractionImpl implements IMediaInteraction {
    private static final String TAG = "MediaInteractionImpl";
    private IMediaDI mMediaDI;

    public MediaInteractionImpl(IMediaDI pMediaDI) {
        Utils.LogD(TAG, "MediaInteractionImpl()");
        this.mMediaDI = pMediaDI;
    }

    /**
     * Each call registers a fresh listener stub and none are removed here, so calling this twice
     * makes the service notify both stubs. A null callback is ignored.
     */
    @Override
    public void setMediaInteractionCallback(final IMediaInteraction.IMediaInteractionCallback callback) {
        Utils.LogD(TAG, "setMediaInteractionCallback() mMediaDI is null: " + (this.mMediaDI == null));
        if (this.mMediaDI != null) {
            Utils.LogD(TAG, "setMediaInteractionCallback() callback is null: " + (callback == null));
            if (callback != null) {
                try {
                    this.mMediaDI.registerListener(new IMediaDiListener.Stub() {
                        // Runs on a binder thread and forwards the source id unchanged to
                        // onSourceSelected.
                        public void switchSource(int mediaSource) throws RemoteException {
                            callback.onSourceSelected(mediaSource);
                        }
                    });
                } catch (RemoteException e) {
                    Utils.LogE(TAG, "setMediaInteractionCallback() error: " + e.toString());
                }
            }
        }
    }

    @Override
    public void updateMediaSourceTypeList(int[] pMediaSourceTypes) {
        Utils.LogD(TAG, "updateMediaSourceTypeList() mMediaDI is null: " + (this.mMediaDI == null));
        if (this.mMediaDI != null) {
            try {
                // The array goes to the service as given, including when it is null or empty.
                this.mMediaDI.updateMediaSourceList(pMediaSourceTypes);
            } catch (RemoteException e) {
                Utils.LogE(TAG, "updateMediaSourceTypeList() error: " + e.toString());
            }
        }
    }

    @Override
    public void updateCurrentSourceType(int pMediaSourceType) {
        Utils.LogD(TAG, "updateCurrentSourceType() mMediaDI is null: " + (this.mMediaDI == null));
        if (this.mMediaDI != null) {
            try {
                // The current source id is passed unchanged.
                this.mMediaDI.updateCurrentSourceType(pMediaSourceType);
            } catch (RemoteException e) {
                Utils.LogE(TAG, "updateCurrentSourceType() error: " + e.toString());
            }
        }
    }

    @Override
    public void updatePlaybackInfo(IMediaInteraction.IPlaybackInfo pPlaybackInfo) {
        Utils.LogD(TAG, "updatePlaybackInfo() mMediaDI is null: " + (this.mMediaDI == null));
        if (this.mMediaDI != null) {
            Utils.LogD(TAG, "updatePlaybackInfo() playbackInfo is null: " + (pPlaybackInfo == null));
            if (pPlaybackInfo != null) {
                // Utils.getMedia converts the playback info into the service's Media type before
                // the remote call; a null playback info sends nothing.
                Media media = Utils.getMedia(pPlaybackInfo);
                try {
                    this.mMediaDI.updateMediaInfo(media);
                } catch (RemoteException e) {
                    Utils.LogE(TAG, "updatePlaybackInfo() error: " + e.toString());
                }
            }
        }
    }

    /**
     * Only logs; neither the mode nor the list reaches the service.
     */
    @Override
    public void updatePlaylist(int mode, List<IMediaInteraction.IMedia> playlistData) {
        Utils.LogD(TAG, "updatePlaylist() mMediaDI is null: " + (this.mMediaDI == null));
    }

    @Override
    public void updateCurrentProgress(long pProgress) {
        Utils.LogD(TAG, "updateCurrentProgress() mMediaDI is null: " + (this.mMediaDI == null));
        if (this.mMediaDI != null) {
            try {
                // Progress goes to the service as the raw long, with no unit conversion here.
                this.mMediaDI.updateCurrentProgress(pProgress);
            } catch (RemoteException e) {
                Utils.LogE(TAG, "updateCurrentProgress() error: " + e.toString());
            }
        }
    }
}
