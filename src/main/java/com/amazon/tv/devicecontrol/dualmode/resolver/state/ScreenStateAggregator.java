/*
 * Combines each provider's ConfScreenState into one screen state. aggregate gets one state per
 * provider from the provider manager and adds each, with its weight, to a fresh averaging
 * algorithm. It then fuzzifies the result and returns both forms as a ScreenRawState, logging
 * every provider's input. When exactly one supported device type is given, each provider weighs 1
 * instead of using the weight provider. Both fields must be injected before aggregate is called.
 */
package com.amazon.tv.devicecontrol.dualmode.resolver.state;

import com.amazon.tv.devicecontrol.commons.Dtos.ScreenState;
import com.amazon.tv.devicecontrol.dualmode.algorithm.AverageConfidenceScreenStateAlgorithm;
import com.amazon.tv.devicecontrol.dualmode.algorithm.IStateAggregateAlgorithm;
import com.amazon.tv.devicecontrol.dualmode.dto.ActivityStateAggregatorDto;
import com.amazon.tv.devicecontrol.dualmode.fuzzifier.Fuzzifier;
import com.amazon.tv.devicecontrol.dualmode.fuzzifier.FuzzifierManager;
import com.amazon.tv.devicecontrol.dualmode.provider.screen.ScreenStateProviderManager;
import com.amazon.tv.devicecontrol.dualmode.state.ConfScreenState;
import com.amazon.tv.devicecontrol.dualmode.state.ScreenRawState;
import com.amazon.tv.devicecontrol.dualmode.state.State;
import com.amazon.tv.devicecontrol.dualmode.weight.IWeightProvider;
import com.amazon.tv.devicecontrol.persitence.Persistable;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.Map;
import java.util.Set;

public class ScreenStateAggregator implements IScreenStateAggregator,
        Persistable<ScreenStateAggregator, ActivityStateAggregatorDto> {

    private static final String TAG = "ScreenStateAggregator";
    ScreenStateProviderManager providerManager;

    IWeightProvider weightProvider;


    Fuzzifier<ScreenState, ConfScreenState> fuzzifier = FuzzifierManager.getScreenStateFuzzifier(1);


    @Override
    public void init() {

    }

    @Override
    public ScreenRawState aggregate(Set<String> supportedDeviceTypes) {
        // A null set counts as not single. Example: {"tv"} gives weight 1 for every provider,
        // while {"tv", "bar"} or null uses the weight provider.
        boolean isSingle = supportedDeviceTypes != null && supportedDeviceTypes.size() == 1;
        // A new algorithm per call keeps one aggregation's inputs from leaking into the next.
        IStateAggregateAlgorithm<ConfScreenState> algorithm = new AverageConfidenceScreenStateAlgorithm();
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append("[");
        for (Map.Entry<String, ConfScreenState> deviceStates : providerManager.getStates(supportedDeviceTypes).entrySet()) {
            double weight = getWeight(deviceStates.getKey(), isSingle);
            logBuilder.append("(");
            logBuilder.append(deviceStates.getKey());
            logBuilder.append(")");
            logBuilder.append(deviceStates.getValue());
            logBuilder.append(", weight ");
            logBuilder.append(weight);
            logBuilder.append("; ");
            algorithm.add(deviceStates.getValue(), weight);
        }
        logBuilder.append("]");
        Logger.i(TAG, "Aggregate provider state -> : " + logBuilder.toString());
        ConfScreenState state = algorithm.getResultState();
        ScreenState fuzzy = fuzzifier.fuzzify(state);

        ScreenRawState screenRawState = new ScreenRawState(fuzzy, state);
        Logger.i(TAG, "Aggregated provider state, fuzzy: " + screenRawState.asFuzzy() + " state " + screenRawState.asConfidence() + ", " + getAggregationSuffix(supportedDeviceTypes, isSingle));
        return screenRawState;
    }

    /**
     * Returns the lone device type when isSingle, "ALL PROVIDERS" for a null or empty set, and
     * otherwise an empty string. isSingle implies a one-element set, so iterator().next() cannot
     * fail.
     */
    private String getAggregationSuffix(Set<String> supportedDeviceTypes, boolean isSingle) {
        if(isSingle) {
            return supportedDeviceTypes.iterator().next();
        } else {
            return supportedDeviceTypes == null || supportedDeviceTypes.isEmpty() ? "ALL PROVIDERS" : "";
        }
    }

    /**
     * Example: providers A and B with stored weights 0.8 and 0.2 keep those weights for several
     * types, but both become 1 for a single type.
     */
    private double getWeight(String providerName, boolean isSingle) {
        return isSingle ? 1 : weightProvider.getWeight(providerName);
    }


    @Override
    public ActivityStateAggregatorDto convertToDto() {
        return null;
    }

    @Override
    public ScreenStateAggregator convertFromDto(ActivityStateAggregatorDto dto) {
        return null;
    }
}
