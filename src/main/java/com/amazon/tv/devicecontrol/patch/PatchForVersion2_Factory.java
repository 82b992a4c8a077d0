/*
 * Builds PatchForVersion2 objects for dependency injection. It holds providers for the smart cloud
 * request service, shared preferences, the Alexa discovery endpoint mapper and the metrics
 * reporter. get() asks each provider once and passes the values to the patch constructor in that
 * order. create() wraps providers in a new factory.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.csmintegration.SmartCloudRequestService;
import com.amazon.tv.devicecontrol.userdata.AlexaDiscoveryEndpointMapper;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatchForVersion2_Factory implements Factory<PatchForVersion2> {
    private final Provider<SmartCloudRequestService> smartCloudServiceProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<AlexaDiscoveryEndpointMapper> alexaDiscoveryEndpointMapperProvider;
    private final Provider<IMetricsReporter> metricsReporterProvider;

    /**
     * Only stores the providers; nothing is resolved until get() runs.
     */
    public PatchForVersion2_Factory(Provider<SmartCloudRequestService> smartCloudServiceProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<AlexaDiscoveryEndpointMapper> alexaDiscoveryEndpointMapperProvider, Provider<IMetricsReporter> metricsReporterProvider) {
        this.smartCloudServiceProvider = smartCloudServiceProvider;

        this.sharedPreferencesProvider = sharedPreferencesProvider;

        this.alexaDiscoveryEndpointMapperProvider = alexaDiscoveryEndpointMapperProvider;
        this.metricsReporterProvider = metricsReporterProvider;
    }

    @Override
    public PatchForVersion2 get() {
        // Each call builds a new patch. Unlike the other patch factories here, shared preferences
        // is the second argument, because the smart cloud service comes first in
        // PatchForVersion2's constructor.
        return new PatchForVersion2(this.smartCloudServiceProvider.get(), this.sharedPreferencesProvider.get(), this.alexaDiscoveryEndpointMapperProvider.get(), this.metricsReporterProvider.get());
    }

    /**
     * Returns the factory through the Factory interface.
     */
    public static Factory<PatchForVersion2> create(Provider<SmartCloudRequestService> smartCloudServiceProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<AlexaDiscoveryEndpointMapper> alexaDiscoveryEndpointMapperProvider, Provider<IMetricsReporter> metricsReporterProvider) {
        return new PatchForVersion2_Factory(smartCloudServiceProvider, sharedPreferencesProvider, alexaDiscoveryEndpointMapperProvider, metricsReporterProvider);
    }
}
