/*
 * Maps a JSON configuration document onto one root object with six nested sections: dual mode hold
 * and debounce times, IR timings, CEC timings, feature flags, tracking period and a device type
 * allow list. Gson fills fields by the key in each @SerializedName, and each field starts with a
 * default, so a key absent from the JSON keeps its default. Lombok generates the public getters
 * and the toString methods. Setters are package-private on the root and on the dual mode, IR and
 * CEC sections, and public on the other three sections.
 */
package com.amazon.tv.devicecontrol.arcus;

import com.amazon.tv.devicecontrol.dart.Constants;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@ToString
public class ArcusConfiguration {

  /**
   * Each section starts as a fresh instance, so its getter returns a non-null object even when the
   * JSON leaves that section out.
   */
  @Setter(AccessLevel.PACKAGE)
  @SerializedName("dual_mode")
  private DualModeConfiguration dualModeConfiguration = new DualModeConfiguration();

  @Setter(AccessLevel.PACKAGE)
  @SerializedName("ir_timings")
  private IrTimings irTimings = new IrTimings();

  @Setter(AccessLevel.PACKAGE)
  @SerializedName("cec_timings")
  private CecTimings cecTimings = new CecTimings();

  @Setter(AccessLevel.PACKAGE)
  @SerializedName("feature_flags")
  private FeatureFlags featureFlags = new FeatureFlags();

  @Setter(AccessLevel.PACKAGE)
  @SerializedName("find_my")
  private FindMy findMy = new FindMy();

  @Setter(AccessLevel.PACKAGE)
  private Dart dart = new Dart();

  @Getter
  @ToString
  public static class DualModeConfiguration {

    /**
     * The constants are ints while the fields are longs, so each default is widened when it is
     * assigned.
     */
    static final int DEFAULT_AUDIO_HOLD_TV_SECONDS = 600;  // 10 min
    static final int DEFAULT_AUDIO_START_DEBOUNCE_MS = 60000;  // 1 min
    /**
     * 20 * 60 is 1200 seconds, the same value as the video default.
     */
    static final int DEFAULT_PDC_HOLD_TV_SECONDS = 20 * 60;  // 20 min
    static final int DEFAULT_RC_HOLD_TV_SECONDS = 30;
    static final int DEFAULT_VIDEO_HOLD_TV_SECONDS = 1200;  // 20 min
    static final int DEFAULT_VIDEO_START_DEBOUNCE_MS = 30000;  // 30 sec

    @SerializedName("pdc_hold_tv_mode_seconds")
    @Setter(AccessLevel.PACKAGE)
    private long pdcHoldTvMode = DEFAULT_PDC_HOLD_TV_SECONDS;

    @SerializedName("rc_hold_tv_mode_seconds")
    @Setter(AccessLevel.PACKAGE)
    private long rcHoldTvMode = DEFAULT_RC_HOLD_TV_SECONDS;

    @SerializedName("audio_hold_tv_mode_seconds")
    @Setter(AccessLevel.PACKAGE)
    private long audioHoldTvMode = DEFAULT_AUDIO_HOLD_TV_SECONDS;

    @SerializedName("video_hold_tv_mode_seconds")
    @Setter(AccessLevel.PACKAGE)
    private long videoHoldTvMode = DEFAULT_VIDEO_HOLD_TV_SECONDS;

    @SerializedName("video_start_debounce_ms")
    @Setter(AccessLevel.PACKAGE)
    private long videoStartDebounceMs = DEFAULT_VIDEO_START_DEBOUNCE_MS;

    @SerializedName("audio_start_debounce_ms")
    @Setter(AccessLevel.PACKAGE)
    private long audioStartDebounceMs = DEFAULT_AUDIO_START_DEBOUNCE_MS;

    /**
     * Defaults to an empty map, so a lookup for a provider that has no entry returns null from the
     * map.
     */
    @SerializedName("providers_enabled_status")
    @Setter(AccessLevel.PACKAGE)
    private Map<String, Boolean> providersEnabledStatus = new HashMap<>();
  }

  @Getter
  @ToString
  public static class IrTimings {

    static final int DEFAULT_BSCS_TOGGLE_SEPARATION_MS = 250;
    /**
     * Both volume separation defaults are 0, so the two volume IR fields start at zero until the
     * JSON supplies a value.
     */
    static final int DEFAULT_VOLUME_IR_EXTENDED_SEPARATION_TIME = 0;
    static final int DEFAULT_VOLUME_IR_SEPARATION_TIME = 0;

    @SerializedName("burst_volume_ir_separation_time")
    @Setter(AccessLevel.PACKAGE)
    private long burstVolumeIrSeparationTime = DEFAULT_VOLUME_IR_SEPARATION_TIME;

    @SerializedName("blast_volume_ir_extended_separation_time")
    @Setter(AccessLevel.PACKAGE)
    private long blastVolumeIrExtendedSeparationTime =
        DEFAULT_VOLUME_IR_EXTENDED_SEPARATION_TIME;

    @SerializedName("bs_cs_toggle_separation_time")
    @Setter(AccessLevel.PACKAGE)
    private long bsCsToggleSeparationTime = DEFAULT_BSCS_TOGGLE_SEPARATION_MS;
  }

