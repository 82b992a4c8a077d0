/*
 * Pairs a confidence view, itself a State, with a fuzzy view of any type.
 */
package com.amazon.tv.devicecontrol.dualmode.state;

public interface RawState<T extends State, S>
        extends State {

    T asConfidence();

    S asFuzzy();
}
