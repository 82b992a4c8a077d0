/*
 * Decides whether live TV lineups need publishing and, if they do, fetches providers and writes
 * them onto the national broadcast activities and the TV device. sync first stores any newly
 * selected OTA lineup name. It then checks that a user is signed in and that either the OTA
 * selection differs from the last synced name or some national activity has no cable preferences.
 * When publishing, it copies each matched provider into activity or device preferences and records
 * one metric per outcome. It then schedules a user data sync and finally records the OTA name as
 * synced.
 */
package com.amazon.tv.devicecontrol.lineups;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.commons.Definitions.ActivityType;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceType;
import com.amazon.tv.devicecontrol.commons.Dtos.CableMso;
import com.amazon.tv.devicecontrol.commons.Dtos.CablePreferences;
import com.amazon.tv.devicecontrol.commons.Dtos.CableProvider;
import com.amazon.tv.devicecontrol.commons.Dtos.CableProviderType;
import com.amazon.tv.devicecontrol.commons.Dtos.Location;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.lineups.dto.ProviderLocation;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.networking.authentication.AuthenticationProvider;
import com.amazon.tv.devicecontrol.networking.services.ProviderServiceContract;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.resources.DeviceControlResources;
import com.amazon.tv.devicecontrol.userdata.UserDataInstantSyncScheduler;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.Arrays;
import java.util.List;

/**
 * Responsible for publishing lineups to activities and device.
 */
public class LiveTvSynchronizer {
    private static final String TAG = "LineupManager";

    /**
     * These are the national activity types whose missing cable preferences trigger publishing.
     * The BS4K provider feeds both the BS4K and the CS4K activity.
     */
    private static final List<ActivityType> ACTIVITY_TYPES_FOR_NATIONAL_LINEUPS = Arrays.asList(
            ActivityType.BS,
            ActivityType.CS,
            ActivityType.BS4K,
            ActivityType.CS4K
    );

    private final PreferencesStorage preferencesStorage;
    private final AuthenticationProvider authenticationProvider;
    private final ActivityManager activityManager;
    private final DeviceManager deviceManager;
    private final ProviderServiceContract providerService;
    private final IMetricsReporter metricsReporter;
    private final DeviceControlResources deviceControlResources;
    private final UserDataInstantSyncScheduler userDataInstantSyncScheduler;

    public LiveTvSynchronizer(PreferencesStorage preferencesStorage,
                              AuthenticationProvider authenticationProvider,
                              ActivityManager activityManager,
                              DeviceManager deviceManager,
                              ProviderServiceContract providerService,
                              IMetricsReporter metricsReporter,
                              DeviceControlResources deviceControlResources,
                              UserDataInstantSyncScheduler userDataInstantSyncScheduler) {
        this.preferencesStorage = preferencesStorage;
        this.authenticationProvider = authenticationProvider;
        this.activityManager = activityManager;
        this.deviceManager = deviceManager;
        this.providerService = providerService;
        this.metricsReporter = metricsReporter;
        this.deviceControlResources = deviceControlResources;
        this.userDataInstantSyncScheduler = userDataInstantSyncScheduler;
    }

    /**
     * Executes live tv's on boarding routine
     * @param lineupName      selected OTA lineup name, or null to keep the saved one
     * @return                status telling whether the routine succeeded, failed or was not executed
     */
    public LiveTvSynchronizationStatus sync(String lineupName) {
        // The name is saved first so that the OTA check below compares the new selection with the
        // last synced name.
        saveSelectedOtaLineupName(lineupName);
        boolean isNeeded = isLineupsPublishingNeeded();
        Logger.i(TAG, "isLineupsPublishingNeeded: " + isNeeded);

        if (isNeeded) {
            List<CableMso> cableMsoList = fetchLineups();
            // Only a failed fetch yields UNSUCCESSFUL, which makes the job reschedule. If the
            // fetch succeeds but no provider matches, the result is still SUCCESSFUL.
            if (cableMsoList == null) {
                return LiveTvSynchronizationStatus.UNSUCCESSFUL;
            }

            addLiveTvConfigurations(cableMsoList);
            return LiveTvSynchronizationStatus.SUCCESSFUL;
        } else {
            return LiveTvSynchronizationStatus.NOT_EXECUTED;
        }
    }

    private void saveSelectedOtaLineupName(String lineupName) {
        if (lineupName != null) {
            preferencesStorage.setSelectedOtaLineupName(lineupName);
            Logger.i(TAG, "Saved selected lineup name: " + lineupName);
        }
    }

    private List<CableMso> fetchLineups() {
        return providerService.getProviders(ProviderLocation.withAllProvidersIncluded());
    }

