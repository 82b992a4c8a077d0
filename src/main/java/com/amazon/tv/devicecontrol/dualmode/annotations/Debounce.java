/*
 * A runtime type annotation that pairs an on/off flag with a rate in milliseconds.
 * extractDebouncing reads both together, and a missing annotation means disabled.
 */
package com.amazon.tv.devicecontrol.dualmode.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Debounce {
    boolean enable();
    long debounceRateMillis();
}
