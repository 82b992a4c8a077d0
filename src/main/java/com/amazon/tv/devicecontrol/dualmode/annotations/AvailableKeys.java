/*
 * Declares a list of key strings on a type and keeps it at runtime, so it can be read through
 * reflection.
 */
package com.amazon.tv.devicecontrol.dualmode.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The available keys for provider
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface AvailableKeys {
    String[] value();
}
