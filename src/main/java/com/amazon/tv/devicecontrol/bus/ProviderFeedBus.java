/*
 * Another EventBusWrapper subtype with its own separate event bus instance.
 */
package com.amazon.tv.devicecontrol.bus;

public class ProviderFeedBus extends EventBusWrapper {

}
