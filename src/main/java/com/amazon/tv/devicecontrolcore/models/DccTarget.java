/*
 * Fully mutable target; toString prints only type, while equality still uses id, type and options.
 */
package com.amazon.tv.devicecontrolcore.models;

import java.util.Map;

import lombok.Data;
import lombok.ToString;

@Data
@ToString(of = "type")
public class DccTarget {
    private String id;
    private String type;
    private Map<String, String> options;
}
