/*
 * Holds the flags that steer how an activity is activated: whether input and power are forced,
 * whether only power or only input commands are sent, the TV-mode state, devices to avoid and an
 * activation method for each device table. Instances come from the Lombok builder, either directly
 * or through the static factories, which turn a single force flag or a list of option strings into
 * a built object. The string path matches exact option tokens, and it derives the
 * activation-method map from the same tokens plus the activity type id. After building,
 * transitionToActivity and stayingInTvMode can still be changed through their setters.
 */
package com.amazon.tv.devicecontrol.activity;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.TriState;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;
import lombok.Singular;

/**
 * Options for activities.
 */
@Getter
@Builder
public class ActivityOption {
    /**
     * Log tag used by the option-parsing code below.
     */
    private static final String TAG = "ActivityOption";
    private boolean forceInput;
    private boolean forcePower;
    private boolean onlyBlastPower;
    private boolean onlyBlastInput;
    /**
     * Never set by the string-option factory, so it stays false on that path.
     */
    private boolean onlyBlastInputExceptSource;
    private boolean fromRemoteControl;
    @Setter
    private boolean transitionToActivity;
    /**
     * When the builder is not given a value, the field starts as UNKNOWN, which isStayingInTvMode
     * reports as false.
     */
    @Builder.Default
    private TriState stayingInTvMode = TriState.UNKNOWN;
    private boolean channelChanging;

    /**
     * flag indicating, if the target activity to activate is matching the target STARK activity name from metadata
     */
    private boolean isMatchingStarkActivity;

    /** FTV state for Stark*/
    private boolean activatingFtv;
    /** TV state for Stark*/
    private boolean activatingTv;

    /**Flag indicating if this is a PDC setup.**/
    private boolean pdc;

    /** FTVe insight screen changed flag */
    private boolean isFtveScreenChanged;

    private boolean ignoreInputScrollStateChange;

    @Singular
    private final Set<Definitions.DeviceType> explicitlyAvoidDevices;

    /**
     * Maps each device table (ANY, CABLE, TV) to how it is activated; the builder uses ALL_NA
     * unless a value is set.
     */
    @Builder.Default
    private Map<DeviceTableOption, ActivationMethod> activationMethod = ActivationMethod.ALL_NA;

    /**
     * The Lombok builder calls this constructor with its arguments in field declaration order, so
     * the parameters must keep that order and count whenever a field is added or moved.
     */
    ActivityOption(final boolean forceInput, final boolean forcePower, final boolean onlyBlastPower,
                   final boolean onlyBlastInput, final boolean onlyBlastInputExceptSource,
                   final boolean fromRemoteControl, final boolean transitionToActivity,
                   final TriState stayingInTvMode, final boolean channelChanging, final boolean isMatchingStarkActivity,
                   final boolean activatingFtv, final boolean activatingTv,final boolean pdc, final boolean isFtveScreenChanged,
                   final boolean ignoreInputScrollStateChange, final Set<Definitions.DeviceType> explicitlyAvoidDevices,
                   final Map<DeviceTableOption, ActivationMethod> activationMethod) {
        this.forceInput = forceInput;
        this.forcePower = forcePower;
        this.onlyBlastPower = onlyBlastPower;
        this.onlyBlastInput = onlyBlastInput;
        this.onlyBlastInputExceptSource = onlyBlastInputExceptSource;
        this.fromRemoteControl = fromRemoteControl;
        this.transitionToActivity = transitionToActivity;
        this.stayingInTvMode = stayingInTvMode;
        this.channelChanging = channelChanging;
        this.isMatchingStarkActivity = isMatchingStarkActivity;
        this.activatingFtv = activatingFtv;
        this.activatingTv = activatingTv;
        this.pdc = pdc;
        this.isFtveScreenChanged = isFtveScreenChanged;
        this.ignoreInputScrollStateChange = ignoreInputScrollStateChange;
        this.explicitlyAvoidDevices = explicitlyAvoidDevices;
        this.activationMethod = activationMethod;
    }

    /**
     * @return true if both input and power are forced
     */
    public boolean isFullForce() {
        // Both flags must be set; for example, forceInput=true with forcePower=false gives false.
        return forceInput && forcePower;
    }

    /**
     * @return true if this ActivityOption forces input and false otherwise
     */
    public boolean isForceInput() {
        return forceInput;
    }


