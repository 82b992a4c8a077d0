/*
 * Declares three factory methods returning screen, device or mode state providers keyed by String
 * name; implementations choose the providers and how they are wired.
 */
package com.amazon.tv.devicecontrol.dualmode.provider;

import com.amazon.tv.devicecontrol.dualmode.provider.device.DeviceStateProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.ModeStateProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.screen.ScreenStateProvider;

import java.util.Map;

/**
 * Providers factory
 *
 */
public interface ProvidersFactory {
    Map<String, ScreenStateProvider> provideScreenProviders();
    Map<String, DeviceStateProvider> provideDeviceProviders();
    Map<String, ModeStateProvider> provideModeProviders();
}
