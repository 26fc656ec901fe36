/*
 * A table of named codes for a Bluetooth adaptation layer: error and result codes, adapter and
 * connection states, profile bit flags, and the byte and short values used for AVRCP, HFP, MAP,
 * PBAP and GATT. The class has no methods and no instance state; callers pass plain ints, shorts
 * and bytes around and compare them against these names. Some groups are bit flags meant to be
 * combined with | and tested with &, while others are plain enumerations that must be compared
 * with ==. Several groups reuse the same numbers, so a value only has one meaning when read
 * together with the group it came from.
 */
package com.jallatec.xui.adaptapi.bt.common;

/**
 * Every member is a public static final primitive set from a constant expression, so javac copies
 * the values into each calling class; after a number here changes, callers must be recompiled or
 * they keep the old value.
 */
public class BtDef {

    // OPP transfer result
    public static final int REASON_OPP_SUCCESS = 0;
    /**
     * OPP transfer outcomes run 0 to 3, with 0 for success, so any nonzero result is one of the
     * three failure reasons.
     */
    public static final int REASON_OPP_DOWNLOAD_REJECT = 1;
    public static final int REASON_OPP_DOWNLOAD_INTERRUPTED = 2;
    public static final int REASON_OPP_DOWNLOAD_FILEPATH_ERROR = 3;

    /**
     * error codes
     */
    public static final int ERROR = -1;
    /**
     * ERROR is -1 while the specific codes run 1 to 5, so the sign alone separates the generic
     * failure from a specific one, and no code in this block uses 0.
     */
    public static final int ERROR_BLUETOOTH_DISABLE = 1;
    public static final int ERROR_ADAPTER_FAIL = 2;
    public static final int ERROR_DEVICE_ADDRESS_INVALID = 3;
    public static final int ERROR_SERVICE_SHOWDOWN = 4;
    public static final int ERROR_CONNECT_FAIL = 5;
    /**
     * Declared among the error codes; 11 and 25 do not collide with the codes 1 to 5 above.
     */
    public static final int HANDLER_EVENT_SCO_ON_CLOSED = 11;
    public static final int TIME_EVENT_SCO_ON_CLOSED_MS = 25;

    /**
     * Codes in the 700 range stay clear of the small error codes above, so both families can
     * travel through one int without overlap.
     */
    public static final int ERROR_DEVICE_PATH_NULL = 700;
    public static final int ERROR_UNSATISIFIED_STATE = 701;
    public static final int ERROR_DBUS_SEND_MESSAGE_FAIL = 702;
    public static final int ERROR_BLUEZ_CONNECT_FAIL = 703;
    public static final int ERROR_STOP_DHCP_FAIL = 704;
    public static final int ERROR_DHCP_FAIL = 705;
    public static final int ERROR_LOCAL_ADDRESS_NULL = 706;
    public static final int ERROR_REMOTE_ADDRESS_NULL = 707;
    /**
     * ERROR_BLUEZ_PAN_REMOTE_NOT_SUPPORT repeats 706 and ERROR_BLUEZ_PAN_ALREADY_CONNECTED repeats
     * 707, the values of ERROR_LOCAL_ADDRESS_NULL and ERROR_REMOTE_ADDRESS_NULL; an int comparison
     * matches both names, and Java rejects both as case labels in one switch.
     */
    public static final int ERROR_BLUEZ_PAN_REMOTE_NOT_SUPPORT = 706;
    public static final int ERROR_BLUEZ_PAN_ALREADY_CONNECTED = 707;
    public static final int ERROR_BLUEZ_PAN_CONNECT_FAIL = 708;
    /**
     * ERROR_HID_CONNECT_FAIL shares 708 with ERROR_BLUEZ_PAN_CONNECT_FAIL on the line above, so an
     * int holding 708 matches both names.
     */
    public static final int ERROR_HID_CONNECT_FAIL = 708;
    public static final int ERROR_HID_ACCEPT_FAIL = 709;
    public static final int ERROR_HID_DISCONNECT_FAIL = 710;
    public static final int ERROR_HID_CONNECT_REJECT_BY_REMOTE = 711;

    /**
     * call status
     */
    public static final int CALL_ACCEPT_NONE = 0;
    /**
     * Call-accept choices run 0 to 2 with CALL_ACCEPT_NONE as 0, so a zero-initialised int field
     * already reads as no choice.
     */
    public static final int CALL_ACCEPT_HOLD = 1;
    public static final int CALL_ACCEPT_TERMINATE = 2;

    /**
     * DEVICE_CAT
     */
    public static final byte CAT_COMPUTER = 0x1;
    /**
     * Category values are single bits (1, 2, 4, 8), so several combine with | and are tested with
     * &; for example CAT_PHONE | CAT_STEREO_AUDIO is 6, and 6 & CAT_MONO_AUDIO is 0. STEREO is 4
     * and MONO 8, the reverse of their declared order.
     */
    public static final byte CAT_PHONE = 0x2;
    public static final byte CAT_MONO_AUDIO = 0x8;
    public static final byte CAT_STEREO_AUDIO = 0x4;

    /**
     * constants for event
     */
    public static final int STATE_NOT_INITIALIZED = 100;
    /**
     * Numeric order differs from line order: NOT_INITIALIZED 100, READY 110, CONNECTING 120,
     * DISCONNECTING 125, SIGNALLING_ACTIVE 130, CONNECTED 140, BROWSING 145, then 150. If states
     * are ever compared with < or >, go by these numbers.
     */
    public static final int STATE_READY = 110;
    public static final int STATE_SIGNALLING_ACTIVE = 130;
    public static final int STATE_CONNECTED = 140;
    public static final int STATE_CONNECTED_AND_REGISTED = 150;
    public static final int STATE_CONNECTING = 120;
    public static final int STATE_DISCONNECTING = 125;
    public static final int STATE_BROWSING = 145;
    /**
     * STATE_LISTENING reuses 130 from STATE_SIGNALLING_ACTIVE and STATE_STREAMING reuses 150 from
     * STATE_CONNECTED_AND_REGISTED, so each pair is one int and cannot both be case labels in a
     * switch.
     */
    public static final int STATE_LISTENING = 130;
    public static final int STATE_STREAMING = 150;
    /**
     * The download states are hex: 0xA0 is 160, 0x8C is 140, 0x8D 141, 0x8E 142 and 0xAA 170, so
     * STATE_DOWNLOAD_PAUSE carries the same int as STATE_CONNECTED.
     */
    public static final int STATE_DOWNLOADING = 0xA0;
    public static final int STATE_DOWNLOAD_PAUSE = 0x8C;
    public static final int STATE_DOWNLOAD_STOP = 0x8D;
    public static final int STATE_DOWNLOADED = 0x8E;
    public static final int STATE_UPLOADING = 0xAA;

