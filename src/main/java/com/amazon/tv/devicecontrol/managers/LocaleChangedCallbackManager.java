/*
 * Event callback manager tagged "LocaleChanged" that uses the base EventListener type directly,
 * with no listener subtype of its own.
 */
package com.amazon.tv.devicecontrol.managers;

import com.amazon.tv.devicecontrol.managers.listener.EventCallbackManager;

public class LocaleChangedCallbackManager extends EventCallbackManager<EventCallbackManager.EventListener> {
    private static final String CUSTOM_TAG = "LocaleChanged";

    public LocaleChangedCallbackManager() {
        super(CUSTOM_TAG);
    }
}
