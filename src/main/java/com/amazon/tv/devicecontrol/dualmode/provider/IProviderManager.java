/*
 * Declares name-keyed operations over a group of providers: re-initialise all or one, read states
 * of type T, list names, enable or disable one.
 */
package com.amazon.tv.devicecontrol.dualmode.provider;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public interface IProviderManager<T> {
    void reInitProviders();
    void reInitProvider( String name);
    T getState( String name);
    Map<String,T> getStates(Set<String> names);
    Collection<String> getAvailableProviders();
    boolean enableProvider( String name);
    boolean disableProvider( String name);
}
