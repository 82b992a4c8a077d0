/*
 * Supplies this variant's input switch manager, remote command filter and input execute provider
 * as static methods, and extends FosModule. Each method builds a new object on every call.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.annotation.SuppressLint;
import android.content.Context;

import com.amazon.tv.devicecontrol.activity.activator.FireTvInputExecuteProvider;
import com.amazon.tv.devicecontrol.activity.activator.FtveFireTvInputExecuteProvider;
import com.amazon.tv.devicecontrol.fos.AmazonInputSwitchManagerWrapper;
import com.amazon.tv.devicecontrol.fos.InputSwitchManagerApi;
import com.amazon.tv.devicecontrol.remoteblaster.payloadprovider.RemoteCommandsSyncFilter;

/**
 * Dagger module that provides AmazonInputSwitchManager
 */
public abstract class FtvAudioFosModule extends FosModule {
    /**
     * Each call returns a new AmazonInputSwitchManagerWrapper bound to the given context.
     */
    @SuppressLint("WrongConstant")
    public static InputSwitchManagerApi provideDefaultInputSwitchManager(Context context) {
        return new AmazonInputSwitchManagerWrapper(context);
    }

    public static RemoteCommandsSyncFilter provideRemoteCommandsSyncFilter() {
        return new RemoteCommandsSyncFilter();
    }

    /**
     * Binds the FireTvInputExecuteProvider type to the Ftve implementation for this variant.
     */
    public static FireTvInputExecuteProvider provideFireTvInputExecuteProvider() {
        return new FtveFireTvInputExecuteProvider();
    }
}
