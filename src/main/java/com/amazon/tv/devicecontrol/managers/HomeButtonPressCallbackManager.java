/*
 * Event callback manager tagged "HomeButton"; its listener type adds nothing to the base
 * EventListener and only gives home-button subscribers a distinct type.
 */
package com.amazon.tv.devicecontrol.managers;

import com.amazon.tv.devicecontrol.managers.listener.EventCallbackManager;

public class HomeButtonPressCallbackManager extends EventCallbackManager<HomeButtonPressCallbackManager.HomeButtonPressEvent> {

    private static final String CUSTOM_TAG = "HomeButton";

    public HomeButtonPressCallbackManager() {
        super(CUSTOM_TAG);
    }

    public interface HomeButtonPressEvent extends EventCallbackManager.EventListener {}
}
