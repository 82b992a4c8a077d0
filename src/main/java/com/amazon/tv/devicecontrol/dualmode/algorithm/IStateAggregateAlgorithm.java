/*
 * Weighted aggregation contract: add states with weights, then call getResultState.
 */
package com.amazon.tv.devicecontrol.dualmode.algorithm;

import com.amazon.tv.devicecontrol.dualmode.state.State;

public interface IStateAggregateAlgorithm<T extends State> {

    void add(T state, double weight);

    T getResultState();
}
