package com.jallatec.dim_interaction.bussiness.bean;

import com.jallatec.dim_interaction.bussiness.bean.Turn;

/** Turn-by-turn guidance shown on the cluster. */
interface INavigationDI {
    void turnByTurn(in Turn turn);
}
