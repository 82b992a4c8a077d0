/*
 * Holds the directive names and the payload or property keys used when matching and building
 * directives and events. Some of these keys are picked by DirectivePayloadUtils: it chooses
 * between the volume and volume-steps keys, and between their default flags, depending on whether
 * a directive is for the step speaker namespace. Values such as UP or PAGE_DOWN are written in
 * upper case, unlike the mixed-case names and keys around them. The private constructor blocks
 * instances.
 */
package com.amazon.tv.devicecontrol.csmintegration.util;

/**
 * String name constants.
 */
public class NameConstant {

    public static final String ADJUST_VOLUME = "AdjustVolume";

    /**
     * VOLUME_IS_DEFAULT and VOLUME_STEPS_IS_DEFAULT pair with VOLUME and VOLUME_STEPS.
     * getVolumeDefaultKey picks the steps variant for Alexa.StepSpeaker directives and this one
     * for all others.
     */
    public static final String VOLUME_IS_DEFAULT = "volumeDefault";

    public static final String VOLUME_STEPS_IS_DEFAULT = "volumeStepsDefault";

    /**
     * getVolumeIncrementKey returns this key except for step speaker directives, which use
     * VOLUME_STEPS. isNotZeroForKey reads the key's payload value as an int, so a value of -3
     * counts as nonzero while a missing key counts as zero.
     */
    public static final String VOLUME = "volume";

    public static final String VOLUME_STEPS = "volumeSteps";

    public static final String SET_VOLUME = "SetVolume";

    public static final String TURN_ON = "TurnOn";

    public static final String TURN_OFF = "TurnOff";

    public static final String POWER_STATE = "powerState";

    public static final String SEND_KEYSTROKE = "SendKeystroke";

    public static final String KEYSTROKE = "keystroke";

    public static final String SET_MUTE = "SetMute";

    public static final String APPLIANCE_ID = "applianceId";

    public static final String MUTED = "muted";

    /**
     * Unlike the other names here, this value carries a ".Response" suffix.
     */
    public static final String GET_ENDPOINTS = "GetEndpoints.Response";

    public static final String MUTE = "mute";

    public static final String TARGET = "target";

    public static final String SELECT_INPUT = "SelectInput";

    public static final String INPUT = "input";

    public static final String NAVIGATE_INPUT = "NavigateInput";

    public static final String DIRECTION = "direction";

    public static final String PLAY = "Play";

    public static final String PAUSE = "Pause";

    public static final String STOP = "Stop";

    public static final String NEXT = "Next";

    public static final String FAST_FORWARD = "FastForward";

    public static final String REWIND = "Rewind";

    public static final String START_RECORDING = "StartRecording";

    public static final String SEARCH_AND_RECORD = "SearchAndRecord";

    public static final String STOP_RECORDING = "StopRecording";

    public static final String CANCEL_RECORDING = "CancelRecording";

    public static final String RECORDING_STATE = "RecordingState";

    public static final String QUANTITY = "quantity";

    public static final String SKIP = "Skip";

    public static final String SKIP_CHANNELS = "SkipChannels";

    public static final String CHANNEL_COUNT = "channelCount";

    public static final String CHANGE_CHANNEL = "ChangeChannel";

    public static final String NUMBER = "number";

    public static final String CHANNEL = "channel";

    public static final String DISCOVER = "Discover";

    public static final String ACTIVATE = "Activate";

    public static final String ACTIVATION_STARTED = "ActivationStarted";

    public static final String DELETE_DEVICE = "DeleteDevice";
    public static final String REPORT_STATE = "ReportState";

    public static final String UP = "UP";
    public static final String DOWN = "DOWN";
    public static final String LEFT = "LEFT";
    public static final String RIGHT = "RIGHT";
    public static final String SELECT = "SELECT";
    public static final String BACK = "BACK";
    public static final String PAGE_UP = "PAGE_UP";
    public static final String PAGE_DOWN = "PAGE_DOWN";
    public static final String PAGE_LEFT = "PAGE_LEFT";
    public static final String PAGE_RIGHT = "PAGE_RIGHT";

    public static final String LAUNCH_TARGET = "LaunchTarget";

    public static final String LAUNCH_TARGET_IDENTIFIER = "identifier";

    public static final String LAUNCH_TARGET_NAME = "name";

    public static final String START_LOCATOR_SIGNAL = "StartLocatorSignal";

    public static final String COMMISSIONING_SET_WAIT_TIME = "Commissioning_SetWaitTime";

    public static final String LOCATION_NEIGHBOURS_PROPERTY = "neighbors";

    public static final String LOCATOR_SIGNAL_PROPERTY = "locatorSignal";

    private NameConstant() {
    }
}
