/*
 * Event whose state payload is a ConfScreenState; it adds nothing to the base event.
 */
package com.amazon.tv.devicecontrol.dualmode.event.resolver;

import com.amazon.tv.devicecontrol.dualmode.state.ConfScreenState;

public class ScreenStateEvent extends BaseEvent<ConfScreenState> {
}