    /**
     * 歌曲播放状态: 取值为 AVRCP_PLAYING_STATUS_ID_ 开头的各个常量， 表示静止、播放、暂停、快进、快退和异常
     */
    public static final byte AVRCP_PLAYING_STATUS_ID_STOPPED = 0x00;
    /**
     * Playing-status IDs are bytes 0x00 to 0x04 plus an error value; the cast on the error value
     * is needed because 0xFF is the int 255, outside byte range.
     */
    public static final byte AVRCP_PLAYING_STATUS_ID_PLAYING = 0x01;
    public static final byte AVRCP_PLAYING_STATUS_ID_PAUSED = 0x02;
    public static final byte AVRCP_PLAYING_STATUS_ID_FWD_SEEK = 0x03;
    public static final byte AVRCP_PLAYING_STATUS_ID_REW_SEEK = 0x04;
    /**
     * (byte)0xFF holds -1, and widening it to int keeps -1; code holding the unsigned wire value
     * 255 as an int must compare (b & 0xFF) == 255, or compare bytes directly against this
     * constant.
     */
    public static final byte AVRCP_PLAYING_STATUS_ID_ERROR = (byte)0xFF;

    /**
     * 歌曲元数据属性: 取值为 AVRCP_META_ATTRIBUTE_ID_ 开头的各个常量， 表示歌曲名、专辑名、艺术家、在原专辑中的歌曲序号、原专辑中的歌曲数、风格和歌曲长度
     */
    public static final int AVRCP_META_ATTRIBUTE_ID_TITLE = 0x01;
    /**
     * Metadata attribute IDs run 1 to 7 with no gaps, so a loop from TITLE to SONG_LENGTH visits
     * each once; they are int, unlike the byte playing-status IDs above.
     */
    public static final int AVRCP_META_ATTRIBUTE_ID_ARTIST = 0x02;
    public static final int AVRCP_META_ATTRIBUTE_ID_ALBUM = 0x03;
    public static final int AVRCP_META_ATTRIBUTE_ID_NUMBER_OF_MEDIA = 0x04;
    public static final int AVRCP_META_ATTRIBUTE_ID_TOTAL_NUMBER_OF_MEDIA = 0x05;
    public static final int AVRCP_META_ATTRIBUTE_ID_GENRE = 0x06;
    public static final int AVRCP_META_ATTRIBUTE_ID_SONG_LENGTH = 0x07;

    // profile ids
    public static final int PROFILE_BLUETOOTH = 0;
    /**
     * Except PROFILE_BLUETOOTH, each profile ID is a distinct power of two from 1 to 16384, so a
     * set of profiles fits one int mask: PROFILE_HFP | PROFILE_A2DP is 6, and (mask &
     * PROFILE_A2DP) != 0 tests membership. PROFILE_BLUETOOTH is 0, so OR-ing it adds nothing and
     * mask & 0 is always 0.
     */
    public static final int PROFILE_HSP = 1;
    public static final int PROFILE_HFP = 2;
    public static final int PROFILE_A2DP = 4;
    public static final int PROFILE_SPP = 8;
    public static final int PROFILE_PBAP = 16;
    public static final int PROFILE_AVRCP = 32;
    public static final int PROFILE_FTP = 64;
    public static final int PROFILE_MAP = 128;
    public static final int PROFILE_AVRCP_13 = 256;
    public static final int PROFILE_AVRCP_14 = 512;
    public static final int PROFILE_PANU = 1024;
    public static final int PROFILE_NAP = 2048;
    public static final int PROFILE_DUN = 4096;
    public static final int PROFILE_IAP = 8192;
    /**
     * PROFILE_HID is 1 << 14; OR-ing all fifteen bit values from HSP to HID gives 32767 (0x7FFF).
     */
    public static final int PROFILE_HID = 16384;

    // bond state
    public static final int BOND_NONE = 330;
    /**
     * Bond states use 330 to 332, and the adapter on/off, mode and scan groups use 300 to 303, 310
     * to 312 and 320 to 322, so an int from any of these four groups names its group by its tens
     * digit.
     */
    public static final int BOND_BONDING = 331;
    public static final int BOND_BONDED = 332;

    // 经典蓝牙打开状态
    public static final int BT_STATE_OFF = 300;
    public static final int BT_STATE_TURNING_ON = 301;
    public static final int BT_STATE_ON = 302;
    public static final int BT_STATE_TURNING_OFF = 303;

    // 经典蓝牙可连接/可发现模式
    public static final int BT_MODE_NONE = 310;
    /**
     * Mode values are plain numbers, not bit flags: 312 & 311 is 312, so test a mode with ==
     * rather than &.
     */
    public static final int BT_MODE_CONNECTABLE = 311;
    public static final int BT_MODE_CONNECTABLE_DISCOVERABLE = 312;

    // 经典蓝牙设备扫描状态
    public static final int BT_SCAN_START = 320;
    /**
     * Scan values are START 320, FINISH 321, SCANNING 322, so the in-progress value is the highest
     * number, not the middle one.
     */
    public static final int BT_SCAN_FINISH = 321;
    public static final int BT_SCAN_SCANNING = 322;

