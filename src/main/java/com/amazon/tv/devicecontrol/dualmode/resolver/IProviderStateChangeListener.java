/*
 * Declares a single callback that receives an event of some BaseEvent subtype.
 */
package com.amazon.tv.devicecontrol.dualmode.resolver;

import com.amazon.tv.devicecontrol.dualmode.event.resolver.BaseEvent;

public interface IProviderStateChangeListener<T extends BaseEvent> {
    void onMessageEvent(T event);
}
