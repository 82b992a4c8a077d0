/*
 * Supplies the networking objects. A location-based UrlProvider feeds, with authentication and
 * locale, into the OkHttpClient that ApiManager builds. A Retrofit instance based on
 * BASE_USER_DATA_URL_TEMP is made from that client. Raw IR, emitters, provider and onboarding
 * service interfaces are created from a Retrofit, and each is wrapped in an adapter contract that
 * takes it as a dagger Lazy. The adapters therefore hold no service proxy until they first ask for
 * one. CloudApiProxy is assembled from managers and a repository rather than from the HTTP stack.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.cloud.CloudApiProxy;
import com.amazon.tv.devicecontrol.emitters.EmittersManager;
import com.amazon.tv.devicecontrol.emitters.EmittersServiceAdapter;
import com.amazon.tv.devicecontrol.ftvembedded.FtvEmbeddedDeviceManager;
import com.amazon.tv.devicecontrol.ir.IrManager;
import com.amazon.tv.devicecontrol.ir.IrServiceAdapter;
import com.amazon.tv.devicecontrol.lineups.LineupServiceAdapter;
import com.amazon.tv.devicecontrol.networking.ApiManager;
import com.amazon.tv.devicecontrol.networking.UrlProvider;
import com.amazon.tv.devicecontrol.networking.UserLocationBasedUrlProvider;
import com.amazon.tv.devicecontrol.networking.authentication.AuthenticationProvider;
import com.amazon.tv.devicecontrol.networking.services.EmittersService;
import com.amazon.tv.devicecontrol.networking.services.EmittersServiceContract;
import com.amazon.tv.devicecontrol.networking.services.IrService;
import com.amazon.tv.devicecontrol.networking.services.IrServiceContract;
import com.amazon.tv.devicecontrol.networking.services.OnboardingService;
import com.amazon.tv.devicecontrol.networking.services.OnboardingServiceContract;
import com.amazon.tv.devicecontrol.networking.services.ProviderService;
import com.amazon.tv.devicecontrol.networking.services.ProviderServiceContract;
import com.amazon.tv.devicecontrol.ota.ChannelOverrideRepository;
import com.amazon.tv.devicecontrol.repository.preferences.local.LocalAppPreferences;
import com.amazon.tv.devicecontrol.useraccount.UserLocationApi;
import com.amazon.tv.devicecontrol.userdata.dcos.OnboardingServiceAdapter;
import com.amazon.tv.devicecontrol.util.LocaleProvider;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.Lazy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class NetworkModule {

    /**
     * Read only by provideUserDataRetrofit, which hands it to ApiManager.provideRetrofit together
     * with the client.
     */
    private static final String BASE_USER_DATA_URL_TEMP = "https://user-data.example/";
    private static final String USER_DATA_SERVICE_RETROFIT = "USER_DATA_SERVICE_RETROFIT";

    /**
     * Binds the UrlProvider interface to UserLocationBasedUrlProvider, which receives both the
     * stored preferences and the user location API.
     */
    public UrlProvider provideUrlProvider(LocalAppPreferences localAppPreferences, UserLocationApi userLocationApi) {
        return new UserLocationBasedUrlProvider(localAppPreferences, userLocationApi);
    }

    /**
     * Whatever the given OkHttpClient carries applies to every service created from this Retrofit,
     * since they all share that one client.
     */
    public Retrofit provideUserDataRetrofit(OkHttpClient okHttpClient) {
        return ApiManager.provideRetrofit(BASE_USER_DATA_URL_TEMP, okHttpClient);
    }

    /**
     * Only forwards to ApiManager; the client's authentication, locale and URL handling come from
     * the three objects passed here.
     */
    public OkHttpClient provideOkHttpClient(AuthenticationProvider authenticationProvider,
                                            LocaleProvider localeProvider,
                                            UrlProvider urlProvider) {
        return ApiManager.provideOkHttpClient(authenticationProvider, localeProvider, urlProvider);
    }

    /**
     * Retrofit.create throws IllegalArgumentException if IrService is not an interface; otherwise
     * each call on the returned proxy is turned into an HTTP request.
     */
    public IrService provideRetrofitIrService(Retrofit retrofit) {
        return retrofit.create(IrService.class);
    }

    /**
     * This is the only adapter here that also receives authentication, locale and a metrics
     * reporter; the raw service arrives as a Lazy, so building the adapter does not create the
     * Retrofit proxy.
     */
    public IrServiceContract provideIrService(Lazy<IrService> realService,
                                              AuthenticationProvider authenticationProvider,
                                              LocaleProvider localeProvider, IMetricsReporter metricsReporter) {
        return new IrServiceAdapter(realService, authenticationProvider, localeProvider, metricsReporter);
    }

    /**
     * Same pattern as provideRetrofitIrService: a Retrofit proxy for the EmittersService
     * interface, taken by providerEmittersServiceContract through a Lazy.
     */
    public EmittersService provideRetrofitEmittersService(Retrofit retrofit) {
        return retrofit.create(EmittersService.class);
    }

    public EmittersServiceContract providerEmittersServiceContract(Lazy<EmittersService> realService) {
        return new EmittersServiceAdapter(realService);
    }

    /**
     * Nothing from the HTTP stack is passed in; the proxy is built only from the IR, emitters and
     * embedded-device managers and the channel override repository.
     */
    public CloudApiProxy provideCloudApiProxy(IrManager irManager, EmittersManager emittersManager,
                                              FtvEmbeddedDeviceManager ftvEmbeddedDeviceManager,
                                              ChannelOverrideRepository channelOverrideRepository) {
        return new CloudApiProxy(irManager, emittersManager, ftvEmbeddedDeviceManager, channelOverrideRepository);
    }

    public ProviderService provideRetrofitProviderService(Retrofit retrofit) {
        return retrofit.create(ProviderService.class);
    }

    /**
     * The provider contract is implemented by LineupServiceAdapter, which gets the raw
     * ProviderService only through the Lazy.
     */
    public ProviderServiceContract provideProviderServiceContract(Lazy<ProviderService> realService) {
        return new LineupServiceAdapter(realService);
    }

    public OnboardingService provideOnboardingService(Retrofit retrofit) {
        return retrofit.create(OnboardingService.class);
    }

    /**
     * OnboardingServiceAdapter receives only the Lazy raw service, with no authentication or
     * metrics objects.
     */
    public OnboardingServiceContract provideOnboardingServiceContract(Lazy<OnboardingService> realService) {
        return new OnboardingServiceAdapter(realService);
    }
}
