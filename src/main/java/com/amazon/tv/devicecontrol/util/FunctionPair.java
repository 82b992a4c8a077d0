/*
 * Names the slots of a nested pair: the outer first holds a function with its
 * ProviderAvoidWrapper, and the outer second holds its Timings. Each getter reads one of these
 * slots.
 */
package com.amazon.tv.devicecontrol.util;

import com.amazon.tv.devicecontrol.dualmode.mode.FunctionCollection;

public class FunctionPair extends Pair<Pair<FunctionCollection.Function, ProviderAvoidWrapper>, Timings> {

    public FunctionPair(Pair<FunctionCollection.Function, ProviderAvoidWrapper> functionProviderAvoidWrapperPair, Timings timings) {
        super(functionProviderAvoidWrapperPair, timings);
    }

    public FunctionCollection.Function getFunction() {
        return this.first.first;
    }

    public String getProviderName() {
        return this.first.second.getProviderName();
    }

    /**
     * Returns the wrapper's getIfNotProvider array under a different name.
     */
    public String[] getProvidersToFilter() {
        return this.first.second.getIfNotProvider();
    }

    public Timings getTimings() {
        return this.second;
    }
}
