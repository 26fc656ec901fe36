/*
 * Adapts the DVR manager to the OTA API. Version queries read two device attributes, and DVR
 * status messages become callback events. requestOta stores the caller's callback and returns one
 * shared OtaSession. onDeviceAttributeChanged reports through that stored callback, so nothing is
 * reported until requestOta has run. OTA from the head unit and package installation both answer
 * false.
 */
package com.jallatec.xui.adaptapi.dvr.ota;

import com.jallatec.xui.adaptapi.dvr.DvrHelper;

import jallatec.app.DVRManager;
import jallatec.dvr.protocol.DVRMessage;

public class Ota extends DvrHelper implements IOta {

    /**
     * One instance per Ota, and every requestOta call returns this same object.
     */
    protected OtaSession       session = new OtaSession();
    /**
     * Overwritten on each requestOta, so only the latest requester hears status events.
     */
    protected IOtaCallback     iOtaCallback;

    public Ota(DVRManager dvrManager) {
        super(dvrManager);
    }

    @Override
    public boolean supportOtaFromIhu() {
        return false;
    }

    @Override
    public IOtaSession requestOta(IOtaCallback callback) {
        iOtaCallback = callback;
        return session;
    }

    @Override
    public boolean installPackage(IOtaSession session, String packagePath) {
        return false;
    }

    @Override
    public int getOtaBaseSoftwareVersionCode() {
        Object object = dvrManager.queryAttr(2001);
        int ret = 0;
        if (object != null) {
            try {
                // Goes through String and Double so both "12" and "12.7" parse, and intValue
                // truncates the second to 12. A non-numeric value throws, is logged and leaves the
                // result 0, the same result as a null attribute.
                ret = Double.valueOf(String.valueOf(object)).intValue();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    @Override
    public String getOtaBaseSoftwareVersionName() {
        Object object = dvrManager.queryAttr(6001);
        String ret = null;
        if (object != null) {
            try {
                ret = String.valueOf(object);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }


    public void onDeviceAttributeChanged(DVRMessage message) {
        try {
            // Read before the cmd switch, so a failure here ends in the catch below and the
            // message is dropped without any callback.
            int param = (int)message.getParamNum();
            switch (message.getCmd()) {
                case 1003:
                    if(iOtaCallback != null){
                        switch (param){
                            case 3:
                                iOtaCallback.onFailed(3);
                                break;
                            case 4:
                                iOtaCallback.onFailed(4);
                                break;
                            case 5:
                                iOtaCallback.onFailed(5);
                                break;
                            case 9:
                            // Both 9 and 99 reach the listener as reason 6, while 3, 4 and 5 pass
                            // through unchanged.
                            case 99://升级UA错误
                                iOtaCallback.onFailed(6);
                                break;
                            case 2:
                            case 1:
                            case 0:
                                iOtaCallback.onSucceeded();
                                break;
                            // Any other param, such as 6 or 10, triggers no callback at all.
                            default:
                                break;
                        }
                    }
                    break;
            }
        }catch (Exception e){
        }
    }

}
