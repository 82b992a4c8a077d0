package com.amazon.tv.devicecontrol.settings.tvtweak;

import com.amazon.tv.tvtweak.client.Response;
import com.amazon.tv.tvtweak.client.ResponseHandler;

/**
 * Responsible for handling the TV Tweak callback.
 *
 * @param <T> The response type.
 */
public class TvTweakResponseHandler<T extends Response> extends ResponseHandler {
    /**
     * Adapts the library's untyped ResponseHandler to a typed TvTweakCallback.
     */
    private TvTweakCallback<T> callable;

    public TvTweakResponseHandler(TvTweakCallback<T> callable) {
        this.callable = callable;
    }

    /**
     * Handles the response of an asynchronous TvTweak get call.
     *
     * @param response the TvTweak response.
     */
    @Override
    public void handleResponse(final Response response) {
        // Unchecked cast. The caller must pair T with the request type, for example EnumResponse
        // for getEnum, or a ClassCastException surfaces where the callback uses T.
        callable.handleResponse((T)response);
    }

    public interface TvTweakCallback<T extends Response> {
        void handleResponse(T response);
    }
}
