/*
 * Enum with exactly two constants; Java permits the trailing comma after the last one.
 */
package com.amazon.tv.devicecontrolcore.models;

public enum Mode {
    ECHO, FIRE_TV,
}
