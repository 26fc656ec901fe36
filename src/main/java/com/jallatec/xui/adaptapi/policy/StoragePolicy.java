/*
 * Maps each storage volume type to a directory from the platform Environment and returns either
 * its full path or only its final name segment. Both methods share the same type-to-directory
 * table, so a type's name is the last segment of its path.
 */
package com.jallatec.xui.adaptapi.policy;

import jallatec.os.Environment;

public class StoragePolicy implements IStoragePolicy {

    @Override
    public String getVolumeFullPath(@IStoragePolicy.VolumeType int volumeType) {
        String path = null;
        // Type 2, the second flash disk, reads getExternalUDisk1Directory. Any value outside 1 to
        // 5 matches no case, and the method returns null.
        switch (volumeType) {
            case VOLUME_USB_FLASH_DISK_1:
                path = Environment.getExternalUDiskDirectory().getPath();
                break;
            case VOLUME_USB_FLASH_DISK_2:
                path = Environment.getExternalUDisk1Directory().getPath();
                break;
            case VOLUME_GKUI_PRIVATE_VR_RES:
                path = Environment.getVrResourceDirectory().getPath();
                break;
            case VOLUME_GKUI_PRIVATE_MAP:
                path = Environment.getAmapResourceDirectory().getPath();
                break;
            case VOLUME_GKUI_PRIVATE_COMMON:
                path = Environment.getExtPrivateDirectory().getPath();
                break;
        }
        return path;
    }

    @Override
    public String getVolumeName(@IStoragePolicy.VolumeType int volumeType) {
        String name = null;
        // Uses the same table as getVolumeFullPath, but getName keeps only the last path segment;
        // unknown types also give null.
        switch (volumeType) {
            case VOLUME_USB_FLASH_DISK_1:
                name = Environment.getExternalUDiskDirectory().getName();
                break;
            case VOLUME_USB_FLASH_DISK_2:
                name = Environment.getExternalUDisk1Directory().getName();
                break;
            case VOLUME_GKUI_PRIVATE_VR_RES:
                name = Environment.getVrResourceDirectory().getName();
                break;
            case VOLUME_GKUI_PRIVATE_MAP:
                name = Environment.getAmapResourceDirectory().getName();
                break;
            case VOLUME_GKUI_PRIVATE_COMMON:
                name = Environment.getExtPrivateDirectory().getName();
                break;
        }
        return name;
    }
}
