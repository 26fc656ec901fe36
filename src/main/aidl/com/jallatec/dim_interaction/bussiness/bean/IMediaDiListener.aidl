package com.jallatec.dim_interaction.bussiness.bean;

/** The media source chosen on the cluster. */
interface IMediaDiListener {
    void switchSource(int mediaSource);
}
