/*
 * Presents screen state, device state and mode operations behind one interface, passing each call
 * on to an injected aggregator, provider manager, listener manager or mode controller. No
 * constructor sets anything: all collaborators are fields filled in after construction, so every
 * delegating method relies on that injection having happened. State writes are accepted only from
 * the source named OOBE. They are not applied here but wrapped as feed events and posted on the
 * feed bus. Device and mode listener registration returns ids that callers pass back to
 * unregister.
 */
package com.amazon.tv.devicecontrol.dualmode;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.DeviceControlApi;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.dualmode.provider.device.DeviceStateProviderManager;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.ModeProviderManager;
import com.amazon.tv.devicecontrol.dualmode.provider.screen.ScreenStateProviderManager;
import com.amazon.tv.devicecontrol.dualmode.resolver.mode.ModeController;
import com.amazon.tv.devicecontrol.dualmode.resolver.state.DeviceStateAggregator;
import com.amazon.tv.devicecontrol.dualmode.resolver.state.IDeviceStateAggregator;
import com.amazon.tv.devicecontrol.dualmode.resolver.state.ScreenStateAggregator;
import com.amazon.tv.devicecontrol.dualmode.state.ConfDeviceState;
import com.amazon.tv.devicecontrol.dualmode.state.DeviceRawState;
import com.amazon.tv.devicecontrol.dualmode.state.ModeState;
import com.amazon.tv.devicecontrol.dualmode.util.StateFeedFactory;
import com.amazon.tv.devicecontrol.managers.DeviceListenerManager;
import com.amazon.tv.devicecontrol.managers.ModeListenerManager;
import com.amazon.tv.devicecontrol.managers.ScreenListenerManager;
import com.amazon.tv.devicecontrol.managers.listener.DeviceConfStateListener;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class DualModeManager implements IDualModeManager {
    /**
     * Log tag for warnings about rejected sources.
     */
    private static final String TAG = "DualModeManager";

    /**
     * Public fields so they can be assigned from outside; each stays null until injected.
     */
    public ScreenStateAggregator screenStateAggregator;
    public DeviceStateAggregator deviceStateAggregator;

    public ScreenStateProviderManager screenStateProviderManager;
    public DeviceStateProviderManager deviceStateProviderManager;
    public ScreenListenerManager screenListenerManager;
    public DeviceListenerManager deviceListenerManager;
    public ModeProviderManager modeProviderManager;
    public ModeController modeController;
    public ModeListenerManager modeListenerManager;


    /**
     * Does nothing; the manager is usable as soon as its fields are injected.
     */
    @Override
    public void initialize(){
    }

    @Override
    public Collection<String> getRegisteredScreenStateProviders(){
        return screenStateProviderManager.getAvailableProviders();
    }

    @Override
    public Collection<String> getAvailableDeviceProviders() {
        return deviceStateProviderManager.getAvailableProviders();
    }


    @Override
    public Dtos.ScreenState getScreenState(Set<String> sourceNames) {
        // The aggregated result is converted with asFuzzy before it is returned.
        return screenStateAggregator.aggregate(sourceNames).asFuzzy();
    }


    @Override
    public void setScreenState(String source, Dtos.ScreenState screenState) {
        // Any other source, including null, is logged and dropped; the literal sits on the left so
        // a null source does not throw.
        if ("OOBE".equals(source)) {
            // The state is wrapped in a feed event and published on the bus instead of being
            // stored by this class.
            feedBus.post(StateFeedFactory.createStateFeedEvent(screenState));
        } else {
            Logger.w(TAG, "unsupported source : " + source);
        }
    }

    @Override
    public String registerDeviceListener(DeviceConfStateListener listener,
                                                 Set<String> sources,
                                                 Set<Definitions.DeviceType> dependencies) {
        // Returns the id that unregisterDeviceListener expects.
        return deviceListenerManager.registerListener(listener, sources, dependencies);
    }

    @Override
    public void unregisterDeviceListener(String listenerId) {
        deviceListenerManager.unregisterListener(listenerId);
    }

    @Override
    public void setDeviceState(String source, Definitions.DeviceType deviceType, ConfDeviceState configuredDeviceState){
        // Same source rule as setScreenState: only OOBE is forwarded, and anything else is logged.
        if ("OOBE".equals(source)) {
            feedBus.post(StateFeedFactory.createStateFeedEvent(deviceType, configuredDeviceState));
        } else {
            Logger.w(TAG, "unsupported source : " + source);
        }
    }

    @Override
    public ModeState getMode(Set<String> sources, long timestamp){
        // The timestamp is passed unchanged to the mode controller.
        return modeController.calculate(sources, timestamp);
    }

    /**
     * Not declared by the interface, so it is reached only through a DualModeManager reference; it
     * registers with a fixed priority of 99.
     */
    public String registerModeListener(DeviceControlApi.ModeListener listener, Set<String> dependencies){
        return modeListenerManager.registerListener(listener, dependencies, 99);
    }

    @Override
    public String registerModeListener(DeviceControlApi.ModeListener listener, Set<String> dependencies, int priority){
        return modeListenerManager.registerListener(listener, dependencies, priority);
    }

    @Override
    public void unregisterModeListener(String listenerId){
        modeListenerManager.unregisterListener(listenerId);
    }

    @Override
    public void registerScreenStateListener(DeviceControlApi.ScreenStateListener listener, Set<String> dependencies){
        screenListenerManager.registerListener(listener, dependencies);
    }

    @Override
    public void unregisterScreenStateListener(String listenerId){
        screenListenerManager.unregisterListener(listenerId);
    }

    @Override
    public IDeviceStateAggregator filter(Definitions.DeviceType... type) {
        // Narrows the device state view to the given types; the narrowed aggregator comes from
        // deviceStateAggregator.
        return deviceStateAggregator.filter(type);
    }

    @Override
    public Map<Definitions.DeviceType, DeviceRawState> aggregate(Set<String> sources) {
        // Maps each device type to its raw state as combined from the named sources.
        return deviceStateAggregator.aggregate(sources);
    }

    @Override
    public ModeState getMode(Set<String> deviceSources) {
        // Overload without a timestamp, passed to the controller's matching calculate.
        return modeController.calculate(deviceSources);
    }

    /**
     * Package-private and set through member injection after construction; both OOBE paths
     * dereference it, so they fail until it is set.
     */
    IBus feedBus;
}