    // HID
    public static final int HID_PACKET_COMPLETE = 900;
    /**
     * HID event codes 900 and 904 lie outside every other numeric range in this class.
     */
    public static final int HID_DISCONNECT_BY_REMOTE = 904;

    /******************************************
     ----------------HFP constants start----------------
     ******************************************/
    // HFP chld
    public static final byte HFP_CHLD_SET_USER_BUSY_FOR_WAITING_CALL = 0x00;
    /**
     * CHLD values are bytes 0 to 3; HFP_CHLD_RELEASE_ALL_HELD_CALLS below is also 0x00, the same
     * byte as HFP_CHLD_SET_USER_BUSY_FOR_WAITING_CALL, so passing either name sends the same
     * value.
     */
    public static final byte HFP_CHLD_RELEASE_ALL_ACTIVE_CALLS_ACCEPT_THEOTHER = 0x01;
    public static final byte HFP_CHLD_HOLD_ALL_ACTIVE_CALLS_ACCEPT_THEOTHER = 0x02;
    public static final byte HFP_CHLD_ADD_HELD_CALL_TO_CONVERSATION = 0x03;
    public static final byte HFP_CHLD_RELEASE_ALL_HELD_CALLS = 0x00;

    /******************************************
     ----------------A2DP AVRCP constants----------------
     ******************************************/
    // A2DP Audio transfer to
    public static final byte AUDIO_TRANSFER_TO_PHONE = 0x00;
    public static final byte AUDIO_TRANSFER_TO_CARKIT = 0x01;

    // AVRCP volume attribute
    public static final byte VOLUME_ATTRIBUTE_SPEAKER = 0x01;
    /**
     * Speaker and mic volume attributes are 1 and 2, so a value of 0 matches neither.
     */
    public static final byte VOLUME_ATTRIBUTE_MIC = 0x02;

    /**
     * AVRCP Constants
     */
    public static final short REQ_AVRCP_13_GET_CAPABILITIES_SUPPORT_EVENT = 0x10;

    /**
     * A short holds every request code, including REQ_AVRCP_UNREGISTER_EVENT_WATCHER at 0x100
     * (256), which a byte could not. Values group by high nibble: 0x10 to 0x18 for player settings
     * and informs, 0x20 to 0x22 for element attributes and groups, 0x30 and 0x31, 0x41, then 0x50
     * to 0x90 for the 1.4 requests.
     */
    public static final short REQ_AVRCP_13_GET_PLAYER_SETTING_ATTRIBUTES_LIST = 0x11;
    public static final short REQ_AVRCP_13_GET_PLAYER_SETTING_CURRENT_VALUES = 0x12;
    public static final short REQ_AVRCP_13_GET_PLAYER_SETTING_VALUE = 0x13;
    public static final short REQ_AVRCP_CT_SET_PLAYER_APP_SETTING_VALUE = 0x14;//play app setting value
    public static final short REQ_AVRCP_CT_GET_PLAYER_APP_SETTING_ATTRIBUTE_TEXT = 0x15;//player app setting attribute text
    public static final short REQ_AVRCP_CT_GET_PLAYER_APP_SETTING_VALUE_TEXT = 0x16;//player app setting value text
    public static final short REQ_AVRCP_CT_INFORM_DISPLAYABLE_CHARSET = 0x17;//inform display char set
    public static final short REQ_AVRCP_CT_INFORM_BATTERY_STATUS_OF_CT = 0x18;//inform battery status of ct
    public static final short REQ_AVRCP_13_GET_ELEMENT_ATTRIBUTES_PLAYING = 0x20;
    public static final short REQ_AVRCP_13_NEXT_GROUP = 0x21;
    public static final short REQ_AVRCP_13_PREVIOUS_GROUP = 0x22;
    public static final short REQ_AVRCP_13_GET_PLAY_STATUS = 0x30;
    public static final short REQ_AVRCP_CT_ABORT_METADATA_RECEIVING = 0x41;

    // event watcher
    public static final short REQ_AVRCP_REGISTER_EVENT_WATCHER = 0x31;
    /**
     * 0x100 is the only request code above 0xFF; every request value in this class is distinct, so
     * any of them can be a switch case.
     */
    public static final short REQ_AVRCP_UNREGISTER_EVENT_WATCHER = 0x100;
    public static final short REQ_AVRCP_14_ADD_TO_NOW_PLAYING = 0x90;
    public static final short REQ_AVRCP_14_SET_ABSOLUTE_VOLUME = 0x50;
    public static final short REQ_AVRCP_14_SET_ADDRESSED_PLAYER = 0x60;
    public static final short REQ_AVRCP_14_SET_BROWSED_PLAYER = 0x70;
    public static final short REQ_AVRCP_14_GET_FOLDER_ITEMS = 0x71;
    public static final short REQ_AVRCP_14_CHANGE_PATH = 0x72;
    public static final short REQ_AVRCP_14_GET_ITEM_ATTRIBUTES = 0x73;
    public static final short REQ_AVRCP_14_PLAY_SELECTED_ITEM = 0x74;
    /**
     * (short)0x80 is 128 with or without the cast, since 128 fits in a short; unlike the byte cast
     * of 0xFF above, no sign change happens.
     */
    public static final short REQ_AVRCP_14_SEARCH = (short)0x80;

    /**
     * Auto-connect values are bit flags 1, 2 and 4 with 0 for disabled, so triggers combine:
     * AUTO_CONNECT_WHEN_BT_ON | AUTO_CONNECT_WHEN_OOR is 5, and an empty mask equals
     * AUTO_CONNECT_DISABLE.
     */
    public static final int AUTO_CONNECT_DISABLE = 0;
    public static final int AUTO_CONNECT_WHEN_BT_ON = 1;
    public static final int AUTO_CONNECT_WHEN_PAIRED = 2;
    public static final int AUTO_CONNECT_WHEN_OOR = 4;



