/*
 * Pairs a provider name with an array of provider names; the constructor stores the array
 * reference as given, and the getter returns that same array.
 */
package com.amazon.tv.devicecontrol.util;

public class ProviderAvoidWrapper {
    String providerName;
    String[] ifNotProvider;

    public ProviderAvoidWrapper(String providerName, String[] ifNotProvider) {
        this.providerName = providerName;
        this.ifNotProvider = ifNotProvider;
    }

    public String getProviderName() {
        return providerName;
    }

    public String[] getIfNotProvider() {
        return ifNotProvider;
    }
}
