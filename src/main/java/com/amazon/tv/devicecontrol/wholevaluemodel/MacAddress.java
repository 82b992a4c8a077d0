/*
 * Wraps a MAC address string as a value object whose equality, hashing and toString all use that
 * string unchanged.
 */
package com.amazon.tv.devicecontrol.wholevaluemodel;

import lombok.EqualsAndHashCode;
import lombok.RequiredArgsConstructor;

@EqualsAndHashCode
@RequiredArgsConstructor(staticName = "create")
public class MacAddress {
    private final String macAddress;

    @Override
    public String toString() {
        return macAddress;
    }
}
