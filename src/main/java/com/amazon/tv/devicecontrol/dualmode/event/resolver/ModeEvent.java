/*
 * Event whose state payload is a ModeUpdate; it adds nothing to the base event.
 */
package com.amazon.tv.devicecontrol.dualmode.event.resolver;

import com.amazon.tv.devicecontrol.dualmode.state.ModeUpdate;

public class ModeEvent extends BaseEvent<ModeUpdate> {
}
