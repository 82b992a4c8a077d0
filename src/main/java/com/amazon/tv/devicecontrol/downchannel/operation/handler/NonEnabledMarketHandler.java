/*
 * Catches operations when input switching is not enabled for the user's marketplace on this kind
 * of device, and disposes of them by counting a metric and logging. canHandle picks one of two
 * marketplace lists according to whether the device is a Fire TV Cube, resolves the user's
 * preferred marketplace through UserLocationApi, and accepts the operation when that marketplace
 * is missing from the chosen list. The operation's own content is never inspected.
 */
package com.amazon.tv.devicecontrol.downchannel.operation.handler;

import com.amazon.tv.devicecontrol.Operation;
import com.amazon.tv.devicecontrol.OperationType;
import com.amazon.tv.devicecontrol.commons.account.AmazonMarketplace;
import com.amazon.tv.devicecontrol.useraccount.UserLocationApi;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.Metric;
import com.google.common.collect.ImmutableList;

import java.util.List;

public class NonEnabledMarketHandler implements OperationHandler {
    private static final String TAG = NonEnabledMarketHandler.class.getSimpleName();

    //  Input switching for far-field SMP enabled marketplaces
    static final List<AmazonMarketplace> ENABLED_INPUT_SWITCHING_FOR_FAR_FIELD_DEVICE =
            ImmutableList.of(AmazonMarketplace.US, AmazonMarketplace.CA, AmazonMarketplace.UK, AmazonMarketplace.DE,
                    AmazonMarketplace.JP, AmazonMarketplace.FR, AmazonMarketplace.IT, AmazonMarketplace.ES,
                    AmazonMarketplace.IN);

    // Input switching for near-field SMP enabled marketplaces
    static final List<AmazonMarketplace> ENABLED_INPUT_SWITCHING_FOR_NEAR_FIELD_DEVICE =
            ImmutableList.of(AmazonMarketplace.US, AmazonMarketplace.CA, AmazonMarketplace.UK, AmazonMarketplace.DE,
                    AmazonMarketplace.IT, AmazonMarketplace.FR, AmazonMarketplace.ES, AmazonMarketplace.IN, AmazonMarketplace.JP,
                    AmazonMarketplace.BR, AmazonMarketplace.AU, AmazonMarketplace.MX);

    private final IMetricsReporter metricsReporter;
    private final FireTvDeviceInfo fireTvDeviceInfo;
    private final UserLocationApi userLocationApi;

    public NonEnabledMarketHandler(final IMetricsReporter metricsReporter,
                                   final FireTvDeviceInfo fireTvDeviceInfo,
                                   final UserLocationApi userLocationApi) {
        this.metricsReporter = metricsReporter;
        this.fireTvDeviceInfo = fireTvDeviceInfo;
        this.userLocationApi = userLocationApi;
    }

    @Override
    public void handleOperation(Operation operation) {
        final Metric metric =
                new Metric("DownChannel", getMetricName(operation.getOperationType()), 1, 0);
        metricsReporter.recordCounterMetric(metric);

        Logger.i(TAG, String.format("Ignoring operation %s because PF is not enabled for user's marketplace."
                , operation));
    }

    @Override
    public boolean canHandle(Operation operation) {
        // Inverted on purpose: this handler declines when the marketplace is enabled and takes the
        // operation when it is not.
        return !isInputSwitchingSupported();
    }

    private boolean isInputSwitchingSupported() {
        // Example: a Cube in BR misses the far-field list and is accepted, while a non-Cube device
        // in BR is on the near-field list and is declined; BR, AU and MX are the only entries the
        // lists do not share.
        return isFarFieldSmp() ? isInputSwitchingSupportedForFarFieldSmp() : isInputSwitchingSupportedForNearFieldSmp();
    }

    private boolean isFarFieldSmp() {
        // Only the Cube counts as far-field; every other device is checked against the near-field
        // list.
        return fireTvDeviceInfo.isFireTvCube();
    }

    private boolean isInputSwitchingSupportedForFarFieldSmp() {
        final AmazonMarketplace marketplaceInfo = getAmazonMarketplace();
        return ENABLED_INPUT_SWITCHING_FOR_FAR_FIELD_DEVICE.contains(marketplaceInfo);
    }

    private boolean isInputSwitchingSupportedForNearFieldSmp() {
        final AmazonMarketplace marketplaceInfo = getAmazonMarketplace();
        return ENABLED_INPUT_SWITCHING_FOR_NEAR_FIELD_DEVICE.contains(marketplaceInfo);
    }

    private AmazonMarketplace getAmazonMarketplace() {
        // The preferred marketplace id is read on every check, not cached, and mapped to an
        // AmazonMarketplace; any value not in the chosen list, including null, makes canHandle
        // return true.
        return AmazonMarketplace.getById(userLocationApi.getUserLocationOrDefault().getPreferredMarketplace());
    }

    private String getMetricName(final OperationType operationType) {
        // Example: an XBOX_NOTIFY operation is counted as
        // XBOX_NOTIFY.nonEnabledMarketNotification.
        return operationType.name() + ".nonEnabledMarketNotification";
    }
}
