// Stand-in for the TV settings client's answer for an enum setting.
package com.amazon.tv.tvtweak.client;

import com.amazon.tv.tvtweak.EnumSettingValue;

public class EnumResponse extends Response {
    private final EnumSettingValue enumValue;

    EnumResponse(Metadata metadata, EnumSettingValue enumValue) {
        super(metadata);
        this.enumValue = enumValue;
    }

    public EnumSettingValue getEnumValue() {
        return enumValue;
    }
}
