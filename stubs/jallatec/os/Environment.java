// Stand-in for the head unit's storage layout: the USB and private resource folders under one base.
package jallatec.os;

import java.io.File;

public class Environment {
    private static final File BASE = new File("/storage");

    public static File getExternalUDiskDirectory() {
        return new File(BASE, "udisk");
    }

    public static File getExternalUDisk1Directory() {
        return new File(BASE, "udisk1");
    }

    public static File getVrResourceDirectory() {
        return new File(BASE, "vr_res");
    }

    public static File getAmapResourceDirectory() {
        return new File(BASE, "map_res");
    }

    public static File getExtPrivateDirectory() {
        return new File(BASE, "ext_private");
    }
}