    /**
     * AVRCP event IDs run 0x01 to 0x0d without gaps, so an array of 13 indexed by ID minus 1 has
     * one slot for each.
     */
    public static final byte AVRCP_EVENT_ID_PLAYBACK_STATUS_CHANGED = 0x01;
    public static final byte AVRCP_EVENT_ID_TRACK_CHANGED = 0x02;
    public static final byte AVRCP_EVENT_ID_TRACK_REACHED_END = 0x03;
    public static final byte AVRCP_EVENT_ID_TRACK_REACHED_START = 0x04;
    public static final byte AVRCP_EVENT_ID_PLAYBACK_POS_CHANGED = 0x05;
    public static final byte AVRCP_EVENT_ID_BATT_STATUS_CHANGED = 0x06;
    public static final byte AVRCP_EVENT_ID_SYSTEM_STATUS_CHANGED = 0x07;
    public static final byte AVRCP_EVENT_ID_PLAYER_APPLICATION_SETTING_CHANGED = 0x08;
    public static final byte AVRCP_EVENT_ID_NOW_PLAYING_CONTENT_CHANGED = 0x09;
    public static final byte AVRCP_EVENT_ID_AVAILABLE_PLAYERS_CHANGED = 0x0a;
    public static final byte AVRCP_EVENT_ID_ADDRESSED_PLAYER_CHANGED = 0x0b;
    public static final byte AVRCP_EVENT_ID_UIDS_CHANGED = 0x0c;
    public static final byte AVRCP_EVENT_ID_VOLUME_CHANGED = 0x0d;
    public static final int MAP_TYPE_SMS_GSM = 0;
    public static final int MAP_TYPE_SMS_CDMA = 1;
    public static final int MAP_TYPE_SMS_MMS = 2;
    public static final int MAP_TYPE_SMS_EMAIL = 3;

    /**
     * Send status 0 is success, so a zero-initialised status field reads as success before any
     * result is stored.
     */
    public static final int MAP_SEND_STATUS_SUCCESS = 0;
    public static final int MAP_SEND_STATUS_BAD_PARAMS = 1;
    public static final int MAP_SEND_STATUS_TIME_OUT = 2;

    /**
     * Download results use 0x1 for complete and -1 for fail, so 0 matches none of these four
     * names.
     */
    public static final int MAP_DOWNLOAD_COMPLETE = 0x1;
    public static final int MAP_DOWNLOAD_FAIL     = -1;
    public static final int MAP_DOWNLOAD_BUSY     = 0x2;
    public static final int MAP_DOWNLOAD_INTERRUPT= 0x3;

    public static final int REASON_DOWNLOAD_FULL_CONTENT_COMPLETED = 0x1;
    public static final int REASON_DOWNLOAD_OUTLINE_COMPLETED = 0x2;
    public static final int REASON_DOWNLOAD_SINGLE_MESSAGE_COMPLETED = 0x3;
    public static final int REASON_DOWNLOAD_NEW_MESSAGE_COMPLETED = 0x4;
    /**
     * Failure reasons reuse completion numbers: REASON_DOWNLOAD_FAILED is 2 like
     * OUTLINE_COMPLETED, REASON_DOWNLOAD_TIMEOUT is 3 like SINGLE_MESSAGE_COMPLETED, and
     * REASON_DOWNLOAD_USER_REJECT is 4 like NEW_MESSAGE_COMPLETED, so a reason of 2, 3 or 4
     * matches two names here.
     */
    public static final int REASON_DOWNLOAD_FAILED = 0x2;
    public static final int REASON_DOWNLOAD_USER_REJECT = 0x4;
    public static final int REASON_DOWNLOAD_INTERRUPTED = 0x8;
    public static final int REASON_DOWNLOAD_TIMEOUT = 0x3;
    public static final int REASON_REGISTER_TIMEOUT = 0x7;
    public static final int REASON_UNREGISTER_COMPLETED = 0x9;
    /**
     * Meta error reasons are bytes 0x0, 0x8, 0xa and 0xb; int literals up to 127 assign to a byte
     * without a cast, unlike 0xFF above.
     */
    public static final byte AVRCP_META_ERROR_REASON_ERROR = 0x0;
    public static final byte AVRCP_META_ERROR_REASON_NOT_IMPLEMENTED = 0x8;
    public static final byte AVRCP_META_ERROR_REASON_REJECTED = 0xa;
    public static final byte AVRCP_META_ERROR_REASON_IN_A_STATE = 0xb;
    /**
     * AVRCP_ERROR_CODE_BUSY is 0x100 (256), so these error codes are shorts rather than bytes.
     */
    public static final short AVRCP_ERROR_CODE_INVALID_COMMAND = 0x0;
    public static final short AVRCP_ERROR_CODE_BUSY = 0x100;

    // 文件夹是否可播放
    public static final byte AVRCP_FOLDER_IS_PLAYABLE = 1;
    /**
     * PLAYABLE is 1 and NOT_PLAYABLE 0, so the flag reads as value != 0.
     */
    public static final byte AVRCP_FOLDER_IS_NOT_PLAYABLE = 0;

    // 文件夹内容相关
    public static final byte AVRCP_FOLDER_TYPE_MIXED = 0x00;
    public static final byte AVRCP_FOLDER_TYPE_TITLES = 0x01;
    public static final byte AVRCP_FOLDER_TYPE_ALBUMS = 0x02;
    public static final byte AVRCP_FOLDER_TYPE_ARTISTS = 0x03;
    public static final byte AVRCP_FOLDER_TYPE_GENRES = 0x04;

    // 文件夹向上或者向下
    public static final byte AVRCP_FOLDER_DIRECTION_ID_UP = 0x00;
    public static final byte AVRCP_FOLDER_DIRECTION_ID_DOWN = 0x01;

    // scope约束范围，如文件夹。。。
    public static final byte AVRCP_SCOPE_ID_MEDIA_PLAYER = 0x00;
    public static final byte AVRCP_SCOPE_ID_VFS = 0x01;
    public static final byte AVRCP_SCOPE_ID_SEARCH = 0x02;
    public static final byte AVRCP_SCOPE_ID_NOW_PLAYING = 0x03;

