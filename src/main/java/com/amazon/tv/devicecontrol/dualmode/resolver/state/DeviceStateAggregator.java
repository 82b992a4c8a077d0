/*
 * Combines every provider's per-device-type confidence states into one raw state for each device
 * type. Both aggregate and the view returned by filter call aggregateImpl. It asks the provider
 * manager, narrowed to the requested types, for each provider's states, weights each provider
 * through the weight provider, and feeds the states into one averaging algorithm per device type.
 * Each averaged state is then fuzzified and paired with its confidence form. providerManager and
 * weightProvider must be assigned, which the factory and members injector do, before any
 * aggregation runs.
 */
package com.amazon.tv.devicecontrol.dualmode.resolver.state;

import com.amazon.tv.devicecontrol.commons.Definitions.DeviceType;
import com.amazon.tv.devicecontrol.commons.Dtos.DeviceState;
import com.amazon.tv.devicecontrol.dualmode.algorithm.AverageConfidenceDeviceStateAlgorithm;
import com.amazon.tv.devicecontrol.dualmode.dto.DeviceStateAggregatorDto;
import com.amazon.tv.devicecontrol.dualmode.fuzzifier.Fuzzifier;
import com.amazon.tv.devicecontrol.dualmode.fuzzifier.FuzzifierManager;
import com.amazon.tv.devicecontrol.dualmode.provider.device.DeviceStateProviderManager;
import com.amazon.tv.devicecontrol.dualmode.state.ConfDeviceState;
import com.amazon.tv.devicecontrol.dualmode.state.DeviceRawState;
import com.amazon.tv.devicecontrol.dualmode.weight.IWeightProvider;
import com.amazon.tv.devicecontrol.persitence.Persistable;
import com.amazon.tv.devicecontrol.util.CustomerServiceLogger;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

