package com.amazon.tv.devicecontrol.networking;

import com.amazon.tv.devicecontrol.util.LocaleProvider;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sets the Accept-Language header of each request to the device's current locale.
 */
public class AcceptsLanguageInterceptor implements Interceptor {

    private static final String ACCEPT_LANGUAGE_HEADER = "Accept-Language";

    private final LocaleProvider localeProvider;

    /**
     * Main constructor.
     * @param localeProvider the locale provider
     */
    public AcceptsLanguageInterceptor(LocaleProvider localeProvider) {
        this.localeProvider = localeProvider;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The locale is read on every request, so a locale change applies to the next call.
        Locale locale = localeProvider.getCurrentLocale();
        Request request = chain.request();

        if (locale == null) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder()
                .header(ACCEPT_LANGUAGE_HEADER, locale.toLanguageTag())
                .build());
    }
}
