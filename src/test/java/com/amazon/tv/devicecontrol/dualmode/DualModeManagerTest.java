/*
 * Tests the dual-mode state in two ways. Through the bound API service, broadcasts that change the
 * mode to TV or echo change the value getMode returns and call a registered mode listener in
 * order. With ModeProviderManager and ScreenStateProviderManager built directly from a
 * ProvidersFactory that serves one counting provider, a provider disabled in preferences storage
 * gets no feed events until it is enabled. The mode provider is enabled through a
 * remote-configuration sync callback that the test captures, and the screen provider through
 * enableProvider. postFeed posts each feed event from a separate thread and joins it, so the
 * counters can be read as soon as it returns.
 */
package com.amazon.tv.devicecontrol.dualmode;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.amazon.tv.devicecontrol.api.DeviceControlApiService;
import com.amazon.tv.devicecontrol.api.v1.AutoParcelable;
import com.amazon.tv.devicecontrol.api.v1.IDeviceControlApi;
import com.amazon.tv.devicecontrol.api.v1.INetworkCallback;
import com.amazon.tv.devicecontrol.arcus.ArcusConfiguration;
import com.amazon.tv.devicecontrol.arcus.IRemoteConfigurationCallback;
import com.amazon.tv.devicecontrol.arcus.IRemoteConfigurationManager;
import com.amazon.tv.devicecontrol.arcus.IRemoteConfigurationRepositoryReader;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.bus.ProviderFeedBus;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.dagger.DeviceControlComponent;
import com.amazon.tv.devicecontrol.dualmode.annotations.Feed;
import com.amazon.tv.devicecontrol.dualmode.annotations.Name;
import com.amazon.tv.devicecontrol.dualmode.dto.StateProviderDto;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.dualmode.provider.ProvidersFactory;
import com.amazon.tv.devicecontrol.dualmode.provider.device.DeviceStateProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.ModeProviderManager;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.ModeStateProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.screen.ScreenStateProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.screen.ScreenStateProviderManager;
import com.amazon.tv.devicecontrol.dualmode.state.ModeProviderState;
import com.amazon.tv.devicecontrol.host.Host;
import com.amazon.tv.devicecontrol.host.ShadowDevicePackageManager;
import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/** The native service's dual-mode feedback broadcasts turn the mode that clients read and listen to. */
@RunWith(RobolectricTestRunner.class)
public class DualModeManagerTest {

    /**
     * This system feature is passed to ShadowDevicePackageManager through a system property.
     */
    private static final String FAR_FIELD = "com.amazon.far_field.enabled";

    /** A far-field box (no screen of its own) plays either role; its feature holds from process start. */
    @BeforeClass
    public static void startAsFarFieldBox() {
        // Set once before any test in the class, so every Host created here sees the feature from
        // the start.
        System.setProperty(ShadowDevicePackageManager.FEATURES, FAR_FIELD);
    }

    @AfterClass
    public static void clearFeature() {
        // Cleared so that test classes run later do not inherit the feature.
        System.clearProperty(ShadowDevicePackageManager.FEATURES);
    }


    @Test
    public void feedbackBroadcastsTurnTheModeAndCallTheListener() throws Exception {
        Host host = new Host();
        IDeviceControlApi api = IDeviceControlApi.Stub.asInterface(host.bind(DeviceControlApiService.class));
        final List<String> modes = new ArrayList<>();
        // Appends each reported mode, or "error " plus the message, so the final list shows every
        // callback in order.
        api.registerModeListener(new INetworkCallback.Stub() {
            @Override
            public void onSuccess(AutoParcelable mode) {
                modes.add((String) mode.getSerializableField());
            }

            @Override
            public void onError(String message) {
                modes.add("error " + message);
            }
        }, new String[0]);
        host.broadcast(new Intent("com.amazon.tv.devicecontrol.DUAL_MODE_CHANGED_TO_TV"));
        // Advancing host time lets the broadcast be handled before the mode is read.
        host.pass(Duration.ofSeconds(5));
        assertEquals("FIRE_TV", api.getMode(new String[0]));

        host.broadcast(new Intent("com.amazon.tv.devicecontrol.DUAL_MODE_CHANGED_TO_ECHO"));
        host.pass(Duration.ofSeconds(5));
        assertEquals("ECHO", api.getMode(new String[0]));
        // The listener was called exactly twice, in broadcast order, and never with an error.
        assertEquals(Arrays.asList("FIRE_TV", "ECHO"), modes);
    }

    /** A mode provider that counts its inits and the feed events it handles. */
    @Name(name = "COUNTING_MODE_PROVIDER")
    @Feed("COUNTING_FEED")
    public static class CountingModeProvider extends ModeStateProvider {
        final AtomicInteger inits = new AtomicInteger();
        final AtomicInteger feeds = new AtomicInteger();

        @Override
        protected void onMessageImpl(FeedEvent feedEvent) {
            feeds.incrementAndGet();
        }

        @Override
        protected void initImpl(StateProviderDto stateProviderDto) {
            inits.incrementAndGet();
        }

        /**
         * Left empty because the tests count only inits and feed events.
         */
        @Override
        protected void reInitImpl() {
        }

        @Override
        protected ModeProviderState getMetaDataImpl() {
            // An empty state is enough, since no test reads this provider's metadata.
            return ModeProviderState.builder().build();
        }
    }

