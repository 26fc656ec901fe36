/*
 * Reads and writes DVR recording settings through DVRManager. Each setter sends one ControlCmd
 * with execute and discards the reply. Each getter reads a numeric attribute with queryAttr,
 * parses it through a double and maps the DVR's code to the adapter's value. A getter falls back
 * to a default when the value is null, unparsable or an unknown code. The callback field is only
 * stored and returned here.
 */
package com.jallatec.xui.adaptapi.dvr;

import com.jallatec.xui.adaptapi.Tribool;

import jallatec.app.DVRManager;
import jallatec.dvr.protocol.ControlCmd;

public class Settings extends DvrHelper implements ISettings{
    protected IDvrSettingsCallback settingsCallback;

    public Settings(DVRManager dvrManager){
        super(dvrManager);
        this.settingsCallback = null;
    }

    public IDvrSettingsCallback getSettingsCallback(){
        return this.settingsCallback;
    }

    public void setCallback(IDvrSettingsCallback callback){
        this.settingsCallback = callback;
    }

    public int[] getSupportedRecordingDuration(){
        // Returns a new array on each call, holding the only minute values getRecordingDuration
        // can return.
        return new int[]{1, 3, 5};
    }

    public void setRecordingDuration(int duration){
        // The duration is passed on unchanged and the result of execute is ignored, so callers get
        // no success signal.
        this.dvrManager.execute(ControlCmd.getMMI_RecordingDuration(duration));
    }

    // maps the DVR's duration code to minutes, 3 when unknown
    public int getRecordingDuration(){
        int recordDuration = 3;
        try{
            Object obj = dvrManager.queryAttr(1006);
            if( obj != null){
                int duration = Double.valueOf( String.valueOf(obj) ).intValue();
                // Example: code 2 gives 3 minutes. A code outside 1 to 3 keeps the default of 3.
                switch (duration){
                    case 1:
                        recordDuration = 1;
                        break;
                    case 2:
                        recordDuration = 3;
                        break;
                    case 3:
                        recordDuration = 5;
                        break;
                    default:
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

        return recordDuration;
    }

    public void setAudioRecordingCfg(boolean enable){
        this.dvrManager.execute(ControlCmd.getMMI_AudioRecordingCfg(enable));
    }

    public Tribool ifRecordAudio(){
        // Starts indeterminate, so a missing, unparsable or unknown value reports neither yes nor
        // no. Code 1 means no and code 2 means yes.
        Tribool isRecordAudio = Tribool.indeterminate;
        try{
            Object obj = dvrManager.queryAttr(1004);
            if( obj != null){
                int mode = Double.valueOf( String.valueOf(obj) ).intValue();
                switch (mode){
                    case 1:
                        isRecordAudio = Tribool.no;
                        break;
                    case 2:
                        isRecordAudio = Tribool.yes;
                        break;
                    default:
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return isRecordAudio;
    }

    public void setResolutionType(int type){
        this.dvrManager.execute(ControlCmd.getMMI_ResolutionType(type));
    }

    // maps the DVR's resolution code to the adapter's resolution value, 2 when unknown
    public int getResolutionType(){
        int resolutionType = 2;
        try{
            Object obj = dvrManager.queryAttr(1005);
            if( obj != null){
                int type = Double.valueOf( String.valueOf(obj) ).intValue();
                // Codes 1 and 2 are swapped: a reported 2 returns 1, and a reported 1 returns 2,
                // the same value as the default.
                switch (type){
                    case 1:
                        resolutionType = 2;
                        break;
                    case 2:
                        resolutionType = 1;
                        break;
                    default:
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

        return resolutionType;
    }
}
