// Stand-in for the TV settings service's audio outputs: the TV's own speakers or HDMI ARC.
package com.amazon.tv.tvtweak.api.enums;

public enum AudioOutputModeEnum {
    TV_SPEAKERS,
    HDMI_ARC
}
