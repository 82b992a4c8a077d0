/*
 * Mutable mode string with a boxed millisecond timestamp that starts null.
 */
package com.amazon.tv.devicecontrolcore.models;

import lombok.Data;

@Data
public class DccMode {
    private String mode;
    private Long timestampMillis;
}
