/*
 * Mutable name/value pair, one entry in a command's payload list.
 */
package com.amazon.tv.devicecontrolcore.models;

import lombok.Data;

@Data
public class DccCommandContextPayload {

    private String name;
    private String value;
}