    // browse 的结果
    public static final byte AVRCP_BROWSING_STATUS_OPERATION_SUCCESSFUL = 0x04;
    /**
     * Success is 0x04, not 0; 0x00 is AVRCP_BROWSING_STATUS_INVALID_COMMAND, so a test such as
     * status == 0 matches that error. With the block further down, these statuses give one name to
     * each byte from 0x00 to 0x17 except 0x0f.
     */
    public static final byte AVRCP_BROWSING_STATUS_INTERNAL_ERROR = 0x3;
    public static final byte AVRCP_BROWSING_STATUS_OUT_OF_BOUNDS = 0x0b;
    public static final byte AVRCP_BROWSING_STATUS_NO_RESAULTS = 0x15;

    // browse cause
    public static final int AVRCP_CAUSE_NO_ENTRY = 0x00;
    /**
     * Numerically NO_ENTRY is 0, NEXT_ENTRY 1 and LAST_ENTRY 2; the lines list LAST before NEXT.
     */
    public static final int AVRCP_CAUSE_LAST_ENTRY = 0x02;
    public static final int AVRCP_CAUSE_NEXT_ENTRY = 0x01;

    public static final byte AVRCP_BATTERY_STATUS_ID_NORMAL = 0x00;
    public static final byte AVRCP_BATTERY_STATUS_ID_WARNING = 0x01;
    public static final byte AVRCP_BATTERY_STATUS_ID_CRITICAL = 0x02;
    public static final byte AVRCP_BATTERY_STATUS_ID_EXTERNAL = 0x03;
    public static final byte AVRCP_BATTERY_STATUS_ID_FULL = 0x04;

    // 系统电源状态
    public static final byte AVRCP_SYSTEM_STATUS_ID_POWER_ON = 0x00;
    /**
     * Power states run 0 to 2 with POWER_ON as 0.
     */
    public static final byte AVRCP_SYSTEM_STATUS_ID_POWER_OFF = 0x01;
    public static final byte AVRCP_SYSTEM_STATUS_ID_POWER_UNPLUGGED = 0x02;

    // 媒体设备相关
    public static final byte AVRCP_MEDIA_TYPE_AUDIO = 0x00;
    public static final byte AVRCP_MEDIA_TYPE_VIDEO = 0x01;
    /**
     * Media type is a plain value 0 or 1, while the major player type masks are single bits 1, 2,
     * 4 and 8; a player handling audio and video has mask 0x03, tested with &.
     */
    public static final byte AVRCP_MAJOR_PLAYER_TYPE_MASK_AUDIO = 0x01;
    public static final byte AVRCP_MAJOR_PLAYER_TYPE_MASK_VIDEO = 0x02;
    public static final byte AVRCP_MAJOR_PLAYER_TYPE_MASK_BROADCASTING_AUDIO = 0x04;
    public static final byte AVRCP_MAJOR_PLAYER_TYPE_MASK_BROADCASTING_VIDEO = 0x08;
    /**
     * Subtype masks are bits too: AUDIO_BOOK | PODCAST is 0x03.
     */
    public static final byte AVRCP_PLAYER_SUBTYPE_MASK_AUDIO_BOOK = 0x01;
    public static final byte AVRCP_PLAYER_SUBTYPE_MASK_PODCAST = 0x02;

    // setting 相关
    public static final byte AVRCP_SETTING_ATTRIBUTE_ID_EQUALIZER = 0x01;
    public static final byte AVRCP_SETTING_ATTRIBUTE_ID_REPEAT_MODE = 0x02;
    public static final byte AVRCP_SETTING_ATTRIBUTE_ID_SHUFFLE = 0x03;
    public static final byte AVRCP_SETTING_ATTRIBUTE_ID_SCAN = 0x04;

    /**
     * Setting values start at 1 and repeat across attributes: 0x02 is EQUALIZER_ON, REPEAT_SINGLE,
     * SHUFFLE_ALL and SCAN_ALL, so a value byte names no setting without its attribute ID.
     */
    public static final byte AVRCP_SETTING_VALUE_ID_EQUALIZER_OFF = 0x01;
    public static final byte AVRCP_SETTING_VALUE_ID_EQUALIZER_ON = 0x02;
    public static final byte AVRCP_SETTING_VALUE_ID_REPEAT_OFF = 0x01;
    public static final byte AVRCP_SETTING_VALUE_ID_REPEAT_SINGLE = 0x02;
    public static final byte AVRCP_SETTING_VALUE_ID_REPEAT_ALL = 0x03;
    public static final byte AVRCP_SETTING_VALUE_ID_REPEAT_GROUP = 0x04;
    public static final byte AVRCP_SETTING_VALUE_ID_SHUFFLE_OFF = 0x01;
    /**
     * SHUFFLE_GROUP is declared before SHUFFLE_ALL but holds the larger value; ALL is 2 and GROUP
     * 3, as with SCAN, while REPEAT uses ALL 3 and GROUP 4.
     */
    public static final byte AVRCP_SETTING_VALUE_ID_SHUFFLE_GROUP = 0x03;
    public static final byte AVRCP_SETTING_VALUE_ID_SHUFFLE_ALL = 0x02;
    public static final byte AVRCP_SETTING_VALUE_ID_SCAN_OFF = 0x01;
    public static final byte AVRCP_SETTING_VALUE_ID_SCAN_ALL = 0x02;
    public static final byte AVRCP_SETTING_VALUE_ID_SCAN_GROUP = 0x03;

    public static final short AVRCP_UID_COUNTER_HAS_NO_DATABASE = 0x00;

