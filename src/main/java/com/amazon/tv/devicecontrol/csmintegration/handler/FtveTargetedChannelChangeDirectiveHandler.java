/*
 * Resolves the target name for a targeted channel-change directive from its endpoint id. An
 * endpoint matching an activity that has a type yields that type's name. Otherwise, an endpoint
 * matching a TV device yields ANTENA. Anything else yields an empty string. Each of these outcomes
 * reports a metric, while a null directive returns an empty string without one.
 */
package com.amazon.tv.devicecontrol.csmintegration.handler;

import android.content.Context;
import android.util.Log;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.devicecontrol.csmintegration.model.directive.Directive;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.ftvehandler.InputUriProvider;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.tvinput.channel.ChannelManager;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventTracker;

public class FtveTargetedChannelChangeDirectiveHandler extends FtveChannelChangeDirectiveHandler {

    private final static String TAG = FtveTargetedChannelChangeDirectiveHandler.class.getSimpleName();

    private final ActivityManager activityManager;
    private final DeviceManager deviceManager;


    public FtveTargetedChannelChangeDirectiveHandler(SimClientManager simClientManager,
                                                     IMetricsReporter metricsReporter,
                                                     Context context,
                                                     InputUriProvider inputUriProvider,
                                                     ChannelManager channelManager,
                                                     CevicheEventTracker cevicheEventTracker,
                                                     ActivityManager activityManager,
                                                     DeviceManager deviceManager) {
        // The two managers are used only by this subclass for endpoint lookup; everything else
        // goes to the channel-change superclass.
        super(simClientManager, metricsReporter, context, inputUriProvider, channelManager, cevicheEventTracker);

        this.activityManager = activityManager;
        this.deviceManager = deviceManager;
    }

    @Override
    protected String getTargetName(Directive directive) {
        // A null directive is logged and returns an empty name without reporting any metric.
        if (directive == null) {
            Logger.e(TAG, "Directive is null.");
            return "";
        }

        String endpointId = directive.getDeviceOrActivityId();
        Activity activity = getActivity(endpointId);

        // An activity whose type is null is treated like no match, so the lookup falls through to
        // the device check.
        if (activity != null && activity.getActivityType() != null) {
            Definitions.ActivityType activityType = activity.getActivityType();

            Logger.i(TAG, "EndpointId:" + endpointId + " resolved to activity: " + activityType);
            reportMetrics(Metrics.Directive.createChangeChannelInputFound(activityType));

            return activityType.name();
        }

        Device device = getDevice(endpointId);
        // Only devices of type TV count. Any other device type with this id ends in the
        // no-activity-found branch.
        if (device != null && device.getDeviceType() == Definitions.DeviceType.TV) {
            Logger.i(TAG, "EndpointId:" + endpointId + " resolved to device: " + device.getDeviceType());
            // A TV endpoint reports the same found metric as an ANTENA activity would, so the two
            // cases cannot be told apart in metrics.
            reportMetrics(Metrics.Directive.createChangeChannelInputFound(Definitions.ActivityType.ANTENA));
            return Definitions.ActivityType.ANTENA.name();
        }

        reportMetrics(Metrics.Directive.CHANGE_CHANNEL_FTVEJP_NO_ACTIVITY_FOUND);
        // Uses the platform Log here, while the other branches log through the project Logger.
        Log.wtf(TAG, "No targeted activity found.");
        return "";
    }

    private Activity getActivity(String endpointId) {
        // May return null, which getTargetName handles before reading the activity type.
        return activityManager.getActivityById(endpointId);
    }

    private Device getDevice(String endpointId) {
        return deviceManager.getDeviceById(endpointId);
    }
}
