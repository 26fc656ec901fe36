/*
 * requestOta returns a session, which installPackage then takes together with a package path.
 */
package com.jallatec.xui.adaptapi.dvr.ota;

/**
 * 行车记录仪 OTA
 */
public interface IOta {
    boolean supportOtaFromIhu();

    IOtaSession requestOta(IOtaCallback callback);

    boolean installPackage(IOtaSession session, String packagePath);

    int getOtaBaseSoftwareVersionCode();

    String getOtaBaseSoftwareVersionName();
}
