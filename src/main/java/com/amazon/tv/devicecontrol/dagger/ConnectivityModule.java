/*
 * Builds the connectivity, Bluetooth and FindMy objects for the dependency graph, choosing a
 * working or a no-op implementation from the device feature flags. Both connectivity methods test
 * the same SDK flag. While that flag stays the same, a ConnectivityManagerWrapper is paired with a
 * ConnectivityEventCallbackImpl, and ConnectivityManagerNoOp with ConnectivitySdkInitNoOp.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.amazon.tv.devicecontrol.connectivity.ConnectivityEventCallbackImpl;
import com.amazon.tv.devicecontrol.connectivity.ConnectivityManagerApi;
import com.amazon.tv.devicecontrol.connectivity.ConnectivityManagerNoOp;
import com.amazon.tv.devicecontrol.connectivity.ConnectivityManagerWrapper;
import com.amazon.tv.devicecontrol.connectivity.ConnectivitySdkInit;
import com.amazon.tv.devicecontrol.connectivity.ConnectivitySdkInitNoOp;
import com.amazon.tv.devicecontrol.findmy.FindMyApi;
import com.amazon.tv.devicecontrol.findmy.FindMyApiDummy;
import com.amazon.tv.devicecontrol.findmy.FindMyWrapper;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.remotepair.RemoteDevicePairListenerImpl;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.Lazy;

import java.util.concurrent.ExecutorService;

public class ConnectivityModule {


    /**
     * Used only by provideFindMyApi to log whether FindMy is available.
     */
    private static final String TAG = "ConnectivityModule";


    /**
     * Every argument except the features info is used only when the connectivity SDK is supported;
     * otherwise they are all ignored.
     */
    public ConnectivityManagerApi connectivityManagerApi(Context context, FireTvDeviceFeaturesInfo fireTvDeviceFeaturesInfo,
                                                         DeviceManager deviceManager, ExecutorService executorService,
                                                         BluetoothManager bluetoothManager, IMetricsReporter iMetricsReporter) {
        ConnectivityManagerApi connectivityManagerApiInstance;
        if (fireTvDeviceFeaturesInfo.isConnectivitySdkSupported()) {
            connectivityManagerApiInstance = new ConnectivityManagerWrapper(
                    context,
                    deviceManager,
                    executorService,
                    bluetoothManager,
                    iMetricsReporter);
        } else {
            // Needs no dependencies, so on unsupported devices the Bluetooth and device managers
            // are never handed to a connectivity object.
            connectivityManagerApiInstance = new ConnectivityManagerNoOp();
        }
        return connectivityManagerApiInstance;
    }


    /**
     * Receives whichever manager connectivityManagerApi chose; on unsupported devices that manager
     * is ignored and only the metrics reporter is passed on.
     */
    public ConnectivitySdkInit connectivitySdkInit(ConnectivityManagerApi connectivityManagerApi, RemoteDevicePairListenerImpl remoteDevicePairListener, FireTvDeviceFeaturesInfo fireTvDeviceFeaturesInfo, IMetricsReporter iMetricsReporter) {
        ConnectivitySdkInit connectivitySdkInitInstance;
        if (fireTvDeviceFeaturesInfo.isConnectivitySdkSupported()) {
            connectivitySdkInitInstance = new ConnectivityEventCallbackImpl(connectivityManagerApi, remoteDevicePairListener);
        } else {
            connectivitySdkInitInstance = new ConnectivitySdkInitNoOp(iMetricsReporter);
        }
        return connectivitySdkInitInstance;
    }

    public BluetoothManager provideBluetoothManager(Context context) {
        // getSystemService returns Object, hence the cast; a null result is rejected by the
        // matching factory.
        return (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
    }

    public FindMyApi provideFindMyApi(FireTvDeviceFeaturesInfo fireTvDeviceFeaturesInfo, Lazy<FindMyWrapper> findMyWrapperLazy) {
        FindMyApi findMyApi;
        if (fireTvDeviceFeaturesInfo.isFindMySupported()) {
            Logger.i(TAG, "FindMy is available");
            // The wrapper arrives as a Lazy, so a FindMyWrapper is built only on this branch and
            // never on unsupported devices.
            findMyApi = findMyWrapperLazy.get();
        } else {
            Logger.w(TAG, "FindMy is NOT available");
            findMyApi = new FindMyApiDummy();
        }
        return findMyApi;
    }


}