    /**
     * This block fills the browsing statuses around 0x03, 0x04, 0x0b and 0x15 declared earlier;
     * each value appears once across both blocks.
     */
    public static final byte AVRCP_BROWSING_STATUS_INVALID_COMMAND = 0x00;
    public static final byte AVRCP_BROWSING_STATUS_INVALID_DIRECTION = 0x07;
    public static final byte AVRCP_BROWSING_STATUS_INVALID_SCOPE = 0x0a;
    public static final byte AVRCP_BROWSING_STATUS_UID_CHANGED = 0x05;
    public static final byte AVRCP_BROWSING_STATUS_INVALID_PARAMETER = 0x01;
    public static final byte AVRCP_BROWSING_STATUS_UID_IS_DIRECTORY = 0x0c;
    public static final byte AVRCP_BROWSING_STATUS_RESERVERED = 0x06;
    public static final byte AVRCP_BROWSING_STATUS_PARAMETER_NOT_FOUND = 0x02;
    public static final byte AVRCP_BROWSING_STATUS_NOT_EXIST = 0x09;
    public static final byte AVRCP_BROWSING_STATUS_MEDIA_IN_USE = 0x0d;
    public static final byte AVRCP_BROWSING_STATUS_NOT_DIRECTORY = 0x08;
    public static final byte AVRCP_BROWSING_STATUS_PLAYING_LIST_FULL = 0x0e;
    public static final byte AVRCP_BROWSING_STATUS_SEARCH_NOT_SUPPORT = 0x10;
    public static final byte AVRCP_BROWSING_STATUS_SEARCH_IN_PROGRESS = 0x11;
    public static final byte AVRCP_BROWSING_STATUS_INVALID_PLAYER_ID = 0x12;
    public static final byte AVRCP_BROWSING_STATUS_PLAYER_NOT_ADDRESSED = 0x14;
    public static final byte AVRCP_BROWSING_STATUS_PLAYER_NOT_BROWSABLE = 0x13;
    public static final byte AVRCP_BROWSING_STATUS_NO_AVAILABLE_PLAYERS = 0x16;
    public static final byte AVRCP_BROWSING_STATUS_ADDRESS_PLAYER_CHANGED = 0x17;

    // download state
    public static final int STATE_DOWNLOAD_COMPLETED = 110;
    /**
     * STATE_DOWNLOAD_COMPLETED is 110 and STATE_DOWNLOAD_START 120, the same ints as STATE_READY
     * and STATE_CONNECTING, so an int that may hold either family cannot tell them apart by value.
     */
    public static final int STATE_DOWNLOAD_START = 120;

    //downloading reason
    public static final int MAP_REASON_NONE = 0x0;
    /**
     * MAP reasons run 0 to 8 with NONE as 0; MAP_REASON_DOWNLOAD_FINISH is 5, between the
     * disconnect and failure codes, so finishing cannot be separated from failure by one < or >
     * test, only by ==.
     */
    public static final int MAP_REASON_BAD_PARAMS = 0x1;
    public static final int MAP_REASON_DISCONNECT_FROM_LOCAL = 0x2;
    public static final int MAP_REASON_DISCONNECT_BY_PEER = 0x3;
    public static final int MAP_REASON_INTERRUPT = 0x4;
    public static final int MAP_REASON_DOWNLOAD_FINISH = 0x5;
    public static final int MAP_REASON_PEER_NO_MAP_SERVICE = 0x6;
    public static final int MAP_REASON_TIMEOUT = 0x7;
    public static final int MAP_REASON_DOWNLOAD_FAIL = 0x8;

    /**
     * Delete reasons 0 to 3 reuse the small numbers of the MAP reasons above with other names: 2
     * is MAP_REASON_DISCONNECT_FROM_LOCAL there and MAP_REASON_DELETE_TIME_OUT here.
     */
    public static final int MAP_REASON_DELETE_NONE = 0x0;
    public static final int MAP_REASON_DELETE_BAD_PARAMS = 0x1;
    public static final int MAP_REASON_DELETE_TIME_OUT = 0x2;
    public static final int MAP_REASON_DELETE_FAIL  = 0x3;
    // folder structure enums
    public static final int MAP_FOLDER_STRUCTURE_INBOX = 0x0;
    /**
     * Folder IDs run 0 to 4 with INBOX as 0.
     */
    public static final int MAP_FOLDER_STRUCTURE_SENT = 0x1;
    public static final int MAP_FOLDER_STRUCTURE_DELETED = 0x2;
    public static final int MAP_FOLDER_STRUCTURE_OUTBOX = 0x3;
    public static final int MAP_FOLDER_STRUCTURE_DRAFT = 0x4;

    /**
     * The value 120 carries no unit in this class; the code that reads it fixes how it is used.
     */
    public static final int DEFAULT_DISCOVERABLE_TIMEOUT = 120;

    /******************************************
     ----------------PBAP constants----------------
     ******************************************/
    // PBAP storage
    public static final int PBAP_STORAGE_SIM = 1;
    /**
     * Storage IDs start at 1, so 0 matches no storage name.
     */
    public static final int PBAP_STORAGE_PHONE_MEMORY = 2;
    public static final int PBAP_STORAGE_SPEEDDIAL = 3;
    public static final int PBAP_STORAGE_FAVORITE = 4;
    public static final int PBAP_STORAGE_MISSED_CALLS = 5;
    public static final int PBAP_STORAGE_RECEIVED_CALLS = 6;
    public static final int PBAP_STORAGE_DIALED_CALLS = 7;
    public static final int PBAP_STORAGE_CALL_LOGS = 8;

    // PBAP download errors
    public static final int PBAP_RFCOMM_FAIL = -1;
    /**
     * Download errors are negative (-1 to -3), apart from the positive storage IDs and from
     * PBAP_CLEAN_TABLE_COMPLETE at 99.
     */
    public static final int PBAP_SIM1_UNSUPPORTED = -2;
    public static final int PBAP_PHONE_MEMORY_UNSUPPORTED = -3;
    public static final int PBAP_CLEAN_TABLE_COMPLETE = 99;

