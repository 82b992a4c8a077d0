/*
 * A runtime type annotation whose boolean extractShouldCash returns. Leaving it off a provider has
 * the same effect as setting true.
 */
package com.amazon.tv.devicecontrol.dualmode.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface CacheState {
    boolean value();
}
