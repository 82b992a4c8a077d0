/*
 * Marker subtype of IListenerDebouncer that adds no methods; MockModeListenerDebouncer implements
 * it.
 */
package com.amazon.tv.devicecontrol.managers;

public interface MockableModeDebouncer extends IListenerDebouncer {
}
