/*
 * Version-2 patch that sends SmartCloudRequestService the full endpoint list built by
 * AlexaDiscoveryEndpointMapper from all activities and devices. The shared-preferences and metrics
 * dependencies go straight to BaseVersionPatch; this class keeps only the two services it calls
 * itself.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.csmintegration.SmartCloudRequestService;
import com.amazon.tv.devicecontrol.userdata.AlexaDiscoveryEndpointMapper;
import com.amazon.tv.oz.metrics.IMetricsReporter;

public class PatchForVersion2 extends BaseVersionPatch {

    private final SmartCloudRequestService smartCloudService;
    private final AlexaDiscoveryEndpointMapper alexaDiscoveryEndpointMapper;

    public PatchForVersion2(
        SmartCloudRequestService smartCloudService,
        SharedPreferences sharedPreferences,
        AlexaDiscoveryEndpointMapper alexaDiscoveryEndpointMapper,
        IMetricsReporter metricsReporter
    ) {
        super(sharedPreferences, metricsReporter);
        this.smartCloudService = smartCloudService;
        this.alexaDiscoveryEndpointMapper = alexaDiscoveryEndpointMapper;
    }

    @Override
    protected boolean performPatchingWork() {
        // The mapper builds the whole list in one call, and the list goes to a single
        // registerEndpoints call. Nothing is checked afterwards, so the method reports success
        // whenever registerEndpoints returns without throwing.
        smartCloudService.registerEndpoints(alexaDiscoveryEndpointMapper.toEndpointsFromAllActivitiesAndDevices());

        return true;
    }

    @Override
    public int getPatchVersion() {
        // The fixed version number this patch reports.
        return 2;
    }
}
