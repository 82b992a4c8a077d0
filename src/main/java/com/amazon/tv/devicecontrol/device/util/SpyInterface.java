/*
 * Two-argument callback contract; CommandSpy implements it with a device type and a command code.
 */
package com.amazon.tv.devicecontrol.device.util;

public interface SpyInterface<T, S> {

    void spy(T t, S s);

}
