/*
 * Callback that receives both the event that was sent and its send result.
 */
package com.amazon.tv.devicecontrol.csmintegration;

import amazon.speech.simclient.event.EventResult;

public interface EventResultCallback<E> {
    void onResult(E event, EventResult result);
};