    // PBAP number type
    public static final int PBAP_NUMBER_TYPE_NULL = 0;
    /**
     * The number, email, address and photo type groups each give 0 to their NULL name, so an unset
     * int field reads as that group's NULL type.
     */
    public static final int PBAP_NUMBER_TYPE_PREF = 1;
    public static final int PBAP_NUMBER_TYPE_WORK = 2;
    public static final int PBAP_NUMBER_TYPE_HOME = 3;
    public static final int PBAP_NUMBER_TYPE_VOICE = 4;
    public static final int PBAP_NUMBER_TYPE_FAX = 5;
    public static final int PBAP_NUMBER_TYPE_MSG = 6;
    public static final int PBAP_NUMBER_TYPE_CELL = 7;
    public static final int PBAP_NUMBER_TYPE_PAGER = 8;

    // PBAP email type
    public static final int PBAP_EMAIL_TYPE_NULL = 0;
    public static final int PBAP_EMAIL_TYPE_PREF = 1;
    public static final int PBAP_EMAIL_TYPE_INTERNET = 2;
    public static final int PBAP_EMAIL_TYPE_X400 = 3;
    public static final int PBAP_EMAIL_TYPE_WORK = 4;
    public static final int PBAP_EMAIL_TYPE_HOME = 5;

    // PBAP address type
    public static final int PBAP_ADDRESS_TYPE_NULL = 0;
    public static final int PBAP_ADDRESS_TYPE_DOM = 1;
    public static final int PBAP_ADDRESS_TYPE_INTL = 2;
    public static final int PBAP_ADDRESS_TYPE_POSTAL = 3;
    public static final int PBAP_ADDRESS_TYPE_PARCEL = 4;
    public static final int PBAP_ADDRESS_TYPE_WORK = 5;
    public static final int PBAP_ADDRESS_TYPE_HOME = 6;

    // PBAP photo type
    public static final int PBAP_PHOTO_TYPE_NULL = 0;
    public static final int PBAP_PHOTO_TYPE_URI = 1;
    public static final int PBAP_PHOTO_TYPE_URL = 2;
    public static final int PBAP_PHOTO_TYPE_JPEG = 3;
    public static final int PBAP_PHOTO_TYPE_GIF = 4;

    // PBAP vCard property mask
    public static final int PBAP_PROPERTY_MASK_VERSION = 0x1;
    /**
     * Property masks are single bits from 0x1 to 0x10000000 (bit 28), contiguous, so a vCard
     * filter is their OR: FN | N | TEL is 0x2 | 0x4 | 0x80 = 0x86, and all 29 together give
     * 0x1FFFFFFF with the sign bit clear.
     */
    public static final int PBAP_PROPERTY_MASK_FN = 0x2;
    public static final int PBAP_PROPERTY_MASK_N = 0x4;
    public static final int PBAP_PROPERTY_MASK_PHOTO = 0x8;
    public static final int PBAP_PROPERTY_MASK_BDAY = 0x10;
    public static final int PBAP_PROPERTY_MASK_ADR = 0x20;
    public static final int PBAP_PROPERTY_MASK_LABEL = 0x40;
    public static final int PBAP_PROPERTY_MASK_TEL = 0x80;
    public static final int PBAP_PROPERTY_MASK_EMAIL = 0x100;
    public static final int PBAP_PROPERTY_MASK_MAILER = 0x200;
    public static final int PBAP_PROPERTY_MASK_TZ = 0x400;
    public static final int PBAP_PROPERTY_MASK_GEO = 0x800;
    public static final int PBAP_PROPERTY_MASK_TITLE = 0x1000;
    public static final int PBAP_PROPERTY_MASK_ROLE = 0x2000;
    public static final int PBAP_PROPERTY_MASK_LOGO = 0x4000;
    public static final int PBAP_PROPERTY_MASK_AGENT = 0x8000;
    public static final int PBAP_PROPERTY_MASK_ORG = 0x10000;
    public static final int PBAP_PROPERTY_MASK_NOTE = 0x20000;
    public static final int PBAP_PROPERTY_MASK_REV = 0x40000;
    public static final int PBAP_PROPERTY_MASK_SOUND = 0x80000;
    public static final int PBAP_PROPERTY_MASK_URL = 0x100000;
    public static final int PBAP_PROPERTY_MASK_UID = 0x200000;
    public static final int PBAP_PROPERTY_MASK_KEY = 0x400000;
    public static final int PBAP_PROPERTY_MASK_NICKNAME = 0x800000;
    public static final int PBAP_PROPERTY_MASK_CATEGORIES = 0x1000000;
    public static final int PBAP_PROPERTY_MASK_PROID = 0x2000000;
    public static final int PBAP_PROPERTY_MASK_CLASS = 0x4000000;
    public static final int PBAP_PROPERTY_MASK_SORT_STRING = 0x8000000;
    public static final int PBAP_PROPERTY_MASK_TIME_STAMP = 0x10000000;

    // SQL query match position
    public static final int SQL_QUERY_FIND_CONTAIN = 0;
    /**
     * The LIKE_ names match the plain names value for value (0, 1, 2), so either set yields the
     * same int.
     */
    public static final int SQL_QUERY_FIND_HEAD = 1;
    public static final int SQL_QUERY_FIND_TAIL = 2;
    public static final int SQL_QUERY_LIKE_FIND_CONTAIN = 0;
    public static final int SQL_QUERY_LIKE_FIND_HEAD = 1;
    public static final int SQL_QUERY_LIKE_FIND_TAIL = 2;

    /******************************************
     ----------------GATT constants----------------
     ******************************************/
    // GATT service type
    public static final int GATT_SERVICE_TYPE_PRIMARY = 0;
    public static final int GATT_SERVICE_TYPE_SECONDARY = 1;

