// Stand-in for the car's dashcam (DVR) manager: a small simulated recorder. It keeps its attributes
// by id and a folder of files shown six to a page; execute() applies a command as the recorder would,
// answers 1 when done (0 when refused), then reports the attributes it changed and the command's result
// to the registered callbacks. setAttr, setFiles and reset act as the car side. State is process-wide.
package jallatec.app;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import jallatec.dvr.protocol.ControlCmd;
import jallatec.dvr.protocol.DVRMessage;
import jallatec.dvr.protocol.DVRSignalCB;

public class DVRManager {
    public static final int ATTR_MODE = 1001;
    public static final int ATTR_SDCARD = 1002;
    public static final int ATTR_OTA_RESULT = 1003;
    public static final int ATTR_PAGE_FILES = 2003;
    public static final int ATTR_PAGE_COUNT = 2005;
    public static final int ATTR_CURRENT_PAGE = 2006;
    public static final int MODE_PLAYING = 10;
    public static final int MODE_PAUSED = 11;
    private static final int PAGE_SIZE = 6;
    /** The mode attribute each mode command (1 to 7) selects. */
    private static final int[] MODE_OF_COMMAND = {0, 0, 2, 3, 6, 7, 8, 9};

    private static final DVRManager sInstance = new DVRManager();
    private final Map<Integer, Object> mAttrs = new HashMap<>();
    private final List<DVRSignalCB> mCallbacks = new ArrayList<>();
    private final List<DVRMessage> mChanged = new ArrayList<>();
    private final List<Integer> mSelected = new ArrayList<>();
    private int mFileCount;
    private int mBrowseMode;

    private DVRManager() {
        reset();
    }

    public static DVRManager get(Context context) {
        return sInstance;
    }

    /** Car side: the recorder as it leaves the factory, with no files. */
    public synchronized void reset() {
        mAttrs.clear();
        mAttrs.put(ATTR_MODE, 0);
        mAttrs.put(ATTR_SDCARD, 0);
        mAttrs.put(1004, 2);
        mAttrs.put(1005, 1);
        mAttrs.put(1006, 2);
        mSelected.clear();
        mFileCount = 0;
        mAttrs.put(ATTR_CURRENT_PAGE, 1);
        mAttrs.put(ATTR_PAGE_COUNT, 1);
        mAttrs.put(ATTR_PAGE_FILES, 0);
    }

    public synchronized void registerCallback(DVRSignalCB callback) {
        if (!mCallbacks.contains(callback)) {
            mCallbacks.add(callback);
        }
    }

    public synchronized Object queryAttr(int id) {
        return mAttrs.get(id);
    }

    /** Car side: the recorder reports a new attribute value. */
    public void setAttr(int id, Object value) {
        synchronized (this) {
            write(id, value);
        }
        report(-1, 0, null);
    }

    /** Car side: the current folder holds this many files; browsing starts at page 1. */
    public void setFiles(int count) {
        synchronized (this) {
            mFileCount = count;
            showPage(1);
        }
        report(-1, 0, null);
    }

    public int execute(ControlCmd command) {
        int status;
        String result = null;
        synchronized (this) {
            status = apply(command);
            if (command.cmd == ControlCmd.CMD_MMI) {
                result = String.valueOf(command.arg);
            }
        }
        report(status, command.cmd, result);
        return status;
    }

    private int apply(ControlCmd command) {
        int mode = (Integer) mAttrs.get(ATTR_MODE);
        boolean playing = mode == MODE_PLAYING || mode == MODE_PAUSED;
        switch (command.cmd) {
            case ControlCmd.CMD_MMI:
                return applyMmi(command.arg, mode, playing);
            case ControlCmd.CMD_FORMAT_SDCARD:
                mFileCount = 0;
                mSelected.clear();
                write(ATTR_SDCARD, 0);
                showPage(1);
                return 1;
            case ControlCmd.CMD_FACTORY_RESET:
                write(1004, 2);
                write(1005, 1);
                write(1006, 2);
                return 1;
            case ControlCmd.CMD_BACK_TO_HOME:
                write(ATTR_MODE, 0);
                return 1;
            case ControlCmd.CMD_BROWSE:
                return browse(command.arg);
            case ControlCmd.CMD_SELECT_FILE:
                for (int index : command.indexes) {
                    if (index < 1 || index > (Integer) mAttrs.get(ATTR_PAGE_FILES)) {
                        return 0;
                    }
                }
                mSelected.clear();
                mSelected.addAll(command.indexes);
                return 1;
            case ControlCmd.CMD_SETTING:
                write(command.arg, command.value);
                return 1;
            default:
                return 1;
        }
    }

