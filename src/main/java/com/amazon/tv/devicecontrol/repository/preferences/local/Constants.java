/*
 * Holds the SharedPreferences key names and fallback values shared by the local preference
 * implementations in this package.
 */
package com.amazon.tv.devicecontrol.repository.preferences.local;

final class Constants {
    private Constants() {
    }

    /**
     * The four hold-time keys are read as long seconds; the debug implementation never seeds them,
     * so when absent they fall back to remote configuration.
     */
    static final String HOLD_TV_MODE_AFTER_PDC = "hold_tv_mode_after_pdc_seconds";
    static final String HOLD_TV_MODE_AFTER_RC = "hold_tv_mode_after_rc_seconds";
    static final String HOLD_TV_MODE_AFTER_AUDIO = "hold_tv_mode_after_audio_seconds";
    static final String HOLD_TV_MODE_AFTER_VIDEO = "hold_tv_mode_after_video_seconds";
    static final String ENVIRONMENT = "environment";
    static final String STAGE_PROD = "prod";
    static final String STAGE_BETA = "beta";
    static final String STAGE_GAMMA = "gamma";
    static final String USE_METRICS = "use_metrics";
    static final String LONG_PRESS_DETECTION_DELAY = "long_press_detection_delay";

    static final long SLEEP_TIME_SECONDS = 1200;

    /**
     * Used both to seed missing debug keys and as read fallbacks, while the production
     * implementation returns them directly.
     */
    static class Defaults {
        static final String ENVIRONMENT = STAGE_PROD;
        static final boolean USE_METRICS = true;
        static final long LONG_PRESS_DETECTION_DELAY = 400;
    }
}
