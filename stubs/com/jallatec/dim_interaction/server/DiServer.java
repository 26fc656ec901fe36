// Stand-in for the instrument cluster's interaction service: keeps the last guidance, call and media it
// was sent, holds the registered listeners, and lets the cluster side (a test or the example) choose a
// media source or answer, end or hold a call.
package com.jallatec.dim_interaction.server;

import android.os.RemoteException;

import com.jallatec.dim_interaction.bussiness.bean.IAdapterDI;
import com.jallatec.dim_interaction.bussiness.bean.IMediaDI;
import com.jallatec.dim_interaction.bussiness.bean.IMediaDiListener;
import com.jallatec.dim_interaction.bussiness.bean.INavigationDI;
import com.jallatec.dim_interaction.bussiness.bean.IPhoneDI;
import com.jallatec.dim_interaction.bussiness.bean.IPhoneDiListener;
import com.jallatec.dim_interaction.bussiness.bean.Media;
import com.jallatec.dim_interaction.bussiness.bean.PhoneInfo;
import com.jallatec.dim_interaction.bussiness.bean.Turn;

import java.util.ArrayList;
import java.util.List;

public class DiServer extends IAdapterDI.Stub {
    private final List<IMediaDiListener> mMediaListeners = new ArrayList<>();
    private final List<IPhoneDiListener> mPhoneListeners = new ArrayList<>();
    private Turn mTurn;
    private PhoneInfo mPhoneInfo;
    private Media mMedia;
    private int[] mSources;
    private int mCurrentSource = -1;
    private long mProgress;

    private final INavigationDI.Stub mNavigation = new INavigationDI.Stub() {
        @Override
        public void turnByTurn(Turn turn) {
            mTurn = turn;
        }
    };

    private final IPhoneDI.Stub mPhone = new IPhoneDI.Stub() {
        @Override
        public void updatePhoneInfo(PhoneInfo phoneInfo) {
            mPhoneInfo = phoneInfo;
        }

        @Override
        public void registerListener(IPhoneDiListener listener) {
            mPhoneListeners.add(listener);
        }
    };

    private final IMediaDI.Stub mMediaDI = new IMediaDI.Stub() {
        @Override
        public void registerListener(IMediaDiListener listener) {
            mMediaListeners.add(listener);
        }

        @Override
        public void updateMediaSourceList(int[] mediaSourceTypes) {
            mSources = mediaSourceTypes;
        }

        @Override
        public void updateCurrentSourceType(int mediaSourceType) {
            mCurrentSource = mediaSourceType;
        }

        @Override
        public void updateMediaInfo(Media media) {
            mMedia = media;
        }

        @Override
        public void updateCurrentProgress(long progress) {
            mProgress = progress;
        }
    };

    @Override
    public INavigationDI getINavigationDI() {
        return mNavigation;
    }

    @Override
    public IPhoneDI getIPhoneDI() {
        return mPhone;
    }

    @Override
    public IMediaDI getIMediaDI() {
        return mMediaDI;
    }

    public Turn getTurn() {
        return mTurn;
    }

    public PhoneInfo getPhoneInfo() {
        return mPhoneInfo;
    }

    public Media getMedia() {
        return mMedia;
    }

    public int[] getSources() {
        return mSources;
    }

    public int getCurrentSource() {
        return mCurrentSource;
    }

    public long getProgress() {
        return mProgress;
    }

    /** Cluster side: the driver picks a source from the list the head unit sent. */
    public boolean selectSource(int source) throws RemoteException {
        if (mSources == null || java.util.Arrays.stream(mSources).noneMatch(s -> s == source)) {
            return false;
        }
        for (IMediaDiListener listener : mMediaListeners) {
            listener.switchSource(source);
        }
        return true;
    }

    /** Cluster side: the driver answers the call. */
    public void answerCall(String callId) throws RemoteException {
        for (IPhoneDiListener listener : mPhoneListeners) {
            listener.onAnswerCall(callId);
        }
    }

    /** Cluster side: the driver ends the call. */
    public void endCall(String callId) throws RemoteException {
        for (IPhoneDiListener listener : mPhoneListeners) {
            listener.onEndCall(callId);
        }
    }

    /** Cluster side: the driver answers the waiting call and ends the active one. */
    public void answerAndEndCall(String callId) throws RemoteException {
        for (IPhoneDiListener listener : mPhoneListeners) {
            listener.onAnswerAndEndCall(callId);
        }
    }

    /** Cluster side: the driver answers the waiting call and holds the active one. */
    public void answerAndHoldCall(String callId) throws RemoteException {
        for (IPhoneDiListener listener : mPhoneListeners) {
            listener.onAnswerAndHoldCall(callId);
        }
    }
}
