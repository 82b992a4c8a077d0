// Stand-in for the TV settings service's headphone jack modes: audio out or IR extender.
package com.amazon.tv.tvtweak.api.enums;

public enum HeadphoneJackModeEnum {
    AUDIO,
    IR
}