    // GATT characteristic property
    public static final int GATT_CHARACTERISTIC_PROPERTY_BROADCAST = 0x01;
    /**
     * Characteristic properties are one-byte bit flags 0x01 to 0x80; a readable characteristic
     * that notifies has READ | NOTIFY = 0x12.
     */
    public static final int GATT_CHARACTERISTIC_PROPERTY_READ = 0x02;
    public static final int GATT_CHARACTERISTIC_PROPERTY_WRITE_NO_RESPONSE = 0x04;
    public static final int GATT_CHARACTERISTIC_PROPERTY_WRITE = 0x08;
    public static final int GATT_CHARACTERISTIC_PROPERTY_NOTIFY = 0x10;
    public static final int GATT_CHARACTERISTIC_PROPERTY_INDICATE = 0x20;
    public static final int GATT_CHARACTERISTIC_PROPERTY_SIGNED_WRITE = 0x40;
    public static final int GATT_CHARACTERISTIC_PROPERTY_EXTENDED_PROPS = 0x80;

    // GATT characteristic permission
    public static final int GATT_CHARACTERISTIC_PERMISSION_READ = 0x01;
    /**
     * Read bits sit at 0x01 to 0x04 and write bits from 0x10 to 0x100; 0x100 exceeds a byte, so a
     * combined permission needs an int. READ | WRITE is 0x11.
     */
    public static final int GATT_CHARACTERISTIC_PERMISSION_READ_ENCRYPTED = 0x02;
    public static final int GATT_CHARACTERISTIC_PERMISSION_READ_ENCRYPTED_MITM = 0x04;
    public static final int GATT_CHARACTERISTIC_PERMISSION_WRITE = 0x10;
    public static final int GATT_CHARACTERISTIC_PERMISSION_WRITE_ENCRYPTED = 0x20;
    public static final int GATT_CHARACTERISTIC_PERMISSION_WRITE_ENCRYPTED_MITM = 0x40;
    public static final int GATT_CHARACTERISTIC_PERMISSION_WRITE_SIGNED = 0x80;
    public static final int GATT_CHARACTERISTIC_PERMISSION_WRITE_SIGNED_MITM = 0x100;

    // GATT characteristic write type
    public static final int GATT_CHARACTERISTIC_WRITE_TYPE_NO_RESPONSE = 0x01;
    /**
     * Write types 1, 2 and 4 are distinct bits, with DEFAULT as 2 rather than 0.
     */
    public static final int GATT_CHARACTERISTIC_WRITE_TYPE_DEFAULT = 0x02;
    public static final int GATT_CHARACTERISTIC_WRITE_TYPE_SIGNED = 0x04;

    // GATT descriptor permission
    public static final int GATT_DESCRIPTOR_PERMISSION_READ = 0x01;
    /**
     * Descriptor permissions use the same bit values as the characteristic permissions above, name
     * for name.
     */
    public static final int GATT_DESCRIPTOR_PERMISSION_READ_ENCRYPTED = 0x02;
    public static final int GATT_DESCRIPTOR_PERMISSION_READ_ENCRYPTED_MITM = 0x04;
    public static final int GATT_DESCRIPTOR_PERMISSION_WRITE = 0x10;
    public static final int GATT_DESCRIPTOR_PERMISSION_WRITE_ENCRYPTED = 0x20;
    public static final int GATT_DESCRIPTOR_PERMISSION_WRITE_ENCRYPTED_MITM = 0x40;
    public static final int GATT_DESCRIPTOR_PERMISSION_WRITE_SIGNED = 0x80;
    public static final int GATT_DESCRIPTOR_PERMISSION_WRITE_SIGNED_MITM = 0x100;

    // GATT status
    public static final int GATT_STATUS_SUCCESS = 0x00;
    /**
     * Status 0 is success; named codes run without gaps from 0x01 to 0x11 and again from 0x80 to
     * 0x8e, so a status above 0x11 and below 0x80 matches no name here.
     */
    public static final int GATT_STATUS_INVALID_HANDLE = 0x01;
    public static final int GATT_STATUS_READ_NOT_PERMIT = 0x02;
    public static final int GATT_STATUS_WRITE_NOT_PERMIT = 0x03;
    public static final int GATT_STATUS_INVALID_PDU = 0x04;
    public static final int GATT_STATUS_INSUF_AUTHENTICATION = 0x05;
    public static final int GATT_STATUS_REQ_NOT_SUPPORTED = 0x06;
    public static final int GATT_STATUS_INVALID_OFFSET = 0x07;
    public static final int GATT_STATUS_INSUF_AUTHORIZATION = 0x08;
    public static final int GATT_STATUS_PREPARE_Q_FULL = 0x09;
    public static final int GATT_STATUS_NOT_FOUND = 0x0a;
    public static final int GATT_STATUS_NOT_LONG = 0x0b;
    public static final int GATT_STATUS_INSUF_KEY_SIZE = 0x0c;
    public static final int GATT_STATUS_INVALID_ATTR_LEN = 0x0d;
    public static final int GATT_STATUS_ERR_UNLIKELY = 0x0e;
    public static final int GATT_STATUS_INSUF_ENCRYPTION = 0x0f;
    public static final int GATT_STATUS_UNSUPPORT_GRP_TYPE = 0x10;
    public static final int GATT_STATUS_INSUF_RESOURCE = 0x11;
    public static final int GATT_STATUS_NO_RESOURCES = 0x80;
    public static final int GATT_STATUS_INTERNAL_ERROR = 0x81;
    public static final int GATT_STATUS_WRONG_STATE = 0x82;
    public static final int GATT_STATUS_DB_FULL = 0x83;
    public static final int GATT_STATUS_BUSY = 0x84;
    public static final int GATT_STATUS_ERROR = 0x85;
    public static final int GATT_STATUS_CMD_STARTED = 0x86;
    public static final int GATT_STATUS_ILLEGAL_PARAMETER = 0x87;
    public static final int GATT_STATUS_PENDING = 0x88;
    public static final int GATT_STATUS_AUTH_FAIL = 0x89;
    public static final int GATT_STATUS_MORE = 0x8a;
    public static final int GATT_STATUS_INVALID_CFG = 0x8b;
    public static final int GATT_STATUS_DUP_REG = 0x8c;
    public static final int GATT_STATUS_ALREADY_OPEN = 0x8d;
    public static final int GATT_STATUS_CANCEL = 0x8e;

}
