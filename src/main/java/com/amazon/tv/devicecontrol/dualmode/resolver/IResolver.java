/*
 * Empty marker interface with no methods, implemented here by ModeController.
 */
package com.amazon.tv.devicecontrol.dualmode.resolver;

public interface IResolver {
}
