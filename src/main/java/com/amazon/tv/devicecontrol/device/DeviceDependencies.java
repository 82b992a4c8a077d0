/*
 * Groups the storage, state, feature-flag, protocol, metrics and sequencing collaborators that
 * DeviceFactory hands to every device it creates through init. Lombok supplies the getters and the
 * all-args constructor. Any field left unset on the builder stays null, so the instance built by
 * DeviceFactory's no-argument constructor has every dependency null.
 */
package com.amazon.tv.devicecontrol.device;

import com.amazon.tv.devicecontrol.device.util.CommandSpy;
import com.amazon.tv.devicecontrol.dualmode.resolver.state.DeviceStateAggregator;
import com.amazon.tv.devicecontrol.featureflag.FeatureFlagController;
import com.amazon.tv.devicecontrol.persitence.DeviceStorage;
import com.amazon.tv.devicecontrol.persitence.IrStorageContract;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.protocols.descriptors.ProtocolFactory;
import com.amazon.tv.devicecontrol.sequence.SequenceExecutor;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
@AllArgsConstructor
public class DeviceDependencies {
    private final IrStorageContract irStorage;
    private final DeviceStorage deviceStorage;
    private final DeviceStateAggregator stateAggregator;
    private final PreferencesStorage preferencesStorage;
    private final CommandSpy commandSpy;
    private final FeatureFlagController featureFlagController;
    private final DeviceInfo fireTvDeviceInfo;
    private final ProtocolFactory protocolFactory;
    private final IMetricsReporter metricsReporter;
    private final SequenceExecutor sequenceExecutor;

    public static DeviceDependenciesBuilder builder(){
        return new DeviceDependenciesBuilder();
    }
}
