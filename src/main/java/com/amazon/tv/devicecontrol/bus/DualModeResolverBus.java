/*
 * Separate EventBusWrapper subtype, so it gets its own event bus instance.
 */
package com.amazon.tv.devicecontrol.bus;

public class DualModeResolverBus extends EventBusWrapper {

}
