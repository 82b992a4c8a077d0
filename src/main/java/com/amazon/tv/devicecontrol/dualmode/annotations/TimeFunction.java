/*
 * Names the TimeDropFunction class a provider uses. extractTimeFunction instantiates it through
 * reflection, so the class must have an accessible no-argument constructor.
 */
package com.amazon.tv.devicecontrol.dualmode.annotations;

import com.amazon.tv.devicecontrol.dualmode.algorithm.time.TimeDropFunction;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface TimeFunction {
    Class<? extends TimeDropFunction> function();
}