    public boolean isInputIgnored() {
        // Input is ignored when only power is blasted, so this returns the onlyBlastPower flag.
        return onlyBlastPower;
    }

    public boolean isPowerIgnored() {
        // Power is ignored when only input is blasted, so this returns the onlyBlastInput flag.
        return onlyBlastInput;
    }

    public boolean isPowerIgnoredExceptSource() {
        return onlyBlastInputExceptSource;
    }

    public void setStayingInTv(TriState stayingInTvMode) {
        this.stayingInTvMode = stayingInTvMode;
    }

    public boolean isStayingInTvMode() {
        // Only YES counts, so UNKNOWN and NO both give false.
        return TriState.YES == stayingInTvMode;
    }

    /**
     * Create an ActivityOption that forces input and power if the given parameter is true.
     * @param forceInput
     * @return ActivityOption instance that has the given parameter as the force input and force power flag
     */
    public static ActivityOption activityOptionWithForce(boolean forceInput) {
        return getActivityOptionWithForceBuilder(forceInput).build();
    }

    public static ActivityOptionBuilder getActivityOptionWithForceBuilder(boolean forceInput) {
        // The one argument sets both forceInput and forcePower. The builder is returned unbuilt so
        // callers can chain more settings before build().
        return ActivityOption.builder()
                             .forceInput(forceInput)
                             .forcePower(forceInput)
                             .channelChanging(false)
                             .activationMethod(ActivationMethod.ALL_NA);
    }

    /**
     * Map the options to corresponding values
     *
     * @param options
     * @return created ActivityOption instance
     */
    public static ActivityOption activityOptionFromStringOptions(int activityTypeId, String[] options) {
        // A null or empty array gives the same result as activityOptionWithForce(false).
        if (null != options && options.length != 0) {
            List<String> optionsList = Arrays.asList(options);
            // Tokens must match exactly and case matters. For example,
            // {"FIXUP_FORCE_INPUT_FIX","ONLY_BLAST_POWER"} gives forceInput=true,
            // onlyBlastPower=true, forcePower=false and activation method ALL_EXPLICIT.
            boolean forceInput = optionsList.contains("FIXUP_FORCE_INPUT_FIX");
            boolean onlyBlastInput = optionsList.contains("ONLY_BLAST_INPUT");
            boolean forcePower = optionsList.contains("FIXUP_FORCE_POWER_FIX");
            boolean onlyBlastPower = optionsList.contains("ONLY_BLAST_POWER");

            return ActivityOption.builder()
                    .forceInput(forceInput)
                    .onlyBlastInput(onlyBlastInput)
                    .forcePower(forcePower)
                    .onlyBlastPower(onlyBlastPower)
                    .activationMethod(ActivityOption.getActivationMethodFromOptions(activityTypeId, optionsList))
                    .channelChanging(false)
                    .build();

        } else {
            return ActivityOption.activityOptionWithForce(false);
        }
    }

    private static Map<DeviceTableOption, ActivationMethod>
            getActivationMethodFromOptions(int activityTypeId, List<String> options) {
        if (options == null) {
            Logger.i(TAG, "Activating : option list is null yet activityOptionFromStringOptions called !!!");
            return ActivationMethod.ALL_NA;
        }
        Logger.i(TAG, "Activating : activity options: " + Arrays.toString(options.toArray()));
        // Either force token takes precedence over FORCE_LOCAL_INPUTS_AND_OTP_ONLY, so a list
        // holding both yields ALL_EXPLICIT.
        if (options.contains("FIXUP_FORCE_INPUT_FIX") || options.contains("FIXUP_FORCE_POWER_FIX")) {
            return ActivationMethod.ALL_EXPLICIT;
        } else if (options.contains("FORCE_LOCAL_INPUTS_AND_OTP_ONLY")) {
            // The inputs-and-OTP method is honoured only when the type id equals STARK's. For any
            // other type, the error is logged and control falls through to ALL_NA.
            if (Definitions.ActivityType.STARK.getId() == activityTypeId) {
                return ActivationMethod.ALL_ACTIVATE_INPUTS_AND_OTP;
            }
            Logger.e(TAG, "Activation method FORCE_LOCAL_INPUTS_AND_OTP_ONLY called for non-Stark activity. Ignoring method.");
        }
        return ActivationMethod.ALL_NA;
    }
}
