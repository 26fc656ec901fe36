// Stand-in for the recorder protocol's commands. A command is a code and its arguments; MMI operations
// share one code and carry the operation's number, which the recorder reports back with the result.
package jallatec.dvr.protocol;

import java.util.List;

public class ControlCmd {
    public static final int CMD_FACTORY_RESET = 4;
    public static final int CMD_FORMAT_SDCARD = 5;
    public static final int CMD_BACK_TO_HOME = 6;
    public static final int CMD_BROWSE = 1008;
    public static final int CMD_MMI = 1009;
    public static final int CMD_SELECT_FILE = 1010;
    public static final int CMD_NAVI = 1011;
    public static final int CMD_SETTING = 1012;

    /** MMI operations 1 to 7 change the mode to that number. */
    public static final int MMI_CAPTURE = 9;
    public static final int MMI_MOVE_TO_EMERGENCY = 10;
    public static final int MMI_DELETE_FILES = 11;
    public static final int MMI_DELETE_ALL_FILES = 12;
    public static final int MMI_PLAY = 13;
    public static final int MMI_PAUSE = 14;
    public static final int MMI_PLAY_NEXT = 15;
    public static final int MMI_PLAY_PREVIOUS = 16;
    public static final int MMI_REPLAY = 17;
    public static final int MMI_EXIT_PLAY = 18;
    public static final int MMI_ROTATE_CLOCKWISE = 19;
    public static final int MMI_ROTATE_ANTICLOCKWISE = 20;

    /** Browse targets; a positive one is a page number. */
    public static final int PAGE_FIRST = -1;
    public static final int PAGE_LAST = -2;
    public static final int PAGE_NEXT = -3;
    public static final int PAGE_PREVIOUS = -4;

    public final int cmd;
    public final int arg;
    public final int value;
    public final List<Integer> indexes;

    private ControlCmd(int cmd, int arg, int value, List<Integer> indexes) {
        this.cmd = cmd;
        this.arg = arg;
        this.value = value;
        this.indexes = indexes;
    }

    private static ControlCmd of(int cmd, int arg) {
        return new ControlCmd(cmd, arg, 0, null);
    }

    private static ControlCmd mmi(int operation) {
        return of(CMD_MMI, operation);
    }

    /** A setting writes the recorder attribute id with the value the attribute holds. */
    private static ControlCmd setting(int attribute, int value) {
        return new ControlCmd(CMD_SETTING, attribute, value, null);
    }

    public static ControlCmd getMMI_ChangeMode(int mode) {
        return mmi(mode);
    }

    public static ControlCmd getMMI_Capture() {
        return mmi(MMI_CAPTURE);
    }

    public static ControlCmd getMMI_MoveToEmergency() {
        return mmi(MMI_MOVE_TO_EMERGENCY);
    }

    public static ControlCmd getMMI_DeleteFiles() {
        return mmi(MMI_DELETE_FILES);
    }

    public static ControlCmd getMMI_DeleteAllFiles() {
        return mmi(MMI_DELETE_ALL_FILES);
    }

    public static ControlCmd getMMI_Play() {
        return mmi(MMI_PLAY);
    }

    public static ControlCmd getMMI_Pause() {
        return mmi(MMI_PAUSE);
    }

    public static ControlCmd getMMI_PlayNext() {
        return mmi(MMI_PLAY_NEXT);
    }

    public static ControlCmd getMMI_PlayPrevious() {
        return mmi(MMI_PLAY_PREVIOUS);
    }

    public static ControlCmd getMMI_Replay() {
        return mmi(MMI_REPLAY);
    }

    public static ControlCmd getMMI_ExitPlay() {
        return mmi(MMI_EXIT_PLAY);
    }

    public static ControlCmd getMMI_PhotoRotateClockwise() {
        return mmi(MMI_ROTATE_CLOCKWISE);
    }

    public static ControlCmd getMMI_PhotoRotateAntiClockwise() {
        return mmi(MMI_ROTATE_ANTICLOCKWISE);
    }

    public static ControlCmd getMMI_FormatSdcard() {
        return of(CMD_FORMAT_SDCARD, 0);
    }

    public static ControlCmd getMMI_ResetFactorySetting() {
        return of(CMD_FACTORY_RESET, 0);
    }

    public static ControlCmd getMMI_BackToHome() {
        return of(CMD_BACK_TO_HOME, 0);
    }

    public static ControlCmd getMMI_BrowsePage(int page) {
        return of(CMD_BROWSE, page);
    }

    public static ControlCmd getMMI_BrowseFirstPage() {
        return of(CMD_BROWSE, PAGE_FIRST);
    }

    public static ControlCmd getMMI_BrowseLastPage() {
        return of(CMD_BROWSE, PAGE_LAST);
    }

    public static ControlCmd getMMI_BrowseNextPage() {
        return of(CMD_BROWSE, PAGE_NEXT);
    }

    public static ControlCmd getMMI_BrowsePreviousPage() {
        return of(CMD_BROWSE, PAGE_PREVIOUS);
    }

    public static ControlCmd getMMI_SelectFile(List<Integer> indexes) {
        return new ControlCmd(CMD_SELECT_FILE, 0, 0, indexes);
    }

    public static ControlCmd getMMI_NaviUp() {
        return of(CMD_NAVI, 1);
    }

    public static ControlCmd getMMI_NaviDown() {
        return of(CMD_NAVI, 2);
    }

    public static ControlCmd getMMI_NaviLeft() {
        return of(CMD_NAVI, 3);
    }

    public static ControlCmd getMMI_NaviRight() {
        return of(CMD_NAVI, 4);
    }

    /** Minutes 1, 3 and 5 are held as 1, 2 and 3. */
    public static ControlCmd getMMI_RecordingDuration(int minutes) {
        return setting(1006, minutes == 5 ? 3 : minutes == 3 ? 2 : 1);
    }

    /** Held as 2 when audio is recorded, 1 when not. */
    public static ControlCmd getMMI_AudioRecordingCfg(boolean enable) {
        return setting(1004, enable ? 2 : 1);
    }

    /** Resolution types 1 and 2 are held as 2 and 1. */
    public static ControlCmd getMMI_ResolutionType(int type) {
        return setting(1005, type == 1 ? 2 : 1);
    }
}
