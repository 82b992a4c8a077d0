/*
 * Gives each named CEC opcode an integer value, and looks names up by value through a static map
 * that is filled once from all constants when the class initializes. Values missing from the map,
 * such as 1 or 12, resolve to CEC_UNKNOWN instead of null, so callers of getByOpcode need no null
 * check.
 */
package com.amazon.tv.devicecontrol.dualmode.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Mapping of the names of the CEC message opcodes to their actual values.
 */
public enum CecMessageName {

    CEC_FEATURE_ABORT(0),

    CEC_IMAGE_VIEW_ON(4),

    CEC_TUNER_STEP_INCREMENT(5),

    CEC_TUNER_STEP_DECREMENT(6),

    CEC_TUNER_DEVICE_STATUS(7),

    CEC_GIVE_TUNER_DEVICE_STATUS(8),

    CEC_RECORD_ON(9),

    CEC_RECORD_STATUS(10),

    CEC_RECORD_OFF(11),

    CEC_TEXT_VIEW_ON(13),

    CEC_RECORD_TV_SCREEN(15),

    CEC_GIVE_DECK_STATUS(26),

    CEC_DECK_STATUS(27),

    CEC_SET_MENU_LANGUAGE(50),

    CEC_CLEAR_ANALOG_TIMER(51),

    CEC_SET_ANALOG_TIMER(52),

    CEC_TIMER_STATUS(53),

    CEC_STANDBY(54),

    CEC_PLAY(65),

    CEC_DECK_CONTROL(66),

    CEC_TIMER_CLEARED_STATUS(67),

    CEC_USER_CONTROL_PRESSED(68),

    CEC_USER_CONTROL_RELEASED(69),

    CEC_GIVE_OSD_NAME(70),

    CEC_SET_OSD_NAME(71),

    CEC_SET_OSD_STRING(100),

    CEC_SET_TIMER_PROGRAM_TITLE(103),

    CEC_SYSTEM_AUDIO_MODE_REQUEST(112),

    CEC_GIVE_AUDIO_STATUS(113),

    CEC_SET_SYSTEM_AUDIO_MODE(114),

    CEC_REPORT_AUDIO_STATUS(122),

    CEC_GIVE_SYSTEM_AUDIO_MODE_STATUS(125),

    CEC_SYSTEM_AUDIO_MODE_STATUS(126),

    CEC_ROUTING_CHANGE(128),

    CEC_ROUTING_INFORMATION(129),

    CEC_ACTIVE_SOURCE(130),

    CEC_GIVE_PHYSICAL_ADDRESS(131),

    CEC_REPORT_PHYSICAL_ADDRESS(132),

    CEC_REQUEST_ACTIVE_SOURCE(133),

    CEC_SET_STREAM_PATH(134),

    CEC_DEVICE_VENDOR_ID(135),

    CEC_VENDOR_COMMAND(137),

    CEC_VENDOR_REMOTE_BUTTON_DOWN(138),

    CEC_VENDOR_REMOTE_BUTTON_UP(139),

    CEC_GIVE_DEVICE_VENDOR_ID(140),

    CEC_MENU_REQUEST(141),

    CEC_MENU_STATUS(142),

    CEC_GIVE_DEVICE_POWER_STATUS(143),

    CEC_REPORT_POWER_STATUS(144),

    CEC_GET_MENU_LANGUAGE(145),

    CEC_SELECT_ANALOG_SERVICE(146),

    CEC_SELECT_DIGITAL_SERVICE(147),

    CEC_SET_DIGITAL_TIMER(151),

    CEC_CLEAR_DIGITAL_TIMER(153),

    CEC_SET_AUDIO_RATE(154),

    CEC_INACTIVE_SOURCE(157),

    CEC_CEC_VERSION(158),

    CEC_GET_CEC_VERSION(159),

    CEC_VENDOR_COMMAND_WITH_ID(160),

    CEC_CLEAR_EXTERNAL_TIMER(161),

    CEC_SET_EXTERNAL_TIMER(162),

    CEC_REPORT_SHORT_AUDIO_DESCRIPTOR(163),

    CEC_REQUEST_SHORT_AUDIO_DESCRIPTOR(164),

    CEC_INITIATE_ARC(192),

    CEC_REPORT_ARC_INITIATED(193),

    CEC_REPORT_ARC_TERMINATED(194),

    CEC_REQUEST_ARC_INITIATION(195),

    CEC_REQUEST_ARC_TERMINATION(196),

    CEC_TERMINATE_ARC(197),

    CEC_CDC_MESSAGE(248),

    CEC_ABORT(255),

    /**
     * CEC_UNKNOWN carries -1, so it is stored in the map too, and getByOpcode(-1) finds it
     * directly rather than through the fallback.
     */
    CEC_UNKNOWN(-1);

    /**
     * This static field is initialized after every constant has been constructed, which lets
     * populateMap call values() safely; the keys are the opcode values.
     */
    private static final Map<Integer, CecMessageName>
            MAP =
            populateMap();

    private int opCode;

    private CecMessageName(int opCode) {
        this.opCode = opCode;
    }

    public int getOpCode() {
        return opCode;
    }

    /**
     * Walks the constants in declaration order; if two shared an opcode, the later one would
     * overwrite the earlier entry, so each opcode must stay unique for lookups to return the
     * expected name.
     */
    private static Map<Integer, CecMessageName> populateMap() {
        Map<Integer, CecMessageName>
                map =
                new HashMap<Integer, CecMessageName>();
        for (CecMessageName cecMessageName : CecMessageName.values()) {
            map.put(cecMessageName.getOpCode(), cecMessageName);
        }
        return map;
    }

    public static CecMessageName getByOpcode(int opCode) {
        // Boxes the int for the HashMap lookup, and a miss yields null, which is replaced with
        // CEC_UNKNOWN; for example 130 returns CEC_ACTIVE_SOURCE, while 300 returns CEC_UNKNOWN.
        CecMessageName cecMessageName = MAP.get(Integer.valueOf(opCode));
        return cecMessageName == null ? CecMessageName.CEC_UNKNOWN : cecMessageName;
    }
}
