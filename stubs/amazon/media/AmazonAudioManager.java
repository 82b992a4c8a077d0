// Stand-in for the platform audio manager: Android's AudioManager plus mute, dual-mode capability and the HDMI-out state hint.
package amazon.media;

import android.content.Context;
import android.media.AudioManager;

public class AmazonAudioManager extends AudioManager {

    private static final int ERROR_INVALID_STATE = -22;
    private static final int ERROR_NOT_SUPPORTED = -38;

    private final boolean dualModeAudioCapable;
    private volatile boolean audioMuted;
    private volatile int hdmiOutState = -1;

    /**
     * @param dualModeAudioCapable whether the device can play sound itself as well as over HDMI (a soundbar)
     */
    public AmazonAudioManager(Context context, boolean dualModeAudioCapable) {
        super(context);
        this.dualModeAudioCapable = dualModeAudioCapable;
    }

    public boolean getDualModeAudioCapability() {
        return dualModeAudioCapable;
    }

    /**
     * @param state 1 when HDMI output is active, 0 when not
     * @return 0 when taken, a negative error otherwise
     */
    public int setHdmiOutStateHint(int state) {
        if (!dualModeAudioCapable) {
            return ERROR_NOT_SUPPORTED;
        }
        if (state != 0 && state != 1) {
            return ERROR_INVALID_STATE;
        }
        hdmiOutState = state;
        return 0;
    }

    /** The last HDMI-out state hint taken, -1 before any. */
    public int getHdmiOutStateHint() {
        return hdmiOutState;
    }

    public void setAudioMute(boolean mute) {
        audioMuted = mute;
    }

    public boolean isAudioMuted() {
        return audioMuted;
    }
}
