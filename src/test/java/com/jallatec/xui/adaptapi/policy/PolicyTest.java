/*
 * Tests the policy objects that Policy hands out: stream type per audio function, microphone
 * requests and state, storage volume paths, voice-assistant work modes and window types by code.
 * The mic tests act both through IAudioPolicy and through VoiceManager, which serves as a second
 * mic user. The @After step releases the mic held by mMicCallback and calls
 * unregisterMicStateChange with null, so each test starts from the mic released.
 */
package com.jallatec.xui.adaptapi.policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import jallatec.app.VoiceManager;

@RunWith(RobolectricTestRunner.class)
public class PolicyTest {
    private final Policy mPolicy = Policy.create(RuntimeEnvironment.getApplication());
    private final List<String> mEvents = new ArrayList<>();
    private final IMicResourceCallback mMicCallback = new IMicResourceCallback() {
        @Override
        public void onResume() {
            mEvents.add("resume");
        }

        @Override
        public void onAbort(int type) {
            mEvents.add("abort " + type);
        }
    };

    @After
    public void releaseMic() {
        mPolicy.getAudioPolicy().releaseMic(mMicCallback);
        mPolicy.getAudioPolicy().unregisterMicStateChange(null);
    }

    @Test
    public void streamTypeForEachAudioFunction() {
        IAudioPolicy audio = mPolicy.getAudioPolicy();
        String[] functions = {IAudioPolicy.FUNCTION_AUDIO_ASSISTANT, IAudioPolicy.FUNCTION_RADIO_FM,
                IAudioPolicy.FUNCTION_RADIO_AM, IAudioPolicy.FUNCTION_BLUETOOTH_HFP,
                IAudioPolicy.FUNCTION_NAVIGATION_GUIDE, IAudioPolicy.FUNCTION_NAVIGATION_TURN_HINT,
                IAudioPolicy.FUNCTION_TTS, IAudioPolicy.FUNCTION_AUX, IAudioPolicy.FUNCTION_CALL_ECALL,
                IAudioPolicy.FUNCTION_CALL_ONCALL, IAudioPolicy.FUNCTION_CALL_ICALL,
                IAudioPolicy.FUNCTION_CALL_BCALL, "radio_fm"};
        // Expected types match the functions by position. The raw string "radio_fm" is expected to
        // give 15, the same as FUNCTION_AUDIO_ASSISTANT, and not 11 like FUNCTION_RADIO_FM.
        int[] streams = {15, 11, 10, 0, 12, 13, 9, 14, 16, 17, 18, 19, 15};
        for (int i = 0; i < functions.length; i++) {
            // The function name is the assertion message, so a failure names the entry that
            // differed.
            assertEquals(functions[i], streams[i], audio.getAudioStreamTypeForFunction(functions[i]));
        }
    }

    @Test
    public void micRequestReleaseAndState() {
        IAudioPolicy audio = mPolicy.getAudioPolicy();
        List<Integer> states = new ArrayList<>();
        assertTrue(audio.registerMicStateChange(states::add));
        assertTrue(audio.requestMic(IAudioPolicy.REQUEST_TYPE_RECORD, mMicCallback));
        assertEquals(IAudioPolicy.MIC_STATE_HOLD, audio.getMicState());
        assertTrue(audio.releaseMic(mMicCallback));
        assertEquals(IAudioPolicy.MIC_STATE_IDLE, audio.getMicState());

        VoiceManager voice = VoiceManager.get(RuntimeEnvironment.getApplication());
        // takeMic and giveMicBack through VoiceManager are expected to drive the same state and
        // listener, so states collects HOLD and IDLE twice.
        voice.takeMic(IAudioPolicy.REQUEST_TYPE_ECALL);
        assertEquals(IAudioPolicy.MIC_STATE_HOLD, audio.getMicState());
        voice.giveMicBack();
        assertEquals(IAudioPolicy.MIC_STATE_IDLE, audio.getMicState());
        assertEquals(List.of(IAudioPolicy.MIC_STATE_HOLD, IAudioPolicy.MIC_STATE_IDLE, IAudioPolicy.MIC_STATE_HOLD,
                IAudioPolicy.MIC_STATE_IDLE), states);
    }