    @Test
    public void aModeProviderDisabledByItsStoredFlagGetsNoFeedUntilTheRemoteConfigurationEnablesAndInitsIt()
            throws Exception {
        // A Host is created before DependencyInitializer.current() is read on the next line.
        new Host();
        DeviceControlComponent component = DependencyInitializer.current();
        final CountingModeProvider provider = new CountingModeProvider();
        final List<IRemoteConfigurationCallback> syncCallbacks = new ArrayList<>();
        IBus feedBus = new ProviderFeedBus();
        // The stored flag is cleared before the manager is built, so init() finds the provider
        // disabled.
        component.getPreferencesStorage().disableStateProvider("COUNTING_MODE_PROVIDER");
        // The factory serves only the counting mode provider; the screen and device maps are
        // empty.
        ModeProviderManager manager = new ModeProviderManager(feedBus, new ProvidersFactory() {
            @Override
            public Map<String, ScreenStateProvider> provideScreenProviders() {
                return Collections.emptyMap();
            }

            @Override
            public Map<String, DeviceStateProvider> provideDeviceProviders() {
                return Collections.emptyMap();
            }

            @Override
            public Map<String, ModeStateProvider> provideModeProviders() {
                return Collections.<String, ModeStateProvider>singletonMap("COUNTING_MODE_PROVIDER", provider);
            }
        }, component.getProviderRepository(), component.getPreferencesStorage(), new IRemoteConfigurationManager() {
            @Override
            public void pullConfiguration() {
            }

            @Override
            public IRemoteConfigurationRepositoryReader getRepository() {
                return null;
            }

            @Override
            public void registerSyncCallback(IRemoteConfigurationCallback callback) {
                syncCallbacks.add(callback);
            }

            @Override
            public void unRegisterSyncCallback(IRemoteConfigurationCallback callback) {
            }
        });
        // init() is what registers the sync callback read at index 0 below; the disabled provider
        // is not initialised.
        manager.init();
        postFeed(feedBus);
        // While the provider is disabled, the posted feed event does not reach it.
        assertEquals(0, provider.feeds.get());

        // The update sets the provider's entry in providers_enabled_status to true; after it, the
        // provider has been initialised once and receives the next feed.
        syncCallbacks.get(0).onUpdate(new Gson().fromJson(
                "{\"dual_mode\":{\"providers_enabled_status\":{\"COUNTING_MODE_PROVIDER\":true}}}",
                ArcusConfiguration.class));
        postFeed(feedBus);
        assertEquals(1, provider.inits.get());
        assertEquals(1, provider.feeds.get());
    }

    /** A screen provider that counts its inits and the feed events it handles. */
    @Name(name = "COUNTING_SCREEN_PROVIDER")
    @Feed("COUNTING_FEED")
    public static class CountingScreenProvider extends ScreenStateProvider {
        final AtomicInteger inits = new AtomicInteger();
        final AtomicInteger feeds = new AtomicInteger();

        @Override
        protected void onMessageImpl(FeedEvent feedEvent) {
            feeds.incrementAndGet();
        }

        @Override
        protected void initImpl(StateProviderDto stateProviderDto) {
            inits.incrementAndGet();
        }

        @Override
        protected void reInitImpl() {
        }
    }

    @Test
    public void aScreenProviderDisabledByItsStoredFlagGetsNoFeedUntilItIsEnabledAndInited() throws Exception {
        new Host();
        DeviceControlComponent component = DependencyInitializer.current();
        final CountingScreenProvider provider = new CountingScreenProvider();
        IBus feedBus = new ProviderFeedBus();
        component.getPreferencesStorage().disableStateProvider("COUNTING_SCREEN_PROVIDER");
        // This manager takes no remote-configuration manager, so the provider can be enabled only
        // through enableProvider.
        ScreenStateProviderManager manager = new ScreenStateProviderManager(feedBus, new ProvidersFactory() {
            @Override
            public Map<String, ScreenStateProvider> provideScreenProviders() {
                // Returned as a mutable HashMap copy rather than the immutable singleton map.
                return new HashMap<>(Collections.<String, ScreenStateProvider>singletonMap(
                        "COUNTING_SCREEN_PROVIDER", provider));
            }

            @Override
            public Map<String, DeviceStateProvider> provideDeviceProviders() {
                return Collections.emptyMap();
            }

            @Override
            public Map<String, ModeStateProvider> provideModeProviders() {
                return Collections.emptyMap();
            }
        }, component.getProviderRepository(), component.getPreferencesStorage());
        manager.init();
        postFeed(feedBus);
        assertEquals(0, provider.feeds.get());

        // Enabling the provider initialises it, which gives one init before the next feed arrives.
        manager.enableProvider("COUNTING_SCREEN_PROVIDER");
        postFeed(feedBus);
        assertEquals(1, provider.inits.get());
        assertEquals(1, provider.feeds.get());
    }

    /** Posts off the main thread, as the app's feeds come, so the subscribers have handled it on return. */
    private static void postFeed(final IBus feedBus) throws InterruptedException {
        // The event key COUNTING_FEED matches the @Feed value on both counting providers.
        Thread poster = new Thread(() -> {
            FeedEvent feedEvent = new FeedEvent();
            feedEvent.setKey("COUNTING_FEED");
            feedBus.post(feedEvent);
        });
        poster.start();
        // join() waits until post() has returned on the poster thread, so any subscriber calls
        // made during the post have finished.
        poster.join();
    }
}
