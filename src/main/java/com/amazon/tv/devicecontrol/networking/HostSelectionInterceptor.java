/*
 * Rewrites the host of every outgoing request to the host of the URL the provider returns at that
 * moment, and keeps the request's scheme, port, path and query as they were.
 */
package com.amazon.tv.devicecontrol.networking;

import com.amazon.tv.devicecontrol.util.Logger;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Replaces only the host of each request with the one from the url provider.
 */
public class HostSelectionInterceptor implements Interceptor {

    private static final String TAG = "HostSelectionInterceptor";

    private final UrlProvider urlProvider;

    /**
     * Main constructor.
     * @param urlProvider the url provider
     */
    public HostSelectionInterceptor(UrlProvider urlProvider) {
        this.urlProvider = urlProvider;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(selectHost(chain.request()));
    }

    private Request selectHost(Request request) {
        // The provider is asked on every request, so a changed URL takes effect on the next call
        // without rebuilding the client.
        String url = urlProvider.getUrl();

        if (url != null) {
            HttpUrl baseUrl = HttpUrl.parse(url);

            if (baseUrl != null) {
                // Only the host is copied: a provider URL with its own path or port still leaves
                // the request's path and port untouched.
                HttpUrl newUrl = request.url().newBuilder()
                        .host(baseUrl.host())
                        .build();

                return request.newBuilder()
                        .url(newUrl)
                        .build();
            } else {
                Logger.e(TAG, "Could not parse url: " + url);
            }
        }

        // A null or unparseable provider URL lets the request through unchanged.
        return request;
    }
}