    private int applyMmi(int operation, int mode, boolean playing) {
        switch (operation) {
            case ControlCmd.MMI_PLAY:
            case ControlCmd.MMI_REPLAY:
                if (!playing) {
                    mBrowseMode = mode;
                }
                write(ATTR_MODE, MODE_PLAYING);
                return 1;
            case ControlCmd.MMI_PLAY_NEXT:
            case ControlCmd.MMI_PLAY_PREVIOUS:
            case ControlCmd.MMI_PAUSE:
                if (!playing) {
                    return 0;
                }
                write(ATTR_MODE, operation == ControlCmd.MMI_PAUSE ? MODE_PAUSED : MODE_PLAYING);
                return 1;
            case ControlCmd.MMI_EXIT_PLAY:
                if (!playing) {
                    return 0;
                }
                write(ATTR_MODE, mBrowseMode);
                return 1;
            case ControlCmd.MMI_DELETE_FILES:
            case ControlCmd.MMI_MOVE_TO_EMERGENCY:
                if (mSelected.isEmpty()) {
                    return 0;
                }
                mFileCount -= mSelected.size();
                mSelected.clear();
                showPage((Integer) mAttrs.get(ATTR_CURRENT_PAGE));
                return 1;
            case ControlCmd.MMI_DELETE_ALL_FILES:
                mFileCount = 0;
                mSelected.clear();
                showPage(1);
                return 1;
            case ControlCmd.MMI_CAPTURE:
                mFileCount++;
                showPage((Integer) mAttrs.get(ATTR_CURRENT_PAGE));
                return 1;
            case ControlCmd.MMI_ROTATE_CLOCKWISE:
            case ControlCmd.MMI_ROTATE_ANTICLOCKWISE:
                return mode == MODE_OF_COMMAND[7] ? 1 : 0; // photos only
            default:
                if (operation < 1 || operation >= MODE_OF_COMMAND.length) {
                    return 0;
                }
                write(ATTR_MODE, MODE_OF_COMMAND[operation]);
                return 1;
        }
    }

    private int browse(int target) {
        int current = (Integer) mAttrs.get(ATTR_CURRENT_PAGE);
        int count = pageCount();
        int page;
        switch (target) {
            case ControlCmd.PAGE_FIRST:
                page = 1;
                break;
            case ControlCmd.PAGE_LAST:
                page = count;
                break;
            case ControlCmd.PAGE_NEXT:
                page = current + 1;
                break;
            case ControlCmd.PAGE_PREVIOUS:
                page = current - 1;
                break;
            default:
                page = target;
        }
        if (page < 1 || page > count) {
            return 0;
        }
        mSelected.clear();
        showPage(page);
        return 1;
    }

    private int pageCount() {
        return Math.max(1, (mFileCount + PAGE_SIZE - 1) / PAGE_SIZE);
    }

    private void showPage(int page) {
        page = Math.min(page, pageCount());
        write(ATTR_PAGE_COUNT, pageCount());
        write(ATTR_CURRENT_PAGE, page);
        write(ATTR_PAGE_FILES, Math.max(0, Math.min(PAGE_SIZE, mFileCount - (page - 1) * PAGE_SIZE)));
    }

    /** Stores an attribute; only a changed value is reported. */
    private void write(int id, Object value) {
        if (!Objects.equals(mAttrs.put(id, value), value)) {
            mChanged.add(new DVRMessage(id, value));
        }
    }

    /** Sends the attributes written since the last report, then the command's result (cmd -1: none). */
    private void report(int status, int cmd, String result) {
        List<DVRMessage> changed;
        List<DVRSignalCB> callbacks;
        synchronized (this) {
            changed = new ArrayList<>(mChanged);
            mChanged.clear();
            callbacks = new ArrayList<>(mCallbacks);
        }
        for (DVRSignalCB callback : callbacks) {
            if (!changed.isEmpty()) {
                callback.onDeviceAttributeChanged(changed);
            }
            if (cmd != -1) {
                callback.onAsynExecuteResult(status, cmd, result);
            }
        }
    }
}
