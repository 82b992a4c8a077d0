/*
 * Common contract: an init hook, plus aggregate, which combines provider states for the given
 * supported device types into a T.
 */
package com.amazon.tv.devicecontrol.dualmode.resolver.state;

import com.amazon.tv.devicecontrol.dualmode.resolver.IResolver;

import java.util.Set;

public interface IStateAggregator<T> extends IResolver {
    void init();

    T aggregate(Set<String> supportedDeviceTypes);
}
