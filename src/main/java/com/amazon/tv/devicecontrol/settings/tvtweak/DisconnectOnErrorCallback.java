/*
 * Sorts an asynchronous TvTweak response into one of three outcomes: failed (null response or no
 * metadata), unsuccessful (the metadata reports no success) or successful. The two error outcomes
 * disconnect the client by default. Subclasses must supply the success handling and may extend the
 * error hooks.
 */
package com.amazon.tv.devicecontrol.settings.tvtweak;

import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.tvtweak.client.Response;
import com.amazon.tv.tvtweak.client.TvTweakAsyncClient;

public abstract class DisconnectOnErrorCallback<T extends Response> implements TvTweakResponseHandler.TvTweakCallback<T>{

    private static final String TAG = "DisconnectOnErrorCallback";

    private TvTweakAsyncClient client;

    public DisconnectOnErrorCallback(TvTweakAsyncClient client) {
        this.client = client;
    }

    @Override
    public void handleResponse(T response) {
        // A null response and a response without metadata both count as a failure. The log shows
        // which of the two happened.
        if (response == null || response.getMetadata() == null) {
            Logger.e(TAG, "TvTweak failure. Response is null : " + (response == null));
            handleResponseFail(response);
            return;
        }

        if (!response.getMetadata().isSuccessful()) {
            Logger.w(TAG, "TvTweak failure or not supported: mSetting=" + response.getMetadata().getSetting());
            handleResponseUnsuccessful(response);
            return;
        }

        handleResponseSuccess(response);
    }

    abstract void handleResponseSuccess(T response);

    /**
     * Overrides that add metrics call super so that the disconnect still happens.
     */
    protected void handleResponseUnsuccessful(T response) {
        client.disconnect();
    }

    protected void handleResponseFail(T response) {
        client.disconnect();
    }
}
