/*
 * Groups the fixed strings and integers the dual-mode code shares: log prefixes, a bucket enum,
 * listener priorities, mode property values and keys, an alarm action, feed property names, feed
 * event keys and refresh rates. The nested static classes only namespace these values and hold no
 * state or behavior, and the outer class cannot be instantiated. Code elsewhere matches these
 * strings by exact equality. The literal value, not the constant's name, is what producers and
 * consumers must agree on.
 */
package com.amazon.tv.devicecontrol.dualmode.util;

public class Constants {

    /**
     * Put directly in front of a message, as in HdmiAdvancedStateTracker's log of the fetched HDCP
     * version and EDID. The trailing space is the only separator between prefix and text.
     */
    public static final String SD_PRIMITIVE_LOG_TAG = "hdmi_primitive_tag ";

    /**
     * Four categories with no values or methods attached. A switch over this enum must handle all
     * four, and ordinal() follows declaration order, starting with Known at 0.
     */
    public enum Bucket {
        Known,
        Unknown,
        Manual,
        Unsupported,
    }

    public static class Logging {
        /**
         * ModeLogger prepends this to every message it writes and adds no separator, so the
         * trailing space keeps the prefix apart from the text.
         */
        public static final String DMC_LOG_TAG = "OZ-DMC ";
    }

    /**
     * Three integer levels: 0, 99 and 199. Other integers fit between them without renumbering
     * these.
     */
    public static class ModeListenerPriorities {
        public static final int HIGHEST_PRIORITY = 0;
        public static final int DEFAULT_PRIORITY = 99;
        public static final int LOW_PRIORITY = 199;
    }

    /**
     * Values here are lower-case strings, unlike most upper-case values in FeedProperties. A
     * case-sensitive comparison must use these exact literals.
     */
    public static class ModeProperties {
        public static class PowerRequest {
            public static final String ON = "on";
            public static final String OFF = "off";
        }
        public static class Mode {
             public static final String TV = "tv";
             public static final String ECHO = "echo";
             /**
              * The value is spelled out in full, so an abbreviated string would not match it.
              */
             public static final String NA = "not_applicable";
        }
        /**
         * TIME_TO_LIVE is stored in the short form "ttl", while the other action values spell out
         * their words.
         */
        public static class Action {
            public static final String EXPIRE_TO = "expire_to";
            public static final String SET = "set";
            public static final String NOP = "no_operation";
            public static final String RESET = "reset";
            public static final String TIME_TO_LIVE = "ttl";
        }
    }

    /**
     * Key values are camelCase, and some differ from the constant names: IF_NO_PROVIDER is
     * "ifNotProvider" and MODE is "toMode". Anything that reads or writes these keys must use the
     * values.
     */
    public static class ModeKeys {
        public static final String ACTION = "action";
        public static final String IF_NO_PROVIDER = "ifNotProvider";
        public static final String MODE = "toMode";
        public static final String IN_MODE = "inMode";
        public static final String TIME = "time";
        public static final String DELAY = "delay";
    }

    public static class ModeAlarm {
        /**
         * A fully qualified, package-style string, and the only value in ModeAlarm.
         */
        public static final String MODE_ALARM = "com.amazon.tv.devicecontrol.MODE_ALARM";
    }

    /**
     * Each value equals its constant name, except for the EXPECT_ and REPEATER_ entries below,
     * which are lower-case.
     */
    public static class FeedProperties {
        public static final String DEVICE_FUNCTION = "DEVICE_FUNCTION";
        public static final String CHANGE_INTENT = "CHANGE_INTENT";

        public static final String DEVICE_TOGGLE = "DEVICE_TOGGLE";
        public static final String SCREEN_STATE = "SCREEN_STATE";

        public static final String ARRAY_OF_DEVICES = "ARRAY_OF_DEVICES";

        public static final String DEVICE_ID = "DEVICE_ID";

        public static final String CONF_SCREEN_STATE = "CONF_SCREEN_STATE";
        public static final String CONF_DEVICE_STATE = "CONF_DEVICE_STATE";

        public static final String TRANSITION_ID = "TRANSITION_ID";

        public static final String EVENT_ISSUER = "EVENT_ISSUER";

        public static final String DEVICE_STATE = "DEVICE_STATE";

        public static final String PROVIDER_NAME = "PROVIDER_NAME";
        public static final String PROVIDER_VALUE = "PROVIDER_VALUE";

        public static final String COMMAND_EXECUTED = "COMMAND_EXECUTED";

        public static final String FXF_FUNCTION = "FXF_FUNCTION";
        public static final String FXF_DIRECT_DEVICE_ID = "FXF_DIRECT_DEVICE_ID";

