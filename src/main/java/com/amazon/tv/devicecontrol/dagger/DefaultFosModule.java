/*
 * Chooses the input switching implementation and the Fire TV input execute provider for the
 * default module. When the device features report Amazon input switch support, input switching
 * goes through an InputSwitchManagerWrapper. That wrapper combines an
 * AmazonInputSwitchManagerWrapper built from the context with the SmpHomeInputSwitchManager.
 * Otherwise a do-nothing InputSwitchManagerApi is returned.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.activity.activator.FireTvInputExecuteProvider;
import com.amazon.tv.devicecontrol.activity.activator.SmpFireTvInputExecuteProvider;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.fos.AmazonInputSwitchManagerWrapper;
import com.amazon.tv.devicecontrol.fos.InputSwitchManagerApi;
import com.amazon.tv.devicecontrol.fos.InputSwitchManagerCallback;
import com.amazon.tv.devicecontrol.fos.InputSwitchManagerWrapper;
import com.amazon.tv.devicecontrol.fos.SmpHomeInputSwitchManager;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;

public abstract class DefaultFosModule extends FosModule {
    public static InputSwitchManagerApi provideInputSwitchManager(final FireTvDeviceFeaturesInfo deviceFeaturesInfo, final Context context, final SmpHomeInputSwitchManager smpHomeInputSwitchManager) {
        if (deviceFeaturesInfo.isAmazonInputSwitchFeatureSupported()) {
            return new InputSwitchManagerWrapper(new AmazonInputSwitchManagerWrapper(context), smpHomeInputSwitchManager);
        }
        // Both switchInput overloads are empty, so on devices without the feature no input changes
        // and any callback passed in is never called.
        return new InputSwitchManagerApi() {
            public void switchInput(Definitions.DeviceFunction deviceFunction) {
            }

            public void switchInput(Definitions.DeviceFunction deviceFunction, InputSwitchManagerCallback callback) {
            }
        };
    }

    public static FireTvInputExecuteProvider provideFireTvInputExecuteProvider() {
        return new SmpFireTvInputExecuteProvider();
    }
}