    private void addLiveTvConfigurations(List<CableMso> cableMsoList) {
        // Only the providers of the first MSO are examined. If several providers share a type, the
        // last one in the list wins. An empty list leaves every match null, so each target records
        // a could-not-match metric.
        CableProvider otaFromList = null, bsFromList = null, csFromList = null, bs4kFromList = null;

        boolean needToPublishOtaLineup = doesOtaLineupNeedPublishing();
        // The resource lookup runs only when OTA publishing is needed. A null result means no OTA
        // provider can match in the loop below.
        String matchingDmcLineupName = needToPublishOtaLineup ? getMatchingDcmLineupNameForSelectedLineupName() : null;

        if (!cableMsoList.isEmpty()) {
            List<CableProvider> providers = cableMsoList.get(0).getProviders();

            // An OTA provider matches when its display name equals, ignoring case, the local name
            // mapped from the selected third-party name. For example, if "B" maps to "Y", a
            // provider shown as "y" matches.
            for (CableProvider cableProvider : providers) {
                if (CableProviderType.BS.equals(cableProvider.getType())) {
                    bsFromList = (cableProvider);
                } else if (CableProviderType.CS.equals(cableProvider.getType())) {
                    csFromList = (cableProvider);
                } else if (CableProviderType.BS4K.equals(cableProvider.getType())) {
                    bs4kFromList = cableProvider;
                } else if (needToPublishOtaLineup
                        && CableProviderType.OTA.equals(cableProvider.getType())
                        && matchingDmcLineupName != null
                        && matchingDmcLineupName.equalsIgnoreCase(cableProvider.getDisplayName())) {
                    Logger.i(TAG, "For third party lineup name " + getSelectedOtaLineupName()
                            + " we matched DCM lineup name: " + cableProvider.getDisplayName());
                    otaFromList = cableProvider;
                }
            }
        }
        Logger.i(TAG, "Adding BS,CS and FourK, needToPublishOtaLineup: " + needToPublishOtaLineup);
        if (needToPublishOtaLineup) {
            addOtaConfiguration(otaFromList);
        }

        addBsProviderConfiguration(bsFromList);
        addCsProviderConfiguration(csFromList);
        addFourKProviderConfigurations(bs4kFromList);

        // Runs after all activity and device updates, whether or not each individual match
        // succeeded.
        userDataInstantSyncScheduler.schedule();

        // The synced name is updated whenever OTA publishing was needed, even when no provider
        // matched. doesOtaLineupNeedPublishing therefore returns false for that same name on the
        // next run.
        if (needToPublishOtaLineup) {
            updateOtaSyncedLineupName();
        }
    }

    private void addOtaConfiguration(CableProvider provider) {
        // A null provider means no OTA provider matched, so the device is left untouched.
        if (provider == null) {
            metricsReporter.recordCounterMetric(
                    Metrics.AutomaticLiveTvOnboarding.ERROR_COULD_NOT_MATCH_OTA_LINEUP);
            Logger.wtf(TAG, "Couldn't find matching DMC prefecture for: " + getSelectedOtaLineupName());
            return;
        }

        CablePreferences cablePreferences = createCablePreferences(provider);
        // Only the first TV device receives the OTA preferences.
        Device device = deviceManager.getFirstDeviceOfType(DeviceType.TV);

        // The preferences are set on the device's configuration object, and that same object is
        // then passed to addOrUpdateDevice to store it.
        if (device != null && device.getConfiguration() != null) {
            device.getConfiguration().setCablePreferences(cablePreferences);
            deviceManager.addOrUpdateDevice(device.getConfiguration());

            metricsReporter.recordCounterMetric(
                    Metrics.AutomaticLiveTvOnboarding.createSuccessfullyPublishedLineupMetric(ActivityType.STARK));
        } else {
            Logger.wtf(TAG, "Couldn't find TV configuration");
            metricsReporter.recordCounterMetric(
                    Metrics.AutomaticLiveTvOnboarding.createActivityNotFoundMetric(ActivityType.STARK));
        }
    }

    private void addBsProviderConfiguration(CableProvider provider) {
        saveNationalProviderConfiguration(provider, ActivityType.BS);
    }

    private void addCsProviderConfiguration(CableProvider provider) {
        saveNationalProviderConfiguration(provider, ActivityType.CS);
    }

    /**
     * One BS4K provider serves both 4K activity types. If it is missing, two could-not-match
     * metrics are recorded, one per type.
     */
    private void addFourKProviderConfigurations(CableProvider provider) {
        saveNationalProviderConfiguration(provider, ActivityType.BS4K);
        saveNationalProviderConfiguration(provider, ActivityType.CS4K);
    }