        /**
         * This and the next five values are lower-case with underscores, unlike the rest of this
         * class.
         */
        public static final String EXPECT_POWER_ON = "power_on";
        public static final String EXPECT_POWER_OFF = "power_off";
        public static final String EXPECT_VOLUME_CHANGE = "volume_change";
        public static final String EXPECT_INPUT_CHANGE_AWAY = "input_change_away";
        public static final String EXPECT_INPUT_CHANGE_TO = "input_change_to";
        public static final String REPEATER_BIT_VALUE = "repeater_bit_value";
    }

    /**
     * Mostly upper-case values that match their constant names; the entries that differ are noted
     * where they appear. The group mixes Android and vendor broadcast action strings with internal
     * keys.
     */
    public static class FeedKeys {
        public static final String VIDEO_CHECKER_VIDEO_DETECTED = "VIDEO_CHECKER_VIDEO_DETECTED";

        public static final String UTTERANCE_SET_ECHO = "UTTERANCE_SET_ECHO";
        public static final String UTTERANCE_SET_ECHO_BLOCKING = "UTTERANCE_SET_ECHO_BLOCKING";
        public static final String UTTERANCE_SET_ECHO_IMPLICIT = "UTTERANCE_SET_ECHO_IMPLICIT";
        public static final String UTTERANCE_SET_ECHO_IMPLICIT_BLOCKING = "UTTERANCE_SET_ECHO_IMPLICIT_BLOCKING";
        public static final String UTTERANCE_SET_TV = "UTTERANCE_SET_TV";
        public static final String UTTERANCE_SET_TV_BLOCKING = "UTTERANCE_SET_TV_BLOCKING";
        public static final String PDC_SET_TV = "PDC_SET_TV";
        public static final String PDC_SET_TV_BLOCKING = "PDC_SET_TV_BLOCKING";
        public static final String PDC_SET_TV_ON_HDCP_SETTLE_DOWN = "PDC_SET_TV_ON_HDCP_SETTLE_DOWN";


        /**
         * This is the Android HDMI-plugged broadcast action. HdmiAdvancedStateTracker compares a
         * feed event's key with it and copies the event's boolean into its plug flag.
         */
        public static final String HPD_ACTION = "android.intent.action.HDMI_PLUGGED";
        /**
         * HdmiAdvancedStateTracker compares feed keys with this action and copies the event's
         * boolean into its HDCP authentication flag. When that boolean is true, it also sets the
         * plug flag.
         */
        public static final String HDCP_ACTION = "amazon.intent.action.HDCP_STATE_CHANGED";
        public static final String DEVICE_TO_SCREEN = "DEVICE_TO_SCREEN";
        public static final String MOCKED_EARCON_DETECTION = "mock_asp_earcon_result";
        /**
         * This and the next five values are camelCase, not upper-case.
         */
        public static final String VIZZINI_USER_ACTIVITY_KEY = "userActivity";

        public static final String VIZZINI_USER_ACTIVITY_KEY_BLOCKING = "userActivityBlocking";
        public static final String VIZZINI_USER_ACTIVITY_POWER_REQUEST_TYPE = "powerRequest";
        public static final String VIZZINI_USER_ACTIVITY_VUX_TYPE = "vux";
        public static final String VIZZINI_USER_ACTIVITY_SET_MODE_TYPE = "setMode";
        public static final String VIZZINI_USER_ACTIVITY_SET_MODE_TYPE_BLOCKING = "setModeBlocking";

        public static final String HOME_BUTTON_DMC = "HOME_BUTTON_DMC";
        public static final String ENABLE_DUCK_MODE = "ENABLE_DUCK_MODE";

        public static final String SCREEN_TO_DEVICE_REPEATER = "SCREEN_TO_DEVICE_REPEATER";
        public static final String FIXUP_DIRECT_COMMAND = "FIXUP_DIRECT_COMMAND";