public class DeviceStateAggregator
        implements IDeviceStateAggregator, IDeviceTypeFilter<IDeviceStateAggregator>, Persistable<DeviceStateAggregator, DeviceStateAggregatorDto> {

    private static final String TAG = "DeviceStateAggregator";

    /**
     * Source of the per-provider state maps. It is assigned from outside through package access,
     * so aggregate throws NullPointerException if it is called before injection.
     */
    DeviceStateProviderManager providerManager;

    /**
     * Maps a provider name to the weight applied to all of that provider's states in one
     * aggregation pass.
     */
    IWeightProvider weightProvider;

    /**
     * Obtained once per instance from FuzzifierManager, and getFuzzifier hands it out for every
     * device type.
     */
    private Fuzzifier<DeviceState, ConfDeviceState> discreteFuzzifier = FuzzifierManager.getDeviceStateFuzzifier(2);
    private Fuzzifier<DeviceState, ConfDeviceState> toggleFuzzifier = FuzzifierManager.getDeviceStateFuzzifier(1);

    /**
     * Returns a view that shares this instance's providers and weights but passes the given types
     * into aggregateImpl. Its aggregate therefore asks only filtered providers and guarantees an
     * entry for each requested type.
     */
    @Override
    public IDeviceStateAggregator filter(DeviceType... deviceTypes) {
        return new IDeviceStateAggregator() {
            @Override
            public void init() {

            }

            @Override
            public Map<DeviceType, DeviceRawState> aggregate(Set<String> supportedDeviceTypes) {
                return aggregateImpl(supportedDeviceTypes, deviceTypes);
            }
        };
    }

    @Override
    public void init() {

    }

    /**
     * Passes no types, so the varargs array is empty and the placeholder loop adds nothing: the
     * result holds only the types some provider actually reported.
     */
    @Override
    public Map<DeviceType, DeviceRawState> aggregate(Set<String> supportedDeviceTypes) {
        return aggregateImpl(supportedDeviceTypes);
    }

    /**
     * Two passes: a weighted accumulation per device type, then a reduction of each accumulator to
     * a fuzzy plus confidence pair.
     */
    private Map<DeviceType, DeviceRawState> aggregateImpl(Set<String> supportedDeviceTypes, DeviceType... deviceTypes) {
        Map<DeviceType, AverageConfidenceDeviceStateAlgorithm> sumSameTypeDevices = aggregateByDeviceType(supportedDeviceTypes, deviceTypes);
        Map<DeviceType, DeviceRawState> deviceStates = extractResultStates(sumSameTypeDevices);

        // A requested type that no provider reported, or that only null states reported, still
        // gets an entry with a blank DeviceState and ConfDeviceState, so callers of a filtered
        // view can read each requested type directly. Example: filter(A, B) where providers report
        // only A yields {A: averaged, B: blank}.
        if (deviceTypes != null) {
            for (DeviceType type : deviceTypes) {
                if (deviceStates.get(type) == null) {
                    deviceStates.put(type, new DeviceRawState(new DeviceState(), new ConfDeviceState()));
                }
            }
        }
        return deviceStates;
    }

    /**
     * getStates returns provider name to (device type to confidence state). The weight is looked
     * up once per provider and applied to every type that provider reports.
     */
    private Map<DeviceType, AverageConfidenceDeviceStateAlgorithm> aggregateByDeviceType(Set<String> supportedDeviceTypes, DeviceType... deviceTypes) {
        Map<DeviceType, AverageConfidenceDeviceStateAlgorithm> sumSameTypeDevices = new HashMap<>();
        for(Map.Entry<String, Map<DeviceType, ConfDeviceState> > deviceStates : providerManager.filter(deviceTypes).getStates(supportedDeviceTypes).entrySet()) {
            String providerName  = deviceStates.getKey();
            double weight = getWeight(providerName);
            sumProvider(sumSameTypeDevices, weight, deviceStates.getValue(), providerName);
        }
        return sumSameTypeDevices;
    }

    /**
     * Creates the accumulator for a type lazily on its first non-null state, so a type gets an
     * entry only if at least one provider has data for it. Example: P1 (weight 0.7) reports TV,
     * and P2 (weight 0.3) reports TV plus null for a second type. The result is one TV accumulator
     * receiving two adds and no entry for the other type.
     */
    private void sumProvider(Map<DeviceType, AverageConfidenceDeviceStateAlgorithm> sumSameTypeDevices, double weight, Map<DeviceType, ConfDeviceState> deviceStates, String providerName) {
        // The entry is iterated as a raw Map.Entry, hence the casts of key and value below.
        for (Map.Entry confDeviceState : deviceStates.entrySet()) {
            ConfDeviceState confState = (ConfDeviceState) confDeviceState.getValue();
            if (confState == null) {
                continue; //Provider doesn't have data for this device type.
            }

            Logger.i(TAG, "Summing for provider: " + providerName + " >>>  weight: "+  weight + " deviceType: "  + confDeviceState.getKey() + " confState: " + confState.toString());

            DeviceType deviceType = (DeviceType) confDeviceState.getKey();
            AverageConfidenceDeviceStateAlgorithm algorithm = sumSameTypeDevices.get(deviceType);
            if (algorithm == null) {
                algorithm = new AverageConfidenceDeviceStateAlgorithm();
                sumSameTypeDevices.put(deviceType, algorithm);
            }
            algorithm.add(confState, weight);
        }
    }

    /**
     * For each accumulator, takes its averaged confidence state, fuzzifies it, logs both forms and
     * stores them together as a DeviceRawState keyed by the same type.
     */
    private Map<DeviceType, DeviceRawState> extractResultStates(Map<DeviceType, AverageConfidenceDeviceStateAlgorithm> sumSameTypeDevices) {

        Map<DeviceType, DeviceRawState> deviceStates = new HashMap<>();
        for (Map.Entry<DeviceType, AverageConfidenceDeviceStateAlgorithm> deviceState : sumSameTypeDevices.entrySet()) {
            ConfDeviceState confState = deviceState.getValue().getResultState();
            DeviceType deviceType = deviceState.getKey();
            DeviceState fuzzyState = getFuzzifier(deviceType).fuzzify(confState);
            logState(deviceType, fuzzyState, confState);
            DeviceRawState deviceRawState = new DeviceRawState(fuzzyState, confState);
            deviceStates.put(deviceType, deviceRawState);
        }
        return deviceStates;
    }

    private Fuzzifier<DeviceState, ConfDeviceState> getFuzzifier(DeviceType deviceType) {
        return discreteFuzzifier;
    }

    private double getWeight(String providerName) {
        return weightProvider.getWeight(providerName);
    }

    /**
     * Writes the confidence state to the general log and the fuzzy power value to the
     * customer-service log. A JSONException from reading power is caught and logged as a warning
     * so that aggregation still returns.
     */
    private void logState(DeviceType type, DeviceState deviceState, ConfDeviceState confDeviceState) {
        Logger.i(TAG, type + " aggregated state: " + confDeviceState);
        try {
            CustomerServiceLogger.i(TAG, type.getDeviceLabel() + " power state: " + deviceState.getString("power"));
        } catch (JSONException e) {
            CustomerServiceLogger.w(TAG, "Unable to get " + type.getDeviceLabel() + " power state. " + e);
        }
    }


    @Override
    public DeviceStateAggregatorDto convertToDto() {
        return null;
    }

    @Override
    public DeviceStateAggregator convertFromDto(DeviceStateAggregatorDto dto) {
        return null;
    }
}
