/*
 * Read by AnnotationUtils.extractName, which gives an empty string for any provider class that
 * lacks this annotation.
 */
package com.amazon.tv.devicecontrol.dualmode.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Markup interface for naming the provider
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Name {
    String name();
}
