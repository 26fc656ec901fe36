/*
 * Drives a DVR through DVRManager: most methods build one ControlCmd, send it with
 * dvrManager.execute and return isSucceed's verdict on the reply, while the getters read numeric
 * attributes with queryAttr and translate the DVR's codes into the adapter's values. Commands on
 * chosen files take three steps in order: a select-file command with the file indices, a 50 ms
 * pause, then the action command, which is sent only if the selection succeeded. The two static
 * converters turn raw mode and sdcard codes into adapter values, and changeMode maps in the other
 * direction with coarser groups. The callback field is only stored and returned here.
 */
package com.jallatec.xui.adaptapi.dvr;

import jallatec.app.DVRManager;
import jallatec.dvr.protocol.ControlCmd;

import java.util.ArrayList;
import java.util.List;

public class Operation extends DvrHelper implements IOperation{
    /**
     * Starts null from the constructor, is set by setCallback and read back by
     * getOperationCallback; no method in this class invokes it.
     */
    protected IOperationCallback operationCallback;

    // maps the DVR's mode code to the single-bit mode value, 1 when unknown
    static public int convertDVRMode(Integer mode){
        int modeInt = 1;
        // Codes 0 to 12 give 1 shifted left by the code, e.g. 3 gives 8, 10 (playing) gives 1024
        // and 11 (paused) gives 2048; 90 gives 8192. Any other code yields 1, the same as code 0.
        // A null mode throws NullPointerException when unboxed.
        switch (mode){
            case 0:
                modeInt = 1;
                break;
            case 1:
                modeInt = 2;
                break;
            case 2:
                modeInt = 4;
                break;
            case 3:
                modeInt = 8;
                break;
            case 4:
                modeInt = 16;
                break;
            case 5:
                modeInt = 32;
                break;
            case 6:
                modeInt = 64;
                break;
            case 7:
                modeInt = 128;
                break;
            case 8:
                modeInt = 256;
                break;
            case 9:
                modeInt = 512;
                break;
            case 10:
                modeInt = 1024;
                break;
            case 11:
                modeInt = 2048;
                break;
            case 12:
                modeInt = 4096;
                break;
            case 90:
                modeInt = 8192;
                break;
            default:
        }
        return modeInt;
    }

    // maps the DVR's sdcard status code to the adapter's status value, 1 when unknown
    static public int convertSdcardStatus(Integer status){
        // Codes 0 to 6 map to 1 to 7 by adding one, so 4 gives 5, and 99 gives 8. Any other code
        // returns 1, the same as code 0, so the two cannot be told apart. A null status throws
        // NullPointerException on unboxing.
        int statusInt = 1;
        switch (status){
            case 0:
                statusInt = 1;
                break;
            case 1:
                statusInt = 2;
                break;
            case 2:
                statusInt = 3;
                break;
            case 3:
                statusInt = 4;
                break;
            case 4:
                statusInt = 5;
                break;
            case 5:
                statusInt = 6;
                break;
            case 6:
                statusInt = 7;
                break;
            case 99:
                statusInt = 8;
                break;
            default:
        }

        return statusInt;
    }

    public Operation(DVRManager dvrManager){
        super(dvrManager);
        this.operationCallback = null;
    }

    public IOperationCallback getOperationCallback(){
        return this.operationCallback;
    }

    public void setCallback(IOperationCallback callback){
        this.operationCallback = callback;
    }

    public boolean pause(){
        // Each single-command method has this shape: build the command, execute it, and return
        // isSucceed's verdict on the reply.
        return isSucceed(this.dvrManager.execute(ControlCmd.getMMI_Pause()));
    }

    public boolean play(){
        return isSucceed(this.dvrManager.execute(ControlCmd.getMMI_Play()));
    }

    public boolean naviDown(){
        return isSucceed(this.dvrManager.execute(ControlCmd.getMMI_NaviDown()));
    }

    public boolean naviUp(){
        return isSucceed(this.dvrManager.execute(ControlCmd.getMMI_NaviUp()));
    }

    public boolean naviLeft(){
        return isSucceed(this.dvrManager.execute(ControlCmd.getMMI_NaviLeft()));
    }

    public boolean naviRight(){
        return isSucceed(this.dvrManager.execute(ControlCmd.getMMI_NaviRight()));
    }

