package com.amazon.tv.devicecontrol.dualmode.weight;

/**
 * Provides an interface for fetching the weight of a provider.
 */
public interface IWeightProvider {
    /**
     * The method to return the weight.
     * @param providerName name of the provider
     *
     * @return Weight of the provider
     */
    int getWeight(String providerName);
}
