package com.amazon.tv.devicecontrol.dualmode.fuzzifier;

/**
 * Represent simple interface for fuzzifier
 * @param <R> Result, output type
 * @param <S> device state, input type
 */
public interface Fuzzifier<R, S> {

    /**
     * Maps one confidence-based input state to a single decided result.
     */
    R fuzzify(S input);
}
