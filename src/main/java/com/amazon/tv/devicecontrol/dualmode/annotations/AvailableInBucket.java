/*
 * Declares on a provider class which Constants.Bucket values it belongs to. RUNTIME retention lets
 * extractAvailableBukcets read it, and that method returns an empty array when the annotation is
 * absent.
 */
package com.amazon.tv.devicecontrol.dualmode.annotations;

import com.amazon.tv.devicecontrol.dualmode.util.Constants;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the available buckets
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface AvailableInBucket {
    Constants.Bucket[] value();
}
