// Stand-in for the TV settings service's change event: the settings that changed and their new values.
package com.amazon.tv.tvtweak.api;

import java.util.Collections;
import java.util.Map;

public class SettingsChangeEvent {
    private final Map<SettingsRegistry, Object> changedSettingValues;

    public SettingsChangeEvent(Map<SettingsRegistry, Object> changedSettingValues) {
        this.changedSettingValues = Collections.unmodifiableMap(changedSettingValues);
    }

    public Map<SettingsRegistry, Object> getChangedSettingValues() {
        return changedSettingValues;
    }
}