    // maps the single-bit mode value to the DVR's control mode code
    public boolean changeMode(int dvrMode){
        int mode;
        // Not the inverse of convertDVRMode: 1 and 2 both send 1, and 8, 16 and 32 all send 3.
        // Values 1024, 2048, 4096, 8192 and any value that is not a single bit fall to the default
        // and send 1.
        switch (dvrMode){
            case 1:
                mode = 1;
                break;
            case 2:
                mode = 1;
                break;
            case 4:
                mode = 2;
                break;
            case 8:
                mode = 3;
                break;
            case 16:
                mode = 3;
                break;
            case 32:
                mode = 3;
                break;
            case 64:
                mode = 4;
                break;
            case 128:
                mode = 5;
                break;
            case 256:
                mode = 6;
                break;
            case 512:
                mode = 7;
                break;
            default:
                mode = 1;
        }

        // Example: changeMode(16) sends code 3, the same as 8 or 32, so a later getCurrentMode
        // need not return 16.
        return isSucceed(this.dvrManager.execute(ControlCmd.getMMI_ChangeMode(mode)));
    }

    public boolean factoryReset(){
        return isSucceed(this.dvrManager.execute(ControlCmd.getMMI_ResetFactorySetting()));
    }

    public boolean formatSdcard(){
        return isSucceed(this.dvrManager.execute(ControlCmd.getMMI_FormatSdcard()));
    }

    public boolean deleteAllFiles(){
        return isSucceed(this.dvrManager.execute(ControlCmd.getMMI_DeleteAllFiles()));
    }

    public boolean deleteAllFilesWithType(int type){
        return isSucceed(this.dvrManager.execute(ControlCmd.getMMI_DeleteAllFiles()));
    }

    public boolean rotatePhoto(int rotation){
        // Only rotation 1 turns clockwise; every other value, including 0 and negatives, turns
        // anticlockwise.
        if( rotation == 1){
            return isSucceed(this.dvrManager.execute(ControlCmd.getMMI_PhotoRotateClockwise()));
        }else{
            return isSucceed(this.dvrManager.execute(ControlCmd.getMMI_PhotoRotateAntiClockwise()));
        }
    }

    public boolean rotatePhoto(IDvrPhotoFile file, int rotation){
        return false;
    }

    /**
     * The page number is passed to the command unchanged.
     */
    public boolean browsePage(int page){
        return isSucceed(this.dvrManager.execute(ControlCmd.getMMI_BrowsePage(page)));
    }

    public boolean browseFirstPage(){
        return isSucceed(this.dvrManager.execute(ControlCmd.getMMI_BrowseFirstPage()));
    }

    public boolean browseLastPage(){
        return isSucceed(this.dvrManager.execute(ControlCmd.getMMI_BrowseLastPage()));
    }

    public boolean browseNextPage(){
        return isSucceed(this.dvrManager.execute(ControlCmd.getMMI_BrowseNextPage()));
    }

    public boolean browsePreviousPage(){
        return isSucceed(this.dvrManager.execute(ControlCmd.getMMI_BrowsePreviousPage()));
    }

    public boolean deleteFiles(List<IDvrFile> files){
        boolean status = false;
        // Collects each file's id as an int once, in first-seen order, so a file listed twice is
        // selected only once.
        ArrayList<Integer> indexList = new ArrayList<>();
        for(IDvrFile aFile : files){
            int index = Integer.valueOf(aFile.getId());
            if( !indexList.contains(index) ){
                indexList.add(index);
            }
        }
        // An empty list sends no command and returns false.
        if( indexList.size() > 0 ){
            status = isSucceed(this.dvrManager.execute(ControlCmd.getMMI_SelectFile(indexList)));
        }
        if( status ){
            try {
                // The 50 ms wait separates the selection from the delete command. An interruption
                // ends the wait early, and the delete is still sent.
                Thread.sleep(50);
            }catch (InterruptedException ex){
            }
            // The delete result replaces the selection result, so true means both commands
            // succeeded.
            status = isSucceed(this.dvrManager.execute(ControlCmd.getMMI_DeleteFiles()));
        }
        return status;
    }

    public boolean lockFile(IDvrFile file){
        return false;
    }

    public boolean unlockFile(IDvrFile file){
        return false;
    }

