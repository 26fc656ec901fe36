/*
 * Singleton implementation of Dvr that holds one DVRManager and builds the Settings, Operation and
 * Ota objects around it. The manager reports device events through one DVRSignalCB. That callback
 * reads each attribute change or async result, turns it into calls on the listeners registered
 * with Operation and Settings, or passes OTA messages on to Ota. A caller gets the instance
 * through create, and all three sub-objects share the same manager.
 */
package com.jallatec.xui.adaptapi.dvr;

import android.content.Context;
import android.util.Log;

import com.jallatec.xui.adaptapi.dvr.ota.IOta;
import com.jallatec.xui.adaptapi.dvr.ota.Ota;

import jallatec.app.DVRManager;
import jallatec.dvr.protocol.DVRMessage;
import jallatec.dvr.protocol.DVRSignalCB;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DvrImp extends Dvr {

    private static final String TAG = "DvrImp";
    /**
     * Filled by the first create call that has a non-null context, and kept for the life of the
     * process.
     */
    private static DvrImp instance;
    /**
     * Keeps only the application context, and holds it weakly so that this static singleton
     * doesn't keep it alive.
     */
    protected WeakReference<Context> contextWeakReference;
    protected DVRManager dvrManager;
    private IOperation operation;
    private Ota ota;
    private ISettings settings;
    /**
     * Both callback methods cast operation and settings to their concrete classes to reach the
     * listener getters, so those fields must hold Operation and Settings objects.
     */
    private final DVRSignalCB signalCB = new DVRSignalCB() {
        @Override
        public void onDeviceAttributeChanged(List<DVRMessage> msgs) {
            // Both listeners are read once per batch, before the loop, so a listener set while a
            // batch is being handled takes effect from the next batch.
            Operation operation = (Operation) DvrImp.this.operation;
            IOperation.IOperationCallback operationCallback = operation.getOperationCallback();
            Settings settings = (Settings) DvrImp.this.settings;
            ISettings.IDvrSettingsCallback settingsCallback = settings.getSettingsCallback();

            // A null batch does nothing, and commands not listed in the switch are skipped.
            if (msgs != null) {
                for (DVRMessage message : msgs) {
                    // 操作收到回调
                    Log.i(TAG, "onDeviceAttributeChanged(" + message.getCmd() + ") = " + message.getParam());
                    switch (message.getCmd()) {
                        case 1001: {
                            if (operationCallback != null) {
                                // The raw numeric param is truncated to int and then converted
                                // with Operation's helper before the listener sees it.
                                int mode = Operation.convertDVRMode((int) message.getParamNum());
                                operationCallback.onMode(mode);
                            }

                            break;
                        }
                        case 1002: {
                            if (operationCallback != null) {
                                int sdcardStatus = Operation.convertSdcardStatus((int) message.getParamNum());
                                operationCallback.onSdcardStatus(sdcardStatus);
                            }

                            break;
                        }
                        case 1003: {
                            DvrImp.this.ota.onDeviceAttributeChanged(message);

                            break;
                        }
                        case 1004: {
                            if (settingsCallback != null) {
                                // Only a param equal to exactly 2.0 reports true; 1.0, 0.0 or any
                                // other value reports false.
                                boolean open = message.getParamNum() == 2.0;
                                settingsCallback.onRecordAudioCfg(open);
                            }

                            break;
                        }
                        // Whichever of the two attributes changes, both are queried fresh from the
                        // manager, so the listener always gets the current pair together.
                        case 2005:
                        case 2006: {
                            if (operationCallback != null) {
                                int currentPage = 0;
                                int pageSize = 0;
                                Object numberCurrentPage = DvrImp.this.dvrManager.queryAttr(2006);
                                if (numberCurrentPage != null) {
                                    // The attribute comes back as an Object, so it goes through
                                    // its string form into a double and is truncated, e.g. "3.0"
                                    // gives 3. An attribute that is absent leaves 0.
                                    currentPage = Double.valueOf(String.valueOf(numberCurrentPage)).intValue();
                                }
                                Object numberBrowsingPageCount = DvrImp.this.dvrManager.queryAttr(2005);
                                if (numberBrowsingPageCount != null) {
                                    pageSize = Double.valueOf(String.valueOf(numberBrowsingPageCount)).intValue();
                                }
                                operationCallback.onBrowsingPageChanged(currentPage, pageSize);
                            }

                            break;
                        }
                        case 2003: {
                            // 返回值为当前页下文件个数
                            if (operationCallback != null && message.isParamNumber()) {
                                List<IDvrFile> files = new ArrayList<>();
                                // Mode 64 gives normal videos and 512 gives photos. Any other mode
                                // falls back to emergency videos.
                                int currentMode = DvrImp.this.operation.getCurrentMode();
                                int defaultType = IDvrFile.FILE_TYPE_EMERGENCY_VIDEO;
                                // 64: 视频浏览模式, 512: 照片浏览模式
                                if (currentMode == 64) {
                                    defaultType = IDvrFile.FILE_TYPE_NORMAL_VIDEO;
                                } else if (currentMode == 512) {
                                    defaultType = IDvrFile.FILE_TYPE_PHOTO;
                                }
                                // The message carries only a count, so the entries are
                                // placeholders with sequential ids from "1". With a count of 3 in
                                // mode 64 this builds three DvrVideoFile entries, "1", "2" and
                                // "3", each of type FILE_TYPE_NORMAL_VIDEO.
                                for (int i = 0; i < message.getParamNum(); i++) {
                                    Log.i(TAG, "onBrowsingFiles = " + message.getParam());
                                    IDvrFile dvrFile;
                                    String id = String.valueOf(i + 1);
                                    if (defaultType == IDvrFile.FILE_TYPE_PHOTO) {
                                        dvrFile = new DvrPhotoFile(id);
                                    } else {
                                        dvrFile = new DvrVideoFile(id, defaultType);
                                    }
                                    files.add(dvrFile);
                                }
                                operationCallback.onBrowsingFiles(files);
                            }

                            break;
                        }
                        default:
                            break;
                    }
                }
            }
        }

        @Override
        public void onAsynExecuteResult(int param, int cmd, String result) {
            Log.i(TAG, "onAsynExecuteResult: param = " + result + ", result = " + param + ", cmd = " + cmd);

            Operation operation = (Operation) DvrImp.this.operation;
            IOperation.IOperationCallback operationCallback = operation.getOperationCallback();
            Settings settings = (Settings) DvrImp.this.settings;
            ISettings.IDvrSettingsCallback settingsCallback = settings.getSettingsCallback();

            // The cmd chooses the listener method, and the status param is passed on unchanged.
            // Settings events never come through this path.
            switch (cmd) {
                case 6: {
                    if (operationCallback != null) {
                        operationCallback.onBackToHomeStatus(param);
                    }

                    break;
                }
                case 4: {
                    if (operationCallback != null) {
                        operationCallback.onFactoryResetStatus(param);
                    }

                    break;
                }
                case 1008: {
                    if (operationCallback != null) {
                        operationCallback.onSwitchPageStatus(param);
                    }

                    break;
                }
                case 1001: {
                    if (operationCallback != null) {
                        operationCallback.onChangeModeStatus(param);
                    }

                    break;
                }
                case 5: {
                    if (operationCallback != null) {
                        operationCallback.onSdcardFormattingStatus(param);
                    }

                    break;
                }
                case 1009: {
                    if (operationCallback != null && result != null) {
                        // The result string is parsed as a double and truncated, e.g. "11.0" gives
                        // 11 and reports a delete status. A string that isn't a number makes
                        // Double.valueOf throw NumberFormatException.
                        Double doubleResult = Double.valueOf(result);
                        int resultInt = doubleResult.intValue();
                        switch (resultInt) {
                            case 9: {
                                operationCallback.onCaptureStatus(param, null);

                                break;
                            }
                            case 11: {
                                operationCallback.onDeleteFilesStatus(param);

                                break;
                            }
                            case 12: {
                                operationCallback.onDeleteAllFilesStatus(param);

                                break;
                            }
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17: {
                                operationCallback.onPlayStatus(null, param);

                                break;
                            }
                            // Results 1 to 7 all report through the same mode-change status as cmd
                            // 1001, and values outside the listed cases are ignored.
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7: {
                                operationCallback.onChangeModeStatus(param);

                                break;
                            }
                            case 10: {
                                operationCallback.onMoveVideosToEmergencyVideoPartitionStatus(param);

                                break;
                            }
                            default:
                                break;
                        }
                    }

                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Private so that the only way in is create.
     */
    private DvrImp(Context context) {
        contextWeakReference = new WeakReference<>(context.getApplicationContext());
        dvrManager = DVRManager.get(context);
        // All three sub-objects are built before the callback is registered, because the callback
        // dereferences them as soon as an event arrives.
        settings = new Settings(dvrManager);
        operation = new Operation(dvrManager);
        ota = new Ota(dvrManager);
        dvrManager.registerCallback(signalCB);
    }

    /**
     * The context only matters for the first call that creates the instance. Later contexts are
     * ignored.
     */
    public static Dvr create(Context context) {
        if (context != null) {
            if (instance == null) {
                instance = new DvrImp(context);
            }
        }
        // Returns null when no instance exists yet and the context is null.
        return instance;
    }

    @Override
    public IOperation getOperation() {
        return operation;
    }

    @Override
    public IOta getOta() {
        return ota;
    }

    @Override
    public ISettings getSettings() {
        return settings;
    }
}
