/*
 * Decides whether a setup that is not an embedded TV still lacks input activities for its TV, but
 * leaves the actual work to patch 32, so running it only logs. performPatchingWork calls
 * shouldApplyPatch, which reads the first TV device from DeviceManager and chooses the input list
 * for the user's marketplace. For each input it looks in ActivityManager for the activity type
 * that input maps to. A true result leads to executeWork and a true return; otherwise false is
 * returned. The two static input lists are also exposed through public getters.
 */
package com.amazon.tv.devicecontrol.patch;

import static com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction.HDMI_1;
import static com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction.HDMI_2;
import static com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction.HDMI_3;
import static com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction.HDMI_4;
import static com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction.INPUT_ANTENNA;
import static com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction.INPUT_BS;
import static com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction.INPUT_BS4K;
import static com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction.INPUT_CS;
import static com.amazon.tv.devicecontrol.commons.Definitions.DeviceType.TV;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.commons.Definitions.ActivityType;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;
import com.amazon.tv.devicecontrol.commons.account.AmazonMarketplace;
import com.amazon.tv.devicecontrol.dcworkmanager.DcWorkManager;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.ftvehandler.FosInputActivityType;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.useraccount.UserLocationManager;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * This patch is deprecated and does no work.
 * The actual work is executed in patch 32.
 */
public class PatchForVersion23 extends BaseVersionPatch {

    private static final String TAG = "PatchForVersion23";
    private static final int VERSION = 23;

    /**
     * The five inputs checked outside the JP marketplace; the list is immutable and shared by all
     * callers of getFtvInputs.
     */
    private static final ImmutableList<DeviceFunction> FTV_INPUTS = ImmutableList.<DeviceFunction>builder()
            .add(HDMI_1)
            .add(HDMI_2)
            .add(HDMI_3)
            .add(HDMI_4)
            .add(INPUT_ANTENNA)
            .build();

    /**
     * Starts from the five shared inputs and appends INPUT_BS, INPUT_CS and INPUT_BS4K, giving
     * eight inputs in that order.
     */
    private static final ImmutableList<DeviceFunction> FTV_INPUTS_JP = ImmutableList.<DeviceFunction>builder()
            .addAll(FTV_INPUTS)
            .add(INPUT_BS)
            .add(INPUT_CS)
            .add(INPUT_BS4K)
            .build();

    public static ImmutableList<DeviceFunction> getFtvInputs() {
        return FTV_INPUTS;
    }

    public static ImmutableList<DeviceFunction> getFtvInputsJp() {
        return FTV_INPUTS_JP;
    }

    private final DeviceManager deviceManager;
    private final ActivityManager activityManager;
    private final UserLocationManager userLocationManager;
    private final DcWorkManager workManager;
    private final FireTvDeviceInfo fireTvDeviceInfo;

    public PatchForVersion23(
        SharedPreferences sharedPreferences,
        IMetricsReporter metricsReporter,
        ActivityManager activityManager,
        DeviceManager deviceManager,
        UserLocationManager userLocationManager,
        DcWorkManager workManager,
        FireTvDeviceInfo fireTvDeviceInfo

    ) {
        super(sharedPreferences, metricsReporter);

        this.deviceManager = deviceManager;
        this.activityManager = activityManager;
        this.userLocationManager = userLocationManager;
        this.workManager = workManager;
        this.fireTvDeviceInfo = fireTvDeviceInfo;
    }

    @Override
    protected boolean performPatchingWork() {
        if (shouldApplyPatch()) {
            Logger.i(TAG, "Schedule worker for patch " + getPatchVersion());
            executeWork();
            return true;
        }
        return false;
    }

    /**
     * Protected, so a subclass can override it; here it only logs.
     */
    protected void executeWork() {
        Logger.i(TAG,
                "Patch 23 is deprecated. Actual work would be e execute in patch 32");
    }

    private boolean shouldApplyPatch() {
        // return early if this is embedded tv
        if (fireTvDeviceInfo.isEmbeddedTv()) {
            return false;
        }

        boolean shouldPatch = false;
        // Only the first TV is checked; when there is no TV the method returns false.
        final Device tv = deviceManager.getFirstDeviceOfType(TV);
        if (tv != null) {
            final List<DeviceFunction> requiredFtvInputs = isMarketplaceJP() ? getFtvInputsJp() : getFtvInputs();
            // Stops at the first input that the TV supports but that has no activity of its mapped
            // type. For a JP user whose TV supports HDMI_1 with an existing activity and HDMI_2
            // without one, the loop ends on HDMI_2 with true. Unsupported inputs are skipped even
            // if their activity is missing.
            for (DeviceFunction requiredInput : requiredFtvInputs) {
                final ActivityType inputActivityType = FosInputActivityType.getActivityType(requiredInput);
                if (tv.isFunctionSupported(requiredInput) && activityManager.getActivityByType(inputActivityType) == null) {
                    shouldPatch = true;
                    break;
                }
            }
        } else {
            Logger.i(TAG, "did not find a TV that required patching");
        }

        return shouldPatch;
    }

    /**
     * UserLocationManager's JP marketplace check selects the eight-input list instead of the
     * five-input one.
     */
    private boolean isMarketplaceJP() {
        return userLocationManager.isUserInMarketplace(AmazonMarketplace.JP);
    }

    @Override
    public int getPatchVersion() {
        return VERSION;
    }
}
