package com.jallatec.dim_interaction.bussiness.bean;

parcelable PhoneInfo;
