/*
 * OkHttp interceptor in the request chain; it rewrites each outgoing request through a builder
 * copy and passes the result on with chain.proceed.
 */
package com.amazon.tv.devicecontrol.networking;

import com.amazon.tv.devicecontrol.util.LocaleProvider;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends the device's current locale with each request as its Accept-Language header.
 */
public class AcceptsLanguageInterceptor implements Interceptor {

    private static final String ACCEPT_LANGUAGE = "Accept-Language";

    private final LocaleProvider localeProvider;

    public AcceptsLanguageInterceptor(LocaleProvider localeProvider) {
        this.localeProvider = localeProvider;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Read on every request, so a locale change applies to the next call.
        Locale locale = localeProvider.getCurrentLocale();
        // With no locale the original request goes on unchanged, so no empty header is ever sent.
        if (locale == null) {
            return chain.proceed(chain.request());
        }
        // header() replaces any Accept-Language value already set; for example, Locale en_US
        // becomes "en-US" through toLanguageTag().
        return chain.proceed(chain.request().newBuilder()
                .header(ACCEPT_LANGUAGE, locale.toLanguageTag())
                .build());
    }
}
