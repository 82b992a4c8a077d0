/*
 * Turns directive results into Android Messages for a callback Messenger. Error events are sent at
 * once, while any other event is held in a field and sent only when onSuccess runs, so onResponse
 * must precede onSuccess for a normal result. Each message carries the serialized response plus
 * its header namespace and name in a Bundle.
 */
package com.amazon.tv.devicecontrol.csmintegration.responsehandler;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.amazon.tv.devicecontrol.csmintegration.model.directive.Directive;
import com.amazon.tv.devicecontrol.csmintegration.model.event.response.AlexaErrorResponseEventWrapper;
import com.amazon.tv.devicecontrol.csmintegration.model.event.wrapper.Response;
import com.amazon.tv.devicecontrol.csmintegration.model.event.wrapper.SmartCloudWrapper;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.Serializer;

public class CapabilityApiResponseHandler implements DirectiveResponseHandler {
    private static final String TAG = "CapabilityApiResponseHandler";
    private final Messenger messenger;
    private final Serializer serializer;
    /**
     * Last non-error event waiting for onSuccess; it is null until onResponse stores one and is
     * not cleared after sending.
     */
    private SmartCloudWrapper responseEvent;

    public CapabilityApiResponseHandler(Messenger messenger, Serializer serializer) {
        this.messenger = messenger;
        this.serializer = serializer;
    }

    @Override
    public void onResponse(SmartCloudWrapper responseEvent, Directive directive) {
        // Error wrappers skip the cache and are delivered immediately; a later onSuccess still
        // sends only the cached event, if there is one.
        if (responseEvent instanceof AlexaErrorResponseEventWrapper) {
            Logger.i(TAG, "Sending error response back to Capability Api.");
            onResponse(responseEvent);
        } else {
            Logger.i(TAG, "Cache response to be sent to Capability Api, once operation is successful");
            this.responseEvent = responseEvent;
        }
    }

    private void onResponse(SmartCloudWrapper responseEvent) {
        Response response = responseEvent.getResponse();
        Bundle bundle = new Bundle();
        String payload = serializer.serialize(response);
        String namespace = response.getEvent().getHeader().getNamespace();
        String name = response.getEvent().getHeader().getName();

        // The payload key comes from getBundleKey so a subclass can change it; namespace and name
        // always use fixed keys.
        bundle.putString(getBundleKey(), payload);
        bundle.putString("namespace", namespace);
        bundle.putString("name", name);

        Message message = Message.obtain();
        message.setData(bundle);

        try {
            Logger.i(TAG, "Reverting back to the callback for " + namespace + "_" + name + ", with payload: " + payload);
            messenger.send(message);
        } catch (RemoteException e) {
            Logger.e(TAG, "Error occurred while sending message to callback:" + e.getMessage());
        }
    }

    @Override
    public void onSuccess() {
        // Nothing is sent unless a non-error onResponse came first.
        if (responseEvent == null) {
            Logger.e(TAG, "response event not prepared in advance");
            return;
        }
        onResponse(responseEvent);

    }

    @Override
    public void onError(SmartCloudWrapper responseEvent, Directive directive) {
        Logger.i(TAG, "Report directive execution error");
        // Goes through the two-argument onResponse, so an error wrapper is sent now and any other
        // event is only cached.
        onResponse(responseEvent, directive);
    }

    protected String getBundleKey() {
        return "directiveEvent";
    }
}
