/*
 * Static helpers for comparing count vectors; areSame is the content equality VectorProvider uses
 * to detect repeated vectors.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.screen.impl;

import java.util.Arrays;

class VectorSimilarityUtil {

    private VectorSimilarityUtil() {
    }

    /**
     * Returns 1 minus the sum of mins over the sum of maxes, or -1 for mismatched or empty arrays;
     * e.g. [1,2] and [2,1] give 1 - 2/4 = 0.5.
     */
    static double jaccardSimilarity(int[] vector, int[] vector2) {
        if ((vector.length != vector2.length) ||
                (vector.length == 0) ||
                (vector2.length == 0)) {
            return -1;
        }
        int denominator = 0;
        int enumerator = 0;
        for (int i = 0; i < vector.length; i++) {
            enumerator += Math.min(vector[i], vector2[i]);
            denominator += Math.max(vector[i], vector2[i]);
        }
        return 1 - ((double) enumerator / denominator);
    }

    static boolean areSame(int[] vector, int[] vector2) {
        return Arrays.equals(vector, vector2);
    }

}
