/*
 * Weighted average of the physical screen state confidences of the added ConfScreenState objects.
 */
package com.amazon.tv.devicecontrol.dualmode.algorithm;

import com.amazon.tv.devicecontrol.dualmode.state.ConfScreenState;

public class AverageConfidenceScreenStateAlgorithm implements IStateAggregateAlgorithm<ConfScreenState>{

    private AverageConfidenceAlgorithm confidence = new AverageConfidenceAlgorithm();

    public void add(ConfScreenState state, double weight) {
        // state must be non-null here, but a null physical screen state inside it is skipped and
        // adds no weight.
        confidence.add(state.getPhysicalScreenState(), weight);
    }

    public ConfScreenState getResultState() {
        return new ConfScreenState()
            .setPhysicalScreenState(confidence.get());
    }

}
