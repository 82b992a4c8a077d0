/*
 * Provides the DashReplenishment list, the remote battery level tracker and its store. The store
 * wraps ObjectStorage, and the tracker combines the store with the connectivity manager, a
 * scheduled executor and metrics. The list builds its remote battery entry through a Lazy.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.connectivity.ConnectivityManagerApi;
import com.amazon.tv.devicecontrol.dart.DashReplenishment;
import com.amazon.tv.devicecontrol.dart.DashReplenishmentRemoteBattery;
import com.amazon.tv.devicecontrol.dart.RemoteBatteryLevelStore;
import com.amazon.tv.devicecontrol.dart.RemoteBatteryLevelStoreImpl;
import com.amazon.tv.devicecontrol.dart.RemoteBatteryLevelTracker;
import com.amazon.tv.devicecontrol.persitence.ObjectStorage;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public class DashReplenishmentModule {

    /**
     * Returns a new mutable list that is empty when the remote battery feature is unsupported and
     * holds exactly one entry otherwise; the Lazy is read only in that case.
     */
    public List<DashReplenishment> provideDashReplenishments(FireTvDeviceFeaturesInfo fireTvDeviceFeaturesInfo, Lazy<DashReplenishmentRemoteBattery> dashReplenishmentRemoteBattery) {
        List<DashReplenishment> dashReplenishments = new ArrayList<>();
        if (fireTvDeviceFeaturesInfo.isDartForRemoteBatterySupported()) {
            dashReplenishments.add(dashReplenishmentRemoteBattery.get());
        }
        return dashReplenishments;
    }

    public RemoteBatteryLevelTracker provideRemoteBatteryLevelTracker(
            RemoteBatteryLevelStore remoteBatteryLevelStore,
            ConnectivityManagerApi connectivityManagerApi,
            ScheduledExecutorService scheduledExecutorService,
            IMetricsReporter iMetricsReporter
    ) {
        // A new tracker is built on each call to this method.
        return new RemoteBatteryLevelTracker(
                remoteBatteryLevelStore,
                connectivityManagerApi,
                scheduledExecutorService,
                iMetricsReporter
        );
    }

    public RemoteBatteryLevelStore provideRemoteBatteryLevelStore(ObjectStorage objectStorage) {
        // Hides the ObjectStorage behind the RemoteBatteryLevelStore interface used by the
        // tracker.
        return new RemoteBatteryLevelStoreImpl(objectStorage);
    }
}