    @Test
    public void previousMicHolderIsAborted() {
        List<String> otherApp = new ArrayList<>();
        VoiceManager.MicResourceCallback other = new VoiceManager.MicResourceCallback() {
            @Override
            public void onResume() {
            }

            @Override
            public void onAbort(int type) {
                otherApp.add("abort " + type);
            }
        };
        VoiceManager voice = VoiceManager.get(RuntimeEnvironment.getApplication());
        voice.requestMic(IAudioPolicy.REQUEST_TYPE_SYSTEM, other);
        // Taking the mic through IAudioPolicy is expected to abort the earlier VoiceManager
        // holder, whose onAbort receives 2.
        mPolicy.getAudioPolicy().requestMic(IAudioPolicy.REQUEST_TYPE_CALL, mMicCallback);
        assertEquals(List.of("abort 2"), otherApp);

        // The eCall take is expected to abort mMicCallback with 0, and giving the mic back then
        // calls its onResume.
        voice.takeMic(IAudioPolicy.REQUEST_TYPE_ECALL);
        voice.giveMicBack();
        assertEquals(List.of("abort 0", "resume"), mEvents);
    }

    @Test
    public void storageVolumes() {
        IStoragePolicy storage = mPolicy.getStoragePolicy();
        // Every volume from the first USB constant up to VOLUME_GKUI_PRIVATE_COMMON must have a
        // path ending in its own name. Codes 1 to 5 must give five distinct paths, and codes 6 and
        // 0 give null.
        for (int volume = IStoragePolicy.VOLUME_USB_FLASH_DISK_1; volume <= IStoragePolicy.VOLUME_GKUI_PRIVATE_COMMON; volume++) {
            String path = storage.getVolumeFullPath(volume);
            assertTrue(path.endsWith("/" + storage.getVolumeName(volume)));
        }
        assertEquals(5, java.util.stream.IntStream.rangeClosed(1, 5)
                .mapToObj(storage::getVolumeFullPath).distinct().count());
        assertNull(storage.getVolumeFullPath(6));
        assertNull(storage.getVolumeName(0));
    }

    @Test
    public void voiceAssistantWorkMode() {
        IVoiceAssistantPolicy voiceAssistant = mPolicy.getVoiceAssistantPolicy();
        VoiceManager voice = VoiceManager.get(null);
        for (int mode = IVoiceAssistantPolicy.WORK_MODE_RAW_RECORD; mode <= IVoiceAssistantPolicy.WORK_MODE_VOICE_WAKEUP; mode++) {
            assertEquals(mode, voiceAssistant.setWorkMode(mode));
            assertEquals(mode, voice.getMode());
        }
        // Mode 4 is rejected with -1 and leaves VoiceManager in the last mode set, which is the
        // wake-up mode the loop ended on.
        assertEquals(-1, voiceAssistant.setWorkMode(4));
        assertEquals(IVoiceAssistantPolicy.WORK_MODE_VOICE_WAKEUP, voice.getMode());
        assertEquals(8, voiceAssistant.getTTSPCMVolume());
        assertEquals(4, voiceAssistant.getWakeID());
    }

    @Test
    public void windowTypeByCode() {
        IWindowManagerPolicy windows = mPolicy.getWindowManagerPolicy();
        // Code 6 gives 1506 while code 23 gives 2516, so no single offset maps codes to types.
        // Code 7 has no mapping and gives -1.
        assertEquals(1506, windows.getWindowTypeByCode(6));
        assertEquals(2518, windows.getWindowTypeByCode(42));
        assertEquals(2516, windows.getWindowTypeByCode(23));
        assertEquals(2566, windows.getWindowTypeByCode(66));
        assertEquals(-1, windows.getWindowTypeByCode(7));
    }
}
