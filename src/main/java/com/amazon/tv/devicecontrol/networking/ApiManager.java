package com.amazon.tv.devicecontrol.networking;

import com.amazon.tv.devicecontrol.networking.authentication.AuthenticationInterceptor;
import com.amazon.tv.devicecontrol.networking.authentication.AuthenticationProvider;
import com.amazon.tv.devicecontrol.util.LocaleProvider;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The class creates retrofit instances for various services.
 */
public class ApiManager {

    /**
     * Timeouts are in seconds. A connect taking over 15 s fails, and a read waits up to 60 s for
     * data.
     */
    private static final int CONNECTION_TIMEOUT = 15;
    private static final int READ_TIMEOUT = 60;

    /**
     * This class holds only static factory methods and is never instantiated.
     */
    private ApiManager() {
    }

    /**
     * Creates a retrofit instance.
     * @param baseUrl base url for requests
     * @param client client to be used by retrofit
     * @return retrofit instance
     */
    public static Retrofit provideRetrofit(String baseUrl, OkHttpClient client) {
        // Gson converts request bodies and responses, so every service type must map to JSON.
        GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create();

        // Retrofit rejects a base url whose path does not end in "/", and relative endpoint paths
        // resolve against it.
        final Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(gsonConverterFactory);

        return builder.build();
    }

    /**
     * Creates an OkHttpClient instance.
     * @param authenticationProvider the auth service
     * @param localeProvider the locale provider
     * @param urlProvider the provider of the host to send requests to
     * @return OkHttpClient instance
     */
    public static OkHttpClient provideOkHttpClient(AuthenticationProvider authenticationProvider,
                                            LocaleProvider localeProvider,
                                            UrlProvider urlProvider) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // With level NONE nothing is logged. Being added first, this interceptor sees each request
        // before the locale and token headers are set.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        AuthenticationInterceptor authenticationInterceptor = new AuthenticationInterceptor(authenticationProvider);
        AcceptsLanguageInterceptor localeInterceptor = new AcceptsLanguageInterceptor(localeProvider);

        // Application interceptors run in the order added: logging, locale, token, then host
        // selection just before the network. OkHttp calls the authenticator on 401 replies from
        // the server. The pool keeps at most 2 idle connections for 2 minutes.
        final OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(localeInterceptor)
                .addInterceptor(authenticationInterceptor)
                .addInterceptor(new HostSelectionInterceptor(urlProvider))
                .authenticator(authenticationInterceptor)
                .connectionPool(new ConnectionPool(2, 2, TimeUnit.MINUTES));

        return builder.build();
    }
}