        public static final String HDMI_SP_POWER_CHANGE = "HDMI_SP_POWER_CHANGE";
        public static final String REPORT_DEVICES_TOGGLE = "REPORT_DEVICES_TOGGLE";
        public static final String HDMI_REPEATER_ON = "HDMI_REPEATER_ON";
        public static final String REPORT_ASSIGNMENT = "REPORT_ASSIGNMENT";
        public static final String PRINTOUT_ASSIGNMENT = "PRINTOUT_ASSIGNMENT";
        /**
         * The value ends in PRESSED while the name ends in PRESS.
         */
        public static final String REMOTE_HOME_KEY_PRESS = "REMOTE_HOME_KEY_PRESSED";
        public static final String INTERNAL_DEVICE_STATE_TRANSITION_FINISH = "INTERNAL_DEVICE_STATE_TRANSITION_FINISH";
        public static final String INTERNAL_SCREEN_STATE_REPORT = "INTERNAL_SCREEN_STATE_REPORT";
        public static final String INTERNAL_SCREEN_STATE_CANCEL = "INTERNAL_SCREEN_STATE_CANCEL";
        public static final String INTERNAL_STATE_REPORT = "INTERNAL_STATE_REPORT";
        public static final String CEC_POWER = "CEC_POWER";
        public static final String HDMI_REPEATER_OFF = "HDMI_REPEATER_OFF";
        public static final String DUMMY_MODE_FEED_ECHO = "DUMMY_MODE_FEED_ECHO";
        public static final String DUMMY_MODE_FEED_FIRE_TV = "DUMMY_MODE_FEED_FIRE_TV";
        public static final String TEST_SIMULATE_AUDIO_STARTS = "TEST_SIMULATE_AUDIO_STARTS";
        public static final String TEST_SIMULATE_AUDIO_STOPS = "TEST_SIMULATE_AUDIO_STOPS";
        public static final String TEST_SIMULATE_VIDEO_STARTS = "TEST_SIMULATE_VIDEO_STARTS";
        public static final String TEST_SIMULATE_VIDEO_STOPS = "TEST_SIMULATE_VIDEO_STOPS";
        public static final String DUAL_MODE_HDMI_ON = "DUAL_MODE_HDMI_ON";
        public static final String DUAL_MODE_HDMI_OFF = "DUAL_MODE_HDMI_OFF";
        public static final String DUAL_MODE_CHANGED_TO_ECHO = "DUAL_MODE_CHANGED_TO_ECHO";
        public static final String DUAL_MODE_CHANGED_TO_TV = "DUAL_MODE_CHANGED_TO_TV";
        public static final String TV_POWER_STATUS = "TV_POWER_STATUS";
        public static final String OOBE_STATE_ON = "OOBE_STATE_ON";
        /**
         * OOBE_EXPECTATION_KEY and OOBE_BEGINNING are lower-case, while the other OOBE_ values are
         * upper-case.
         */
        public static final String OOBE_EXPECTATION_KEY = "oobe_expectation";
        public static final String OOBE_BEGINNING = "oobe_beginning";
        public static final String OOBE_END = "OOBE_END";
        public static final String OOBE_TV_BEGINNING = "OOBE_TV_BEGINNING";
        public static final String OOBE_TV_END = "OOBE_TV_END";
        public static final String OOBE_CABLE_BEGINNING = "OOBE_CABLE_BEGINNING";
        public static final String OOBE_CABLE_END = "OOBE_CABLE_END";
        public static final String OOBE_AVR_SB_BEGINNING = "OOBE_AVR_SB_BEGINNING";
        public static final String OOBE_AVR_SB_END = "OOBE_AVR_SB_END";
        public static final String OOBE_TV_AVR_SB_BEGINNING = "OOBE_TV_AVR_SB_BEGINNING";
        public static final String OOBE_TV_AVR_SB_END = "OOBE_TV_AVR_SB_END";
        public static final String FIXUP_FORCE_FIX = "FIXUP_FORCE_FIX";
        public static final String FIXUP_FORCE_POWER_FIX = "FIXUP_FORCE_POWER_FIX";
        public static final String FIXUP_FORCE_OFF_FIX = "FIXUP_FORCE_OFF_FIX";
        public static final String FIXUP_FORCE_INPUT_FIX = "FIXUP_FORCE_INPUT_FIX";
        public static final String FIXUP_MULTIPLE_CALLS_ON = "FIXUP_MULTIPLE_CALLS_ON";
        public static final String FIXUP_MULTIPLE_CALLS_OFF = "FIXUP_MULTIPLE_CALLS_OFF";
        public static final String SCREEN_OFF = "SCREEN_OFF";
        public static final String EXTEND_TV_RC_PROVIDER = "EXTEND_TV_RC_PROVIDER";
        public static final String CURRENT_ACTIVITY_UPDATED = "CURRENT_ACTIVITY_UPDATED";
        public static final String TURNING_ON_TV = "TURNING_ON_TV";
        public static final String SP_HDMI_MIDDLE_STATE = "SP_HDMI_MIDDLE_STATE";
        /**
         * The value lacks the SP_ prefix that the name has, unlike SP_HDMI_MIDDLE_STATE above.
         */
        public static final String SP_CEC_MIDDLE_STATE = "CEC_MIDDLE_STATE";
        public static final String SP_RAW_HPD = "SP_RAW_HPD";
        public static final String SP_RAW_HPD_TRACKING = "SP_RAW_HPD_TRACKING";
        public static final String CEC_SP_CHANGING_INPUT = "CEC_SP_CHANGING_INPUT";
        public static final String CANCEL_CANCELABLE_PROVIDER = "CANCEL_CANCELABLE_PROVIDER";
    }

    /**
     * Four consecutive integer levels, 0 to 3, in declaration order.
     */
    public static class RefreshRate
    {
        public static final int IMMEDIATE = 0;
        public static final int FAST = 1;
        public static final int SLOW = 2;
        public static final int NEVER = 3;
    }
    /**
     * The private constructor prevents instantiation, so only the static members can be used.
     */
    private Constants() {}
}
