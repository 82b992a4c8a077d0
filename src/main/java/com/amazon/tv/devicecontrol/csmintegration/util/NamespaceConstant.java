/*
 * Holds the namespace strings that directives are matched on. For example, DirectivePayloadUtils
 * passes ALEXA_STEP_SPEAKER to DirectiveMatcher.isForNamespace to choose volume keys. Most values
 * begin with "Alexa"; two begin with "SmartCloud". The private constructor blocks instances.
 */
package com.amazon.tv.devicecontrol.csmintegration.util;

/**
 * String namespace constants.
 */
public class NamespaceConstant {

    public static final String ALEXA = "Alexa";

    /**
     * ALEXA_STEP_SPEAKER and ALEXA_SPEAKER differ only by "Step"; in DirectivePayloadUtils only
     * the step one switches volume keys to their steps variants.
     */
    public static final String ALEXA_STEP_SPEAKER = "Alexa.StepSpeaker";

    public static final String ALEXA_SPEAKER = "Alexa.Speaker";

    public static final String ALEXA_POWER = "Alexa.PowerController";

    public static final String ALEXA_KEYPAD_CONTROLLER = "Alexa.KeypadController";

    public static final String ALEXA_INPUT = "Alexa.InputController";

    public static final String ALEXA_PLAYBACK = "Alexa.PlaybackController";

    public static final String ALEXA_CHANNEL = "Alexa.ChannelController";

    public static final String ALEXA_DISCOVERY = "Alexa.Discovery";

    public static final String ALEXA_VIDEO_RECORDER_CONTROLLER = "Alexa.VideoRecorder";

    public static final String ALEXA_LOCATION_TRACKER_CONTROLLER = "Alexa.Location.Tracker";

    public static final String ALEXA_RECORD_CONTROLLER = "Alexa.RecordController";

    public static final String ALEXA_LAUNCHER = "Alexa.Launcher";

    public static final String ALEXA_MATTER = "Alexa.Matter";

    public static final String MEDIA_INPUT_NAVIGATOR = "Alexa.MediaInputNavigator";

    public static final String ALEXA_SCENE_CONTROLLER = "Alexa.SceneController";

    public static final String DEVICE_MANAGER = "SmartCloud.DeviceManager";

    public static final String DEVICE_REGISTRY = "SmartCloud.DeviceRegistry";

    private NamespaceConstant() {
    }
}
