/*
 * Holds an event's name, timestamp and typed state payload, all set through setters; subclasses
 * fix the payload type.
 */
package com.amazon.tv.devicecontrol.dualmode.event.resolver;

import com.amazon.tv.devicecontrol.dualmode.state.State;

public abstract class BaseEvent<T extends State> {

    String name;

    long timestamp;

    T state;

    public void setName(String name) {
        this.name = name;
    }

    public void setState(T state) {
        this.state = state;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getName() {
        return name;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public T getState() {
        return state;
    }

    @Override
    public String toString() {
        // A null state makes state.toString() throw NullPointerException, so set the state before
        // calling this.
        return "name : " + name + " time: " + timestamp + " payload: " + state.toString();
    }
}
