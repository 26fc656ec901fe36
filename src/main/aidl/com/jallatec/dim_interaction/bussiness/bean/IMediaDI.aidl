package com.jallatec.dim_interaction.bussiness.bean;

import com.jallatec.dim_interaction.bussiness.bean.IMediaDiListener;
import com.jallatec.dim_interaction.bussiness.bean.Media;

/** The media shown on the cluster, and the cluster's source choice. */
interface IMediaDI {
    void registerListener(IMediaDiListener listener);

    void updateMediaSourceList(in int[] mediaSourceTypes);

    void updateCurrentSourceType(int mediaSourceType);

    void updateMediaInfo(in Media media);

    void updateCurrentProgress(long progress);
}
