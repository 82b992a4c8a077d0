/*
 * Holds one request for a device address: the address as a string and as a short array, a
 * replaceable callback, and a RequestState to which the start, stop, retry and reconnect calls all
 * delegate.
 */
package com.amazon.tv.devicecontrol.findmy;

import lombok.EqualsAndHashCode;

/**
 * Equality and hash use only the address string, so changing the callback or state keeps a request
 * findable in a HashSet, and two requests for one address are equal.
 */
@EqualsAndHashCode(of = "macAddressString")
public class FindMyRequest<T> {
    private static final String TAG = "FindMyRequest";

    private final String macAddressString;
    private final short[] macAddress;
    private T callback;
    private RequestState state;

    /**
     * Takes the array as given, without checking it against the string.
     */
    public FindMyRequest(String macAddressString, short[] macAddress, T callback, RequestState state) {
        this.macAddressString = macAddressString;
        this.macAddress = macAddress;
        this.callback = callback;
        this.state = state;
    }

    /**
     * Derives the array from the string and starts from a fresh RequestState.
     */
    public FindMyRequest(String macAddressString, T callback) {
        this.macAddressString = macAddressString;
        this.macAddress = FindMyUtils.hexToShortArray(macAddressString);
        this.callback = callback;
        this.state = new RequestState();
    }

    public String getMacAddressString() {
        return macAddressString;
    }

    public short[] getMacAddress() {
        return macAddress;
    }

    void setCallback(T callback) {
        this.callback = callback;
    }

    public T getCallback() {
        return callback;
    }

    public RequestState getState() {
        return state;
    }

    public boolean stop() {
        return state.stop();
    }

    public boolean start() {
        return state.start();
    }

    public boolean isStopped() {
        return state.isStopped();
    }

    public RequestState.Action finishAndGetPendingAction(boolean success) {
        return state.finishAndGetPendingAction(success);
    }

    public RequestState.Action retry() {
        return state.retry();
    }

    /**
     * Later delegated calls go to the new state.
     */
    void setState(RequestState newState) {
        this.state = newState;
    }

    public void onDisconnected() {
        state.onDisconnected();
    }

    /**
     * Reconnection maps to retryOrStart on the current state.
     */
    public RequestState.Action onReconnect() {
        return state.retryOrStart();
    }
}