    public boolean moveVideosToEmergencyVideoPartition(List<IDvrVideoFile> files){
        boolean status = false;
        // Runs the same select, wait and act sequence as deleteFiles, ending with the
        // move-to-emergency command instead of the delete.
        ArrayList<Integer> indexList = new ArrayList<>();
        for(IDvrVideoFile aFile : files){
            int index = Integer.valueOf(aFile.getId());
            if( !indexList.contains(index) ){
                indexList.add(index);
            }
        }
        if( indexList.size() > 0 ){
            status = isSucceed(this.dvrManager.execute(ControlCmd.getMMI_SelectFile(indexList)));
        }
        if( status ){
            try {
                Thread.sleep(50);
            }catch (InterruptedException ex){
            }
            status = isSucceed(this.dvrManager.execute(ControlCmd.getMMI_MoveToEmergency()));
        }
        return status;
    }

    public boolean play(IDvrFile file){
        boolean status = false;
        ArrayList<Integer> indexList = new ArrayList<>();
        // Only this one file's id is selected before play is sent.
        int aIndex = Integer.valueOf(file.getId());
        indexList.add(aIndex);
        if( indexList.size() > 0 ){
            status = isSucceed(this.dvrManager.execute(ControlCmd.getMMI_SelectFile(indexList)));
        }
        if( status ){
            try {
                Thread.sleep(50);
            }catch (InterruptedException ex){
            }
            status = isSucceed(this.dvrManager.execute(ControlCmd.getMMI_Play()));
        }
        return status;
    }

    public boolean playNext(){
        return isSucceed(this.dvrManager.execute(ControlCmd.getMMI_PlayNext()));
    }

    public boolean playPrevious(){
        return isSucceed(this.dvrManager.execute(ControlCmd.getMMI_PlayPrevious()));
    }

    public boolean backToHome(){
        return isSucceed(this.dvrManager.execute(ControlCmd.getMMI_BackToHome()));
    }

    public boolean exitPlay(){
        return isSucceed(this.dvrManager.execute(ControlCmd.getMMI_ExitPlay()));
    }

    public boolean replay(){
        return isSucceed(this.dvrManager.execute(ControlCmd.getMMI_Replay()));
    }

    public boolean capture(){
        return isSucceed(this.dvrManager.execute(ControlCmd.getMMI_Capture()));
    }

    public int getPageCount(){
        int count = 0;

        try{
            Object obj = dvrManager.queryAttr(2005);
            if( obj != null){
                // The attribute is read through its string form as a double and truncated, so 12,
                // "12" or "12.0" all give 12. A null value keeps 0, and an unparsable one is
                // caught and also leaves 0.
                count = Double.valueOf( String.valueOf(obj) ).intValue();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

        return count;
    }

    // @return   1 - file playing, 2 - file playing paused, 0 - not in playing state
    public int getPlayingStatus(){
        int status = 0;

        try{
            // Reads attribute 1001, the same one getCurrentMode passes to convertDVRMode. Here
            // only codes 10 and 11 count, and any other code, a null value or a parse failure
            // gives 0.
            Object obj = dvrManager.queryAttr(1001);
            if( obj != null){
                int state = Double.valueOf( String.valueOf(obj) ).intValue();
                switch (state){
                    case 10:        // play
                        status = 1;
                        break;
                    case 11:        // pause
                        status = 2;
                        break;
                    default:
                        status = 0;
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

        return status;
    }

    public int getCurrentMode(){
        int mode = 1;

        try{
            Object obj = dvrManager.queryAttr(1001);
            if( obj != null){
                int dvrMode = Double.valueOf( String.valueOf(obj) ).intValue();
                // Example: a reported 3.0 parses to 3 and converts to 8. A null or unparsable
                // value leaves the default 1.
                mode = convertDVRMode(dvrMode);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

        return mode;
    }

    public int getSdcardStatus(){
        int status = 1;

        try{
            Object obj = dvrManager.queryAttr(1002);
            if( obj != null){
                int sdcardStatus = Double.valueOf( String.valueOf(obj) ).intValue();
                // Example: a reported 99 returns 8. A null value, a parse failure or an unknown
                // code returns 1.
                status = convertSdcardStatus(sdcardStatus);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

        return status;
    }
}
