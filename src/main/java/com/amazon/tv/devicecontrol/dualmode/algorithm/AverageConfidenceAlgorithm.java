/*
 * Accumulates weight-scaled on and off confidences in one running StateValueConf and divides by
 * the total weight only when read.
 */
package com.amazon.tv.devicecontrol.dualmode.algorithm;

import com.amazon.tv.devicecontrol.dualmode.state.StateValueConf;

/**
 * This holds weighted average of confidence values
 */
public class AverageConfidenceAlgorithm {

    private StateValueConf sum = new StateValueConf();
    private double weightSum = 0;

    public void add(StateValueConf value, double weight) {
        // A null value is skipped and adds nothing to weightSum.
        if (value == null) {
            return;
        }
        sum.setOnConfidence(sum.getOnConfidenceValue() + value.getOnConfidenceValue() * weight);
        sum.setOffConfidence(sum.getOffConfidenceValue() + value.getOffConfidenceValue() * weight);
        weightSum += weight;
    }

    public StateValueConf get() {
        StateValueConf toReturn = new StateValueConf();
        // With no positive total weight the result stays a default StateValueConf. Example: on 0.8
        // at weight 2 and on 0.2 at weight 1 give (1.6 + 0.2) / 3 = 0.6.
        if (weightSum > 0) {
            toReturn.setOnConfidence(sum.getOnConfidenceValue() / weightSum);
            toReturn.setOffConfidence(sum.getOffConfidenceValue() / weightSum);
        }
        return toReturn;
    }
}
