package com.amazon.tv.devicecontrol.dualmode.provider;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.dualmode.dto.StateProviderDto;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;

/**
 * Interface that all state providers must implement
 */
public interface IProvider<T extends FeedEvent> extends IStateProviderFeed<T> {
    /**
     * Returns unique name of the provider
     */
    public String getName();

    /**
     * Initialise provider
     */
    public void init(StateProviderDto args);

    /**
     * Re init (if needed)
     */
    public void reInit();

    /**
     * Activates provider
     */
    public void activate();

    /**
     * Deactivates provider
     */
    public void deactivate();

    /**
     * Both factories call registerStateBus and then registerFeedBus on every provider they return.
     * ProvidersFactoryImpl may already have called deactivate before either.
     */
    public void registerStateBus(IBus bus);

    public void registerFeedBus(IBus bus);
}
