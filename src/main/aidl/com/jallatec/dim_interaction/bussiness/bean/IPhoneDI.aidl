package com.jallatec.dim_interaction.bussiness.bean;

import com.jallatec.dim_interaction.bussiness.bean.IPhoneDiListener;
import com.jallatec.dim_interaction.bussiness.bean.PhoneInfo;

/** The call shown on the cluster, and the cluster's call actions. */
interface IPhoneDI {
    void updatePhoneInfo(in PhoneInfo phoneInfo);

    void registerListener(IPhoneDiListener listener);
}
