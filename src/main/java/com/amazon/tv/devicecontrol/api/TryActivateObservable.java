package com.amazon.tv.devicecontrol.api;

/**
 * TryActivateObservable is a Observable that Device control implements and is used to notify clients that try activate has started
 * and has ended
 */
public interface TryActivateObservable {

    /**
     * Add a TryActivateObserver to the TryActivateObservable.
     *
     * @param tryActivateObserver the TryActivateObserver to add
     */
    void addTryActivateObserver(TryActivateObserver tryActivateObserver);

    /**
     * Remove a TryActivateObserver from the TryActivateObservable.
     *
     * @param tryActivateObserver the TryActivateObserver to remove
     */
    void removeTryActivateObserver(TryActivateObserver tryActivateObserver);
}
