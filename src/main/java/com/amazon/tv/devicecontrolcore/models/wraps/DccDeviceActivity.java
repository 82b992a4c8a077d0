/*
 * Holds an id and an ordered list of function names, with Lombok accessors.
 */
package com.amazon.tv.devicecontrolcore.models.wraps;

import java.util.LinkedList;
import java.util.List;

import lombok.Data;

@Data
public class DccDeviceActivity {
    private String id;
    /**
     * Starts empty rather than null.
     */
    private List<String> activateFunctions = new LinkedList<>();
}
