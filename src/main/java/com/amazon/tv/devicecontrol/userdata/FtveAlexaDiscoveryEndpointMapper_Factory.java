/*
 * Supplies FtveAlexaDiscoveryEndpointMapper instances through dagger's Factory interface by
 * holding one javax.inject Provider per constructor dependency. The static create method and the
 * constructor both just store the providers, and nothing is resolved until get is called. Each get
 * call pulls a value from every provider and builds a new mapper, so whether dependencies are
 * shared between mappers depends entirely on those providers. The mapper itself is never cached
 * here.
 */
package com.amazon.tv.devicecontrol.userdata;

import com.amazon.tv.devicecontrol.ftvehandler.FtveInputNamesProvider;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.BootCompleteTracker;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.networking.authentication.AuthenticationProvider;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.resources.DeviceControlResources;
import com.amazon.tv.devicecontrol.useraccount.UserLocationApi;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import com.amazon.tv.devicecontrol.weblab.WeblabClient;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FtveAlexaDiscoveryEndpointMapper_Factory implements Factory<FtveAlexaDiscoveryEndpointMapper> {
    /**
     * Providers are stored unresolved; none is queried before get.
     */
    private final Provider<DeviceManager> deviceManagerProvider;

    private final Provider<ActivityManager> activityManagerProvider;

    private final Provider<com.amazon.tv.devicecontrol.networking.authentication.AuthenticationProvider> authenticationProvider;

    private final Provider<PreferencesStorage> preferencesStorageProvider;

    private final Provider<UserLocationApi> userLocationApiProvider;

    /**
     * Device info, resources and the weblab client reach the mapper's base class; nothing in this
     * factory inspects them.
     */
    private final Provider<FireTvDeviceInfo> deviceInfoProvider;

    private final Provider<DeviceControlResources> resourcesProvider;

    /**
     * Supplies the input names provider that the mapper queries on each prepare call.
     */
    private final Provider<FtveInputNamesProvider> inputNamesProvider;

    private final Provider<WeblabClient> weblabClientProvider;

    /**
     * The boot tracker and metrics reporter feed only the mapper's own readiness and prepare
     * checks, not its base class.
     */
    private final Provider<BootCompleteTracker> bootCompleteTrackerProvider;

    private final Provider<IMetricsReporter> metricsReporterProvider;

    /**
     * Parameter order matches create and the field order; each argument is kept as given with no
     * null check, so a null provider only fails once get runs.
     */
    public FtveAlexaDiscoveryEndpointMapper_Factory(Provider<DeviceManager> deviceManagerProvider,
                                                    Provider<ActivityManager> activityManagerProvider,
                                                    Provider<com.amazon.tv.devicecontrol.networking.authentication.AuthenticationProvider> authenticationProvider,
                                                    Provider<PreferencesStorage> preferencesStorageProvider,
                                                    Provider<UserLocationApi> userLocationApiProvider,
                                                    Provider<FireTvDeviceInfo> deviceInfoProvider,
                                                    Provider<DeviceControlResources> resourcesProvider,
                                                    Provider<FtveInputNamesProvider> inputNamesProvider,
                                                    Provider<WeblabClient> weblabClientProvider,
                                                    Provider<BootCompleteTracker> bootCompleteTrackerProvider,
                                                    Provider<IMetricsReporter> metricsReporterProvider) {
        // Assignments only; any checking and all resolution are deferred to get.
        this.deviceManagerProvider = deviceManagerProvider;
        this.activityManagerProvider = activityManagerProvider;
        this.authenticationProvider = authenticationProvider;
        this.preferencesStorageProvider = preferencesStorageProvider;
        this.userLocationApiProvider = userLocationApiProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.resourcesProvider = resourcesProvider;
        this.inputNamesProvider = inputNamesProvider;
        this.weblabClientProvider = weblabClientProvider;
        this.bootCompleteTrackerProvider = bootCompleteTrackerProvider;
        this.metricsReporterProvider = metricsReporterProvider;
    }

    @Override
    public FtveAlexaDiscoveryEndpointMapper get() {
        // Every call resolves all eleven providers in the mapper constructor's parameter order and
        // returns a fresh mapper; that constructor hands the first seven values plus the weblab
        // client to the base class.
        return new FtveAlexaDiscoveryEndpointMapper(
                deviceManagerProvider.get(),
                activityManagerProvider.get(),
                authenticationProvider.get(),
                preferencesStorageProvider.get(),
                userLocationApiProvider.get(),
                deviceInfoProvider.get(),
                resourcesProvider.get(),
                inputNamesProvider.get(),
                weblabClientProvider.get(),
                bootCompleteTrackerProvider.get(),
                metricsReporterProvider.get()
        );
    }

    /**
     * Static entry point that returns the factory typed as the Factory interface; it does the same
     * as calling the constructor with the same providers in the same order.
     */
    public static Factory<FtveAlexaDiscoveryEndpointMapper> create(Provider<DeviceManager> deviceManagerProvider,
                                                                   Provider<ActivityManager> activityManagerProvider,
                                                                   Provider<com.amazon.tv.devicecontrol.networking.authentication.AuthenticationProvider> authenticationProvider,
                                                                   Provider<PreferencesStorage> preferencesStorageProvider,
                                                                   Provider<UserLocationApi> userLocationApiProvider,
                                                                   Provider<FireTvDeviceInfo> deviceInfoProvider,
                                                                   Provider<DeviceControlResources> resourcesProvider,
                                                                   Provider<FtveInputNamesProvider> inputNamesProvider,
                                                                   Provider<WeblabClient> weblabClientProvider,
                                                                   Provider<BootCompleteTracker> bootCompleteTrackerProvider,
                                                                   Provider<IMetricsReporter> metricsReporterProvider) {
        // Each call creates a new factory; create keeps no shared instance.
        return new FtveAlexaDiscoveryEndpointMapper_Factory(deviceManagerProvider,
                activityManagerProvider, authenticationProvider, preferencesStorageProvider,
                userLocationApiProvider, deviceInfoProvider, resourcesProvider,
                inputNamesProvider, weblabClientProvider,
                bootCompleteTrackerProvider, metricsReporterProvider);
    }
}
