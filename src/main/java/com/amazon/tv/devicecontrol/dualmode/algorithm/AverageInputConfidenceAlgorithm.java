/*
 * Computes a weighted average of input confidence maps, separately for each DeviceFunction key.
 */
package com.amazon.tv.devicecontrol.dualmode.algorithm;

import com.amazon.tv.devicecontrol.commons.Definitions;

import java.util.HashMap;
import java.util.Map;

public class AverageInputConfidenceAlgorithm {

    private Map<Definitions.DeviceFunction, Double> sumInputMap = new HashMap();
    private double weightSum = 0;

    public void add(Map<Definitions.DeviceFunction, Double> inputConfMap, double weight) {
        // A null or empty map adds no weight. A non-empty map adds its weight once, even for
        // functions it lacks, so those functions are averaged as if they had confidence 0.
        if (inputConfMap == null || inputConfMap.isEmpty()) {
            return;
        }
        for (Map.Entry<Definitions.DeviceFunction, Double> entry : inputConfMap.entrySet()) {
            // A missing sum and a null confidence both count as 0. Example: function A at 0.9 with
            // weight 1, then a map without A at weight 1, gives 0.9 / 2 = 0.45.
            double value = getValue(sumInputMap.get(entry.getKey()))
                + getValue(entry.getValue()) * weight;
            sumInputMap.put(entry.getKey(), value);
        }
        weightSum += weight;
    }

    private double getValue(Double aDouble) { return (aDouble != null) ? aDouble : 0; }

    public Map<Definitions.DeviceFunction, Double> getInputMap() {
        Map<Definitions.DeviceFunction, Double> resultInputConfMap = new HashMap<>();
        // Without a positive total weight an empty map is returned, never null.
        if (weightSum > 0) {
            for (Map.Entry<Definitions.DeviceFunction, Double> entry : sumInputMap.entrySet()) {
                resultInputConfMap.put(entry.getKey(), entry.getValue() / weightSum);
            }
        }
        return resultInputConfMap;
    }
}
