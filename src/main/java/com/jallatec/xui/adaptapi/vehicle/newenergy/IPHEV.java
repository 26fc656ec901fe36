/*
 * Plug-in hybrid data is pushed rather than polled. Registered IPHEVListener objects receive
 * average energy figures and driving information, and the update frequency unit can be set and
 * read back.
 */
package com.jallatec.xui.adaptapi.vehicle.newenergy;

/**
 * Plug-in hybrid driving information.
 */
public interface IPHEV {
    void registerPHEVListener(IPHEVListener listener);

    void unregisterPHEVListener(IPHEVListener listener);

    void setUpdateFrequencyUnit(int unit);

    int getUpdateFrequencyUnit();

    interface IPHEVListener {
        void onAvgEnergyInfoUpdate(IAvgEnergyInfo info);

        void onDrivingInfoUpdate(IDrivingInfo info);
    }

    interface IAvgEnergyInfo {
        float getAvgEleConsumption();

        float getAvgEnergyFeedback();

        float getAvgFuelConsumption();
    }

    /**
     * Distances are in metres and durations in milliseconds, so a 12.5 km trip lasting 20 minutes
     * reads 12500 and 1200000.
     */
    interface IDrivingInfo {
        /** metres */
        int getCurrentTripDistance();

        /** milliseconds */
        long getCurrentTripDuration();

        /** metres */
        int getDrivingDistanceInCurrentDay();

        float getEleEnduranceMileagePercentage();

        /** metres */
        int getEnduranceMileageByEle();

        /** metres */
        int getEnduranceMileageByFuel();
    }
}