    private void saveNationalProviderConfiguration(CableProvider provider, ActivityType activityType) {
        if (provider == null) {
            metricsReporter.recordCounterMetric(
                    Metrics.AutomaticLiveTvOnboarding.createCouldNotMatchLineupMetric(activityType));
            Logger.wtf(TAG, "Couldn't find national lineup for: " + activityType);
            return;
        }

        CablePreferences cablePreferences = new CablePreferences();
        cablePreferences.setProvider(provider);

        // If the activity is missing, a not-found metric is recorded and the prepared preferences
        // are discarded.
        Activity activity = activityManager.getActivityByType(activityType);
        if (activity != null) {
            Logger.i(TAG, "Activity is not null: proceed addOrUpdateActivity with: " + activityType);
            activity.setCablePreferences(cablePreferences);
            // The changed activity is stored in its DTO form.
            activityManager.addOrUpdateActivity(activity.convertToDto());

            metricsReporter.recordCounterMetric(
                    Metrics.AutomaticLiveTvOnboarding.createSuccessfullyPublishedLineupMetric(activityType)
            );
        } else {
            Logger.wtf(TAG, "Couldn't find activity : " + activityType);
            metricsReporter.recordCounterMetric(
                    Metrics.AutomaticLiveTvOnboarding.createActivityNotFoundMetric(activityType));
        }
    }

    private void updateOtaSyncedLineupName() {
        // Copies the stored selection, not the argument passed to sync, so a null argument still
        // marks the previously saved name as synced.
        String selectedOtaLineupName = preferencesStorage.getSelectedOtaLineupName();
        preferencesStorage.setSyncedOtaLineupName(selectedOtaLineupName);
    }

    private boolean isLineupsPublishingNeeded() {
        return isUserLoggedIn() && unpublishedLineupsExist();
    }

    private boolean isUserLoggedIn() {
        String directedCustomerId = authenticationProvider.getDirectedId();
        // equalsIgnoreCase("") is true only for the empty string, so any non-null, non-empty
        // directed ID counts as signed in.
        return directedCustomerId != null && !directedCustomerId.equalsIgnoreCase("");
    }

    private boolean unpublishedLineupsExist() {
        // The OTA check runs first, and short-circuiting skips the activity lookups when it
        // already returns true.
        return doesOtaLineupNeedPublishing() || doNationalLineupsNeedPublishing();
    }

    boolean doesOtaLineupNeedPublishing() {
        String selectedOtaLineupName = getSelectedOtaLineupName();
        String syncedOtaLineupName = preferencesStorage.getSyncedOtaLineupName();

        // Example: selected "A" with synced null gives true, because equalsIgnoreCase(null) is
        // false. Selected "a" with synced "A" gives false. A null selection never needs
        // publishing.
        return selectedOtaLineupName != null
                && !selectedOtaLineupName.equalsIgnoreCase(syncedOtaLineupName);
    }

    private boolean doNationalLineupsNeedPublishing() {
        boolean needToUpdate = false;
        for (ActivityType activityType : ACTIVITY_TYPES_FOR_NATIONAL_LINEUPS) {
            final Activity activity = activityManager.getActivityByType(activityType);
            // Activities that do not exist are skipped, so a missing national activity never
            // triggers publishing on its own.
            if (activity != null && activity.getCablePreferences() == null) {
                needToUpdate = true;
                break;
            }
        }
        return needToUpdate;
    }

    private CablePreferences createCablePreferences(CableProvider provider) {
        CablePreferences cablePreferences = new CablePreferences();
        cablePreferences.setProvider(provider);
        // OTA preferences get a new default Location, while the national ones above set only the
        // provider.
        cablePreferences.setLocation(new Location());
        return cablePreferences;
    }

    private String getSelectedOtaLineupName() {
        return preferencesStorage.getSelectedOtaLineupName();
    }

    private String getMatchingDcmLineupNameForSelectedLineupName() {
        List<String> thirdPartyLineupNames = Arrays.asList(deviceControlResources.getThirdPartyLineupNames());
        List<String> localLineupNames = Arrays.asList(deviceControlResources.getLocalLineupNames());

        final String selectedOtaLineupName = getSelectedOtaLineupName();

        // The two resource arrays are matched by index. With third-party ["A","B"] and local
        // ["X","Y"], selecting "b" returns "Y". The local array must be at least as long as the
        // third-party one, or get(i) throws. A null selection matches nothing, so the method
        // returns null.
        for (int i = 0; i < thirdPartyLineupNames.size(); i++) {
            if (thirdPartyLineupNames.get(i).equalsIgnoreCase(selectedOtaLineupName)) {
                return localLineupNames.get(i);
            }
        }
        return null;
    }

    /**
     * NOT_EXECUTED means no user was signed in or nothing needed publishing. The job finishes
     * without a retry in that case, as it does for SUCCESSFUL.
     */
    enum LiveTvSynchronizationStatus {
        SUCCESSFUL,
        UNSUCCESSFUL,
        NOT_EXECUTED
    }
}
