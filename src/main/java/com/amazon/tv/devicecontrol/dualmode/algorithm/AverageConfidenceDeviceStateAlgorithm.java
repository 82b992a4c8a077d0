/*
 * Aggregates several ConfDeviceState readings by keeping a separate weighted average for power,
 * mute, duck and the input map. It then builds a new ConfDeviceState from those four averages.
 * Callers add every reading with its weight first and call getResultState afterwards.
 */
package com.amazon.tv.devicecontrol.dualmode.algorithm;

import com.amazon.tv.devicecontrol.dualmode.state.ConfDeviceState;

public class AverageConfidenceDeviceStateAlgorithm implements IStateAggregateAlgorithm<ConfDeviceState> {

    AverageConfidenceAlgorithm powerAlgorithm = new AverageConfidenceAlgorithm();
    AverageConfidenceAlgorithm muteAlgorithm = new AverageConfidenceAlgorithm();
    AverageConfidenceAlgorithm duckAlgorithm = new AverageConfidenceAlgorithm();
    AverageInputConfidenceAlgorithm inputAlgorithm = new AverageInputConfidenceAlgorithm();

    public void add(ConfDeviceState device, double weight) {
        // A null device adds no weight to any of the four averages.
        if (device == null) {
            return;
        }
        // Each sub-algorithm skips a null part, and the input one also skips an empty map, on its
        // own. Each field can therefore end up with a different total weight.
        powerAlgorithm.add(device.getPower(), weight);
        muteAlgorithm.add(device.getMute(), weight);
        duckAlgorithm.add(device.getDuck(), weight);
        inputAlgorithm.add(device.getInputMap(), weight);
    }

    public ConfDeviceState getResultState() {
        ConfDeviceState state = new ConfDeviceState();
        state.setPower(powerAlgorithm.get());
        state.setMute(muteAlgorithm.get());
        state.setDuck(duckAlgorithm.get());
        state.setInputMap(inputAlgorithm.getInputMap());
        return state;
    }

}
