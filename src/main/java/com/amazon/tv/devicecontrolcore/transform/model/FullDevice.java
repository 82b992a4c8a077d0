/*
 * Wraps one device with a string payload map and four flags that default to false; Lombok supplies
 * getters, toString, equals/hashCode.
 */
package com.amazon.tv.devicecontrolcore.transform.model;

import com.amazon.tv.devicecontrolcore.models.DccDevice;

import java.util.HashMap;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Getter
@ToString
@EqualsAndHashCode
@NoArgsConstructor
public class FullDevice {
    private DccDevice device;
    /**
     * Starts empty rather than null, so callers can read it without a null check.
     */
    private Map<String, String> payload = new HashMap<>();
    private boolean stateless;
    private boolean matrixless;
    private boolean userdataless;
    private boolean dualmodeless;

    public FullDevice(DccDevice device) {
        this.device = device;
    }
}
