package com.jallatec.dim_interaction.bussiness.bean;

import com.jallatec.dim_interaction.bussiness.bean.IMediaDI;
import com.jallatec.dim_interaction.bussiness.bean.INavigationDI;
import com.jallatec.dim_interaction.bussiness.bean.IPhoneDI;

/** The cluster service's entry: one interface per kind of information it shows. */
interface IAdapterDI {
    INavigationDI getINavigationDI();

    IPhoneDI getIPhoneDI();

    IMediaDI getIMediaDI();
}
