/*
 * Holds a remote identifier string compared by value; the MacAddress overload of create derives it
 * by passing the address text through Md5.md5.
 */
package com.amazon.tv.devicecontrol.wholevaluemodel;

import com.amazon.tv.devicecontrol.util.Md5;

import lombok.EqualsAndHashCode;
import lombok.RequiredArgsConstructor;

@EqualsAndHashCode
@RequiredArgsConstructor(staticName = "create")
public class RemoteId {
    private final String remoteId;

    public static RemoteId create(MacAddress macAddress) {
        return new RemoteId(Md5.md5(macAddress.toString()));
    }

    @Override
    public String toString() {
        return remoteId;
    }
}
