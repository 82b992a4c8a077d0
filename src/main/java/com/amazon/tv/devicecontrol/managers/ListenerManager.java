/*
 * Marker interface, parameterized by a State subtype, that declares no methods.
 */
package com.amazon.tv.devicecontrol.managers;

import com.amazon.tv.devicecontrol.dualmode.state.State;

public interface ListenerManager<T extends State> {

}
