// Stand-in for the TV settings service's value of an enum setting.
package com.amazon.tv.tvtweak;

public class EnumSettingValue {
    private final Enum<?> value;

    public EnumSettingValue(Enum<?> value) {
        this.value = value;
    }

    public Enum<?> getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EnumSettingValue && value == ((EnumSettingValue) o).value;
    }

    @Override
    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
