package com.amazon.tv.devicecontrol.test.intenthandlers;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract;

/**
 * Applies a configuration built by a test intent handler.
 */
public interface DeviceControlTestServiceApplyConfigurationCallback {
    /**
     * The OTA handler calls this twice per onboarding: first with the TV configuration, then with
     * the antenna activity.
     */
    void apply(ConfigurationContract.Configuration configuration);
}