  @Getter
  @ToString
  public static class CecTimings {

    /**
     * These constants must be long: 30 days is 2,592,000,000 ms, which is more than
     * Integer.MAX_VALUE (2,147,483,647).
     */
    static final long DEFAULT_VOLUME_CEC_FTVE_SEPARATION_TIME_MS = 300; // 300ms
    static final long DEFAULT_FTVE_INPUTS_CEC_SCAN_COOLDOWN_MS = TimeUnit.DAYS.toMillis(1); // 1d
    /**
     * 23 hours is 82,800,000 ms, one hour less than the 86,400,000 ms of the one-day scan cooldown
     * above.
     */
    static final long DEFAULT_FTVE_INPUTS_CACHE_TIME_MS = TimeUnit.HOURS.toMillis(23); // 23h
    static final long DEFAULT_ZTS_CEC_SCAN_COOLDOWN_MS = TimeUnit.MINUTES.toMillis(1); // 1min
    static final long DEFAULT_CEC_FORCE_SYNC_PERIOD_MS = TimeUnit.DAYS.toMillis(30); // 30d
    static final long DEFAULT_CEC_FORCE_SYNC_FLEX_MS = TimeUnit.DAYS.toMillis(15); // 15d

    @SerializedName("volume_cec_ftve_separation_time_ms")
    @Setter(AccessLevel.PACKAGE)
    private long volumeCecFtveSeparationTimeMs = DEFAULT_VOLUME_CEC_FTVE_SEPARATION_TIME_MS;

    /**
     * The JSON key is cec_scan_cooldown_time_ms, not a name built from the field, so renaming the
     * field leaves the mapping unchanged while changing the key breaks it.
     */
    @SerializedName("cec_scan_cooldown_time_ms")
    @Setter(AccessLevel.PACKAGE)
    private long ftveInputsCecScanCooldownMs = DEFAULT_FTVE_INPUTS_CEC_SCAN_COOLDOWN_MS;

    @SerializedName("ftve_inputs_cache_time_ms")
    @Setter(AccessLevel.PACKAGE)
    private long ftveInputsCacheTimeMs = DEFAULT_FTVE_INPUTS_CACHE_TIME_MS;

    @SerializedName("zts_cec_scan_cooldown_time_ms")
    @Setter(AccessLevel.PACKAGE)
    private long ztsCecScanCooldownMs = DEFAULT_ZTS_CEC_SCAN_COOLDOWN_MS;

    @SerializedName("cec_force_sync_period_ms")
    @Setter(AccessLevel.PACKAGE)
    private long cecForceSyncPeriodMs = DEFAULT_CEC_FORCE_SYNC_PERIOD_MS;

    @SerializedName("cec_force_sync_flex_ms")
    @Setter(AccessLevel.PACKAGE)
    private long cecForceSyncFlexMs = DEFAULT_CEC_FORCE_SYNC_FLEX_MS;
  }

  @Getter
  @ToString
  public static class FeatureFlags {

    /**
     * The constant name gives minutes as the unit, so the recording interval below starts at 5.
     */
    private static final long DEFAULT_MINERVA_RECORDING_INTERVAL_MINUTES = 5;

    /**
     * Unlike the first three sections, this one has public setters, so code outside the package
     * can change these flags.
     */
    @SerializedName("launcher_capability_enabled_guide_and_dvr")
    @Setter
    private boolean launcherCapabilityEnabled = true;

    @SerializedName("record_controller_capability_enabled")
    @Setter
    private boolean recordControllerCapabilityEnabled = false;

    @SerializedName("playback_controller_capability_enabled")
    @Setter
    private boolean playbackControllerCapabilityEnabled = true;

    @SerializedName("keypad_controller_capability_enabled")
    @Setter
    private boolean keypadControllerCapabilityEnabled = true;

    @SerializedName("ceviche_event_tracking_enabled")
    @Setter
    private boolean cevicheEventTrackingEnabled = false;

    @SerializedName("minerva_metrics_enabled")
    @Setter
    private boolean minervaMetricsEnabled = false;

    @SerializedName("minerva_metrics_enabled_fos5")
    @Setter
    private boolean minervaMetricsEnabledFos5 = false;

    @SerializedName("minerva_metrics_recording_interval")
    @Setter
    private long minervaMetricsRecordingInterval = DEFAULT_MINERVA_RECORDING_INTERVAL_MINUTES;
  }

  @Getter
  @ToString
  public static class FindMy {

    /**
     * TimeUnit.MINUTES.toSeconds(15) gives 900 seconds.
     */
    private static final long FIND_MY_TRACKING_PERIOD_SECONDS = TimeUnit.MINUTES.toSeconds(15);

    @SerializedName("tracking_period_seconds")
    @Setter
    private long trackingPeriodSeconds = FIND_MY_TRACKING_PERIOD_SECONDS;
  }

  @Getter
  @ToString
  public static class Dart {

    @SerializedName("device_type_id_allow_list")
    @Setter
    private Set<String> deviceTypeIdAllowList = Constants.DEFAULT_SUPPORTED_DEVICES;
  }
}
