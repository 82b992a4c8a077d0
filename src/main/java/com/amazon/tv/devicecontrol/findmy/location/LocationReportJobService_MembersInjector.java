/*
 * Dagger members injector that fills the four @Inject fields of LocationReportJobService from
 * their providers. The fields are package-visible, which lets the static inject methods in this
 * package assign them directly. injectMembers resolves each provider once per call, in declaration
 * order, and writes each value into the instance. The static helpers do the same for a single
 * field when the value is already in hand.
 */
package com.amazon.tv.devicecontrol.findmy.location;

import com.amazon.tv.devicecontrol.csmintegration.SmartCloudRequestService;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class LocationReportJobService_MembersInjector implements MembersInjector<LocationReportJobService> {
    private final Provider<ExecutorService> executorServiceProvider;
    private final Provider<SmartCloudRequestService> smartCloudRequestServiceProvider;
    private final Provider<IMetricsReporter> metricsReporterProvider;
    private final Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider;


    /**
     * Holds providers only; nothing is resolved until injectMembers runs.
     */
    public LocationReportJobService_MembersInjector(
            Provider<ExecutorService> executorServiceProvider,
            Provider<SmartCloudRequestService> smartCloudRequestServiceProvider,
            Provider<IMetricsReporter> metricsReporterProvider,
            Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider) {
        this.executorServiceProvider = executorServiceProvider;
        this.smartCloudRequestServiceProvider = smartCloudRequestServiceProvider;
        this.metricsReporterProvider = metricsReporterProvider;
        this.fireTvDeviceInfoProvider = fireTvDeviceInfoProvider;
    }

    /**
     * Static builder matching the constructor; each call returns a new injector around the same
     * providers.
     */
    public static MembersInjector<LocationReportJobService> create(
            Provider<ExecutorService> executorServiceProvider,
            Provider<SmartCloudRequestService> smartCloudRequestServiceProvider,
            Provider<IMetricsReporter> metricsReporterProvider,
            Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider) {
        return new LocationReportJobService_MembersInjector(
                executorServiceProvider,
                smartCloudRequestServiceProvider,
                metricsReporterProvider,
                fireTvDeviceInfoProvider);
    }

    @Override
    public void injectMembers(LocationReportJobService instance) {
        injectExecutorService(instance, executorServiceProvider.get());
        injectSmartCloudRequestService(instance, smartCloudRequestServiceProvider.get());
        injectMetricsReporter(instance, metricsReporterProvider.get());
        injectFireTvDeviceInfo(instance, fireTvDeviceInfoProvider.get());
    }

    /**
     * Assigns the field only; setExecutorService on the base class is not called here.
     */
    public static void injectExecutorService(LocationReportJobService instance,
                                             ExecutorService executorService) {
        instance.executorService = executorService;
    }

    public static void injectSmartCloudRequestService(LocationReportJobService instance,
                                                      SmartCloudRequestService smartCloudRequestService) {
        instance.smartCloudRequestService = smartCloudRequestService;
    }

    public static void injectMetricsReporter(LocationReportJobService instance,
                                             IMetricsReporter metricsReporter) {
        instance.metricsReporter = metricsReporter;
    }

    public static void injectFireTvDeviceInfo(LocationReportJobService instance,
                                              FireTvDeviceInfo fireTvDeviceInfo) {
        instance.fireTvDeviceInfo = fireTvDeviceInfo;
    }
}
