/*
 * Chooses the remote key press handler implementation from the device's ambient support flag.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.AmbientFtveRemoteKeyPressHandler;
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.FtveRemoteKeyPressHandler;
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.RemoteKeyPressHandler;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;

import dagger.Lazy;

public class FtveRemotePressModule {

    /**
     * Takes both handlers as Lazy so only the chosen one is ever obtained; get is never called on
     * the other, so this method does not construct it.
     */
    public RemoteKeyPressHandler provideKeyPressHandler(
            Lazy<AmbientFtveRemoteKeyPressHandler> ambientFtveRemoteKeyPressHandlerLazy,
            Lazy<FtveRemoteKeyPressHandler> ftveRemoteKeyPressHandlerLazy,
            FireTvDeviceFeaturesInfo ftvDeviceFeaturesInfo) {

        if (ftvDeviceFeaturesInfo.isAmbientSupported()) {
            return ambientFtveRemoteKeyPressHandlerLazy.get();
        } else {
            return ftveRemoteKeyPressHandlerLazy.get();
        }
    }
}
