package com.amazon.tv.devicecontrol.dualmode.fuzzifier.impl;

import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.dualmode.fuzzifier.Fuzzifier;
import com.amazon.tv.devicecontrol.dualmode.state.ConfScreenState;

/**
 * A container class for fuzzifier implementations
 */
public class FuzzifiersImpl {

    /**
     * Decides on screen state by looking at confidence values for on/off from physical screen
     * sensor.
     *
     * - if either of the on/off confidence values is null, or neither is above 0.6 and greater
     *   than the other one, it returns unknown
     * - if the confidence of either on or off is above 0.6 and greater than the other one it
     *   returns its state
     */
    public static class SimpleScreenStateFuzzifier implements Fuzzifier<Dtos.ScreenState, ConfScreenState> {
        @Override
        public Dtos.ScreenState fuzzify(ConfScreenState state) {

            // The input and its physical screen state must be non-null. Only the two confidences
            // may be null.
            Double onConfidence = state.getPhysicalScreenState().getOnConfidence();
            Double offConfidence = state.getPhysicalScreenState().getOffConfidence();

            Dtos.ScreenState ret;

            if (onConfidence == null || offConfidence == null) {
                ret = Dtos.ScreenState.UNKNOWN;
            }
            else {
                // The 0.6 threshold is strict and a tie never wins. On 0.7 with off 0.2 gives ON.
                // On 0.6 with off 0.1, or both at 0.7, gives UNKNOWN.
                if (onConfidence > 0.6 && onConfidence > offConfidence) {
                    ret = Dtos.ScreenState.ON;
                }
                else if (offConfidence > 0.6 && offConfidence > onConfidence) {
                    ret = Dtos.ScreenState.OFF;
                }
                else {
                    ret = Dtos.ScreenState.UNKNOWN;
                }
            }

            return ret;

        }
    }
}
