package com.amazon.tv.devicecontrol.ftvehandler;

/**
 * The interface provides methods to register and unregister all event handlers
 * for a particular type of device
 */
public interface EventsHandlerManager {

    /**
     * Register all intents and events
     */
    void register();

    /**
     * Unregister all intents and events
     */
    void unregister();
}
