/*
 * Builds Alexa discovery input schemas for Fire TV Edition devices by pairing the activity list
 * from the activity manager with the TV inputs reported by the input names provider. The inputs
 * are cached in tvInputs: prepare reloads them and reports whether any came back, and the schema
 * builder calls prepare itself when the cache is still empty. isReady returns false only while
 * boot is incomplete and the boot-complete event has not been reported missed. Both readiness
 * checks record a metric and log a line on every call.
 */
package com.amazon.tv.devicecontrol.userdata;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.account.AmazonMarketplace;
import com.amazon.tv.devicecontrol.csmintegration.model.event.AlexaDiscoveryResponseEventPayload;
import com.amazon.tv.devicecontrol.ftvehandler.FtveInput;
import com.amazon.tv.devicecontrol.ftvehandler.FtveInputNamesProvider;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.BootCompleteTracker;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.networking.authentication.AuthenticationProvider;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.resources.DeviceControlResources;
import com.amazon.tv.devicecontrol.useraccount.UserLocationApi;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import com.amazon.tv.devicecontrol.util.ListUtils;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.weblab.WeblabClient;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"squid:S1481", "squid:S1854"})
public class FtveAlexaDiscoveryEndpointMapper extends AlexaDiscoveryEndpointMapper {
    private static final String TAG = "FtveAlexaDiscoveryEndpointMapper";

    // Cached inputs; the list starts empty and each prepare call replaces it wholesale rather than
    // appending to it.
    private List<FtveInput> tvInputs = new ArrayList<>();

    private final FtveInputNamesProvider inputNamesProvider;

    private BootCompleteTracker bootCompleteTracker;

    private IMetricsReporter metricsReporter;

    public FtveAlexaDiscoveryEndpointMapper(DeviceManager deviceManager, ActivityManager activityManager,
                                            AuthenticationProvider authenticationProvider,
                                            PreferencesStorage preferencesStorage, UserLocationApi userLocationApi,
                                            FireTvDeviceInfo deviceInfo, DeviceControlResources resources,
                                            FtveInputNamesProvider inputNamesProvider,
                                            WeblabClient weblabClient,
                                            BootCompleteTracker bootCompleteTracker,
                                            IMetricsReporter metricsReporter) {
        super(deviceManager, activityManager, authenticationProvider, preferencesStorage,
                userLocationApi, deviceInfo, resources, weblabClient, null);
        this.inputNamesProvider = inputNamesProvider;
        this.bootCompleteTracker = bootCompleteTracker;
        this.metricsReporter = metricsReporter;
    }

    @Override
    protected Map<String, List<AlexaDiscoveryResponseEventPayload.InputSchema>> toDeviceInputSchemasByDeviceUid() {
        Collection<Activity> tvActivities = activityManager.getAllActivities();
        // Users in the JP marketplace get the variant that skips generated names whose comparable
        // form is already listed; everyone else gets the plain FTVE mapper, and both receive the
        // same activities, inputs and name lookup.
        DeviceInputMapper mapper = userLocationApi.isUserInMarketplace(AmazonMarketplace.JP) ? new JpFtveDeviceInputMapper(tvActivities, getTvInputs(), getActivityNamesMapper()) : new FtveDeviceInputMapper(tvActivities, getTvInputs(), getActivityNamesMapper());
        return mapper.getInputsPerDevice();
    }

    private DeviceInputMapper.ActivityNamesMapper getActivityNamesMapper() {
        // Adapts the base class's two-argument description lookup to the single-argument
        // names-mapper interface.
        return activity -> getActivityTypeDescriptions(activity, "");
    }

    private List<FtveInput> getTvInputs() {
        // Lazy load: an empty cache triggers prepare, which may still leave it empty, so the
        // mapper can receive an empty list.
        if (tvInputs.isEmpty()) {
            prepare();
        }
        return tvInputs;
    }

    @Override
    boolean shouldReplaceActivityTypeDescription(Definitions.ActivityType activityType, String description) {
        return false;
    }

    @Override
    public boolean isReady() {
        if (!bootCompleteTracker.isBootCompleted()) {
            // When the tracker reports the event as missed, control falls through to the final
            // return true even though boot is incomplete.
            if (bootCompleteTracker.isBootCompleteEventMissed()) {
                metricsReporter.recordCounterMetric(Metrics.ChrSync.FTVE_AFTER_APP_OTA);
                Logger.i(TAG, "Boot not complete, but timeout for waiting boot complete even elapsed");
            } else {
                Logger.i(TAG, "Boot not complete");
                metricsReporter.recordCounterMetric(Metrics.ChrSync.FTVE_BOOT_NOT_COMPLETE);
                return false;
            }
        } else {
            metricsReporter.recordCounterMetric(Metrics.ChrSync.FTVE_BOOT_COMPLETE_OR_APP_OTA);
            Logger.i(TAG, "Boot complete");
        }
        return true;
    }

    @Override
    public boolean prepare() {
        // Boot state is read before loading inputs, and it only decides which metric explains an
        // empty list.
        boolean isBootCompleted = bootCompleteTracker.isBootCompleted();
        tvInputs = inputNamesProvider.getTvInputs();

        boolean listEmpty = tvInputs.isEmpty();
        if (listEmpty) {
            if (isBootCompleted) {
                // The list is expected to be non empty after boot completed.
                Logger.i(TAG, "input names provider list is empty after boot completed");
                // Records how long after boot completion the list was still empty.
                long timeFromBootMs = bootCompleteTracker.getElapsedSinceBootCompletedMs();
                metricsReporter.recordDurationMetric(Metrics.ChrSync.FTVE_INPUT_LIST_EMPTY_BOOT_COMPLETED,
                        timeFromBootMs);
            } else {
                Logger.i(TAG, "input names provider list is empty after app OTA");
                metricsReporter.recordCounterMetric(Metrics.ChrSync.FTVE_INPUT_LIST_EMPTY_BOOT_NOT_COMPLETED);
            }
        } else {
            // Two is subtracted from the activity count before comparing; for example, 6
            // activities and 3 inputs give 4 > 3, which logs a mismatch, yet the method still
            // reports ready.
            int tvActivities = activityManager.getAllActivities().size() - 2;
            if (tvActivities > tvInputs.size()) {
                metricsReporter.recordCounterMetric(Metrics.ChrSync.FTVE_INPUT_LIST_MISMATCH);
                Logger.wtf(TAG, "input list mismatch:"
                        + ListUtils.select(tvInputs, FtveInput::getInputNameId));
            }
            metricsReporter.recordCounterMetric(Metrics.ChrSync.FTVE_INPUT_LIST_READY);
            Logger.i(TAG, "Prepared");
        }
        // True exactly when the provider returned at least one input; the mismatch case is visible
        // only through the metric and log.
        return !listEmpty;
    }
}
