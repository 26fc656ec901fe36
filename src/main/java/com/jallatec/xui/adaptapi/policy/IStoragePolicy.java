/*
 * Declares five volume type ids, numbered 1 to 5, and methods that return a volume's full path or
 * its name for a given type.
 */
package com.jallatec.xui.adaptapi.policy;

import android.annotation.IntDef;

public interface IStoragePolicy {
    int VOLUME_USB_FLASH_DISK_1 = 1;
    int VOLUME_USB_FLASH_DISK_2 = 2;
    int VOLUME_GKUI_PRIVATE_VR_RES = 3;
    int VOLUME_GKUI_PRIVATE_MAP = 4;
    int VOLUME_GKUI_PRIVATE_COMMON = 5;

    /**
     * Lists the allowed ids for tooling only; other ints can still be passed at runtime.
     */
    @IntDef({
            VOLUME_USB_FLASH_DISK_1,
            VOLUME_USB_FLASH_DISK_2,
            VOLUME_GKUI_PRIVATE_VR_RES,
            VOLUME_GKUI_PRIVATE_MAP,
            VOLUME_GKUI_PRIVATE_COMMON})
    @interface VolumeType {
    }


    String getVolumeFullPath(@VolumeType int volumeType);
    String getVolumeName(@VolumeType int volumeType);
}
