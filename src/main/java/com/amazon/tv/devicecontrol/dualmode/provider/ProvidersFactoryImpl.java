/*
 * Builds the full provider sets for devices driven over HDMI-CEC: device, screen and mode
 * providers made from the injected CEC API, preferences, input and power managers, time source and
 * metrics reporter. Each provide method builds a fresh map keyed by the annotation-derived class
 * name, then registers the shared state and feed buses on every value. Two device capabilities
 * shape the result: extensive CEC use adds a polling screen provider, and lack of dual-mode
 * support leaves the mode map empty. One mode provider is deactivated before it is added, and the
 * builder methods are protected so a subclass can change any set.
 */
package com.amazon.tv.devicecontrol.dualmode.provider;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.dualmode.annotations.AnnotationUtils;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.dualmode.provider.device.DeviceStateProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.device.FixupFlowDeviceProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.device.HdcpDeviceProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.device.HdmiDeviceProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.device.HpdDeviceProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.device.HpdDeviceProviderOnlyOff;
import com.amazon.tv.devicecontrol.dualmode.provider.device.InternalDeviceOtaStateProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.device.InternalDeviceStateProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.device.PhysicalInputDeviceProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.device.ScreenToDeviceRepeaterProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.device.SinkDeviceStateProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.device.impl.CecDeviceProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.device.impl.ShadowedDeviceProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.ModeStateProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.impl.AudioPlaybackProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.impl.CecSetEchoProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.impl.ExtendTvIfTvRcProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.impl.HdmiSetEchoProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.impl.HomeButtonTtlModeProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.impl.KeyEventProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.impl.PdcSetTvOnHdcpSettleDownProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.impl.PdcSetTvProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.impl.PdcSetTvProviderBlocking;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.impl.PhysicalInputProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.impl.ScreenOffProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.impl.ScreenSaverProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.impl.UtteranceSetEchoImplicitProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.impl.UtteranceSetEchoImplicitProviderBlocking;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.impl.UtteranceSetEchoProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.impl.UtteranceSetEchoProviderBlocking;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.impl.UtteranceSetTvProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.impl.UtteranceSetTvProviderBlocking;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.impl.VideoCodecProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.impl.VideoPlaybackProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.screen.HdmiAdvancedScreenStateProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.screen.HdmiScreenStateProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.screen.InternalScreenStateProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.screen.ScreenStateProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.screen.impl.DeviceBackPropagatorOnProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.screen.impl.DeviceBackPropagatorProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.screen.impl.HdcpRepeaterScreenProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.screen.impl.HpdScreenProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.screen.impl.LastCecMessageScreenProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.screen.impl.PollProvider;
import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;
import com.amazon.tv.devicecontrol.fos.InputManagerApi;
import com.amazon.tv.devicecontrol.fos.PowerManagerApi;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class ProvidersFactoryImpl implements ProvidersFactory {
    private static final String TAG = "ProvidersFactory";
    /**
     * Shared by every provider built here: on each instance the state bus is registered first and
     * the feed bus second.
     */
    private final IBus stateBus;
    private final IBus feedBus;
    /**
     * Of the injected collaborators, this class itself calls only deviceInfo; the rest are handed
     * straight into provider constructors.
     */
    private final HdmiCecApi hdmiCecApi;
    private final DeviceInfo deviceInfo;
    private final InputManagerApi inputManager;
    private final PowerManagerApi powerManager;
    private final PreferencesStorage preferencesStorage;
    private final ICurrentTimeProvider currentTimeProvider;
    private final IMetricsReporter metricsReporter;

    public ProvidersFactoryImpl(IBus stateBus, IBus feedBus, HdmiCecApi hdmiCecApi,
                                DeviceInfo deviceInfo, InputManagerApi inputManager,
                                PowerManagerApi powerManager,
                                PreferencesStorage preferencesStorage,
                                ICurrentTimeProvider currentTimeProvider,
                                IMetricsReporter metricsReporter) {
        this.stateBus = stateBus;
        this.feedBus = feedBus;
        this.hdmiCecApi = hdmiCecApi;
        this.deviceInfo = deviceInfo;
        this.inputManager = inputManager;
        this.powerManager = powerManager;
        this.preferencesStorage = preferencesStorage;
        this.currentTimeProvider = currentTimeProvider;
        this.metricsReporter = metricsReporter;
    }

    /**
     * Every call constructs new provider instances; nothing is cached between calls, so two calls
     * produce two independently registered sets.
     */
    @Override
    public Map<String, ScreenStateProvider> provideScreenProviders() {
        Map<String, ScreenStateProvider> providers = getScreenStateProviders();
        registerProviders(providers.values());
        return providers;
    }

    @Override
    public Map<String, DeviceStateProvider> provideDeviceProviders() {
        Map<String, DeviceStateProvider> providers = getDeviceStateProviders();
        registerProviders(providers.values());
        return providers;
    }

    /**
     * When dual mode is unsupported, the empty map passes through registration untouched and is
     * returned empty, not null.
     */
    @Override
    public Map<String, ModeStateProvider> provideModeProviders() {
        Map<String, ModeStateProvider> providers = getModeProviders();
        registerProviders(providers.values());
        return providers;
    }

    /**
     * Iterates HashMap values, so registration order among providers is unspecified and need not
     * match the order of the addProvider calls.
     */
    private <T extends IProvider<FeedEvent>> void registerProviders(Collection<T> providers) {
        for (T provider : providers) {
            provider.registerStateBus(stateBus);
            provider.registerFeedBus(feedBus);
        }
    }

    /**
     * Adds twelve device providers; several take the CEC API, and two also take preferences
     * storage. If two classes map to the same extracted name, the later one replaces the earlier
     * in the map.
     */
    protected Map<String, DeviceStateProvider> getDeviceStateProviders() {
        Map<String, DeviceStateProvider> map = new HashMap<String, DeviceStateProvider>();
        addProvider(map, new HdmiDeviceProvider( hdmiCecApi));
        addProvider(map, new CecDeviceProvider( hdmiCecApi));
        addProvider(map, new InternalDeviceStateProvider());
        addProvider(map, new FixupFlowDeviceProvider());
        addProvider(map, new HdcpDeviceProvider( hdmiCecApi));
        addProvider(map, new HpdDeviceProvider( hdmiCecApi, preferencesStorage));
        addProvider(map, new HpdDeviceProviderOnlyOff( hdmiCecApi));
        addProvider(map, new ScreenToDeviceRepeaterProvider());
        addProvider(map, new SinkDeviceStateProvider( hdmiCecApi, preferencesStorage));
        addProvider(map, new ShadowedDeviceProvider());
        addProvider(map, new InternalDeviceOtaStateProvider());
        // Tagged with the STARK device type, where FtveProvidersFactory passes TV.
        addProvider(map, new PhysicalInputDeviceProvider(Definitions.DeviceType.STARK));
        return map;
    }

    /**
     * Builds eight screen providers, or nine when the device may use CEC extensively.
     */
    protected Map<String, ScreenStateProvider> getScreenStateProviders() {
        Map<String, ScreenStateProvider> map = new HashMap<String, ScreenStateProvider>();
        addProvider(map, new HdmiScreenStateProvider( hdmiCecApi));
        addProvider(map, new HdmiAdvancedScreenStateProvider( hdmiCecApi));
        // PollProvider also needs the metrics reporter. On devices that cannot use CEC extensively
        // it is never created, so no entry of that name appears in the map.
        if (deviceInfo.canUseCecExtensively()) {
            addProvider( map, new PollProvider( hdmiCecApi, metricsReporter));
        }
        addProvider(map, new InternalScreenStateProvider());
        addProvider(map, new HpdScreenProvider( hdmiCecApi));
        addProvider(map, new LastCecMessageScreenProvider( hdmiCecApi));
        addProvider(map, new HdcpRepeaterScreenProvider( hdmiCecApi));
        addProvider(map, new DeviceBackPropagatorProvider());
        addProvider(map, new DeviceBackPropagatorOnProvider( hdmiCecApi));
        return map;
    }

    /**
     * Adds twenty mode providers when dual mode is supported. Several come in a plain and a
     * Blocking form, each added as its own entry.
     */
    protected Map<String, ModeStateProvider> getModeProviders() {
        Map<String, ModeStateProvider> map = new HashMap<String, ModeStateProvider>();
        // The capability check comes first, so no mode provider is even constructed on devices
        // without dual mode; the log line records the skip.
        if (!isDualModeSupported()) {
            Logger.i(TAG, "Device is not DualMode capable. DualMode providers initialization skipped");
            return map;
        }
        // ScreenSaverProvider is deactivated before it enters the map, and so before any bus is
        // registered on it; it is the only provider here built inactive.
        addProvider(map, asInactive(new ScreenSaverProvider()));
        addProvider(map, new HomeButtonTtlModeProvider());
        addProvider(map, new UtteranceSetEchoProvider());
        addProvider(map, new UtteranceSetTvProvider());
        addProvider(map, new PdcSetTvProvider());
        addProvider(map, new PdcSetTvOnHdcpSettleDownProvider());
        addProvider(map, new ExtendTvIfTvRcProvider());
        addProvider(map, new VideoPlaybackProvider());
        addProvider(map, new HdmiSetEchoProvider());
        addProvider(map, new UtteranceSetEchoImplicitProvider());
        // KeyEventProvider is the one mode provider given the input and power managers, and
        // VideoCodecProvider below is the only one given the time source.
        addProvider(map, new KeyEventProvider( inputManager, powerManager));
        addProvider(map, new AudioPlaybackProvider());
        addProvider(map, new CecSetEchoProvider( hdmiCecApi));
        addProvider(map, new ScreenOffProvider());
        addProvider(map, new VideoCodecProvider(currentTimeProvider));
        addProvider(map, new PhysicalInputProvider());
        addProvider(map, new PdcSetTvProviderBlocking());
        addProvider(map, new UtteranceSetEchoImplicitProviderBlocking());
        addProvider(map, new UtteranceSetEchoProviderBlocking());
        addProvider(map, new UtteranceSetTvProviderBlocking());
        return map;
    }

    /**
     * Calls deactivate on the given instance and returns that same instance, so the call can wrap
     * a constructor inline.
     */
    private <T extends IProvider<FeedEvent>> T asInactive(T provider) {
        provider.deactivate();
        return provider;
    }

    /**
     * Delegates to DeviceInfo on every call, so the answer is read when getModeProviders runs, not
     * at construction.
     */
    private boolean isDualModeSupported() {
        return deviceInfo.isDualModeSupported();
    }

    /**
     * Skips null providers silently and returns the same map for chaining. The key comes from
     * AnnotationUtils applied to the runtime class, so a subclass instance is keyed by its own
     * class, and a repeated key overwrites the earlier entry.
     */
    protected <T extends IProvider<FeedEvent>> Map<String, T> addProvider(Map<String, T> map, T state) {
        if ( state != null ) {
            map.put(AnnotationUtils.extractName(state.getClass()), state);
        }
        return map;
    }
}
