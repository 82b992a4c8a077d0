/*
 * Builds the provider sets for this device variant: four device providers, two screen providers
 * and one mode provider that needs the Android PowerManager. Each provide method creates fresh
 * instances and keys them by the name AnnotationUtils derives from their class. It then attaches
 * the shared state and feed buses to every instance before handing the map back. Nothing is
 * cached, so calling a provide method twice yields two separate sets, each already registered on
 * the buses.
 */
package com.amazon.tv.devicecontrol.dualmode.provider;

import android.os.PowerManager;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.dualmode.annotations.AnnotationUtils;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.dualmode.provider.device.DeviceStateProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.device.FixupFlowDeviceProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.device.FtvePowerDeviceProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.device.FtveStbDeviceStateProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.device.PhysicalInputDeviceProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.ModeStateProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.impl.FtveScreenModeProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.screen.InternalScreenStateProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.screen.ScreenStateProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.screen.impl.DeviceBackPropagatorProvider;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class FtveProvidersFactory implements ProvidersFactory {
    private static final String TAG = "FtveProvidersFactory";
    /**
     * Both buses are passed to every provider made here, and stateBus is always registered before
     * feedBus on each one.
     */
    private final IBus stateBus;
    private final IBus feedBus;
    private final PowerManager powerManager;

    public FtveProvidersFactory(IBus stateBus, IBus feedBus, PowerManager powerManager) {
        this.stateBus = stateBus;
        this.feedBus = feedBus;
        this.powerManager = powerManager;
    }

    @Override
    public Map<String, ScreenStateProvider> provideScreenProviders() {
        Map<String, ScreenStateProvider> providers = getScreenStateProviders();
        registerProviders(providers.values());
        return providers;
    }

    @Override
    public Map<String, DeviceStateProvider> provideDeviceProviders() {
        Map<String, DeviceStateProvider> providers = getDeviceProviders();
        registerProviders(providers.values());
        return providers;
    }

    /**
     * Only this method logs; otherwise it follows the same build-then-register pattern as the
     * other two.
     */
    @Override
    public Map<String, ModeStateProvider> provideModeProviders() {
        Logger.i(TAG, "Init FTVE DualMode providers");
        Map<String, ModeStateProvider> providers = getModeProviders();
        registerProviders(providers.values());
        return providers;
    }

    /**
     * Iterates the map's values, so with a HashMap the registration order among providers is
     * unspecified and need not follow the order they were added.
     */
    private <T extends IProvider<FeedEvent>> void registerProviders(Collection<T> providers) {
        for (T provider : providers) {
            provider.registerStateBus(stateBus);
            provider.registerFeedBus(feedBus);
        }
    }

    private Map<String, DeviceStateProvider> getDeviceProviders() {
        Map<String, DeviceStateProvider> map = new HashMap<String, DeviceStateProvider>();
        addProvider(map, new FtvePowerDeviceProvider());
        // Tagged with the TV device type, where ProvidersFactoryImpl passes STARK for the same
        // provider.
        addProvider(map, new PhysicalInputDeviceProvider(Definitions.DeviceType.TV));
        addProvider(map, new FixupFlowDeviceProvider());
        addProvider(map, new FtveStbDeviceStateProvider());
        return map;
    }

    private Map<String, ScreenStateProvider> getScreenStateProviders() {
        Map<String, ScreenStateProvider> map = new HashMap<String, ScreenStateProvider>();
        addProvider(map, new InternalScreenStateProvider());
        addProvider(map, new DeviceBackPropagatorProvider());
        return map;
    }

    /**
     * Protected, unlike the other two builders, so a subclass can substitute the mode set;
     * provideModeProviders still registers whatever it returns.
     */
    protected Map<String, ModeStateProvider> getModeProviders() {
        Map<String, ModeStateProvider> map = new HashMap<String, ModeStateProvider>();
        addProvider(map, new FtveScreenModeProvider(powerManager));
        return map;
    }

    /**
     * Keys by the extracted class name, so a later provider with the same name replaces an earlier
     * one. A null provider throws NullPointerException at getClass(), unlike the null-skipping
     * variant in ProvidersFactoryImpl.
     */
    private <T extends IProvider<FeedEvent>> void addProvider(Map<String, T> map, T state) {
        map.put(AnnotationUtils.extractName(state.getClass()), state);
    }
}
