/*
 * Manages the set of device state providers and answers state queries across them. A provider
 * factory supplies the providers at construction. init() then loads each provider from the
 * repository, or deactivates it if preferences mark it disabled, and subscribes to the feed bus
 * each provider whose class declares a feed. disableProvider and enableProvider move providers
 * between the enabled and disabled maps. Queries read only enabled providers. filter() returns a
 * read-only view whose state queries are narrowed to given device types.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.device;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceType;
import com.amazon.tv.devicecontrol.dualmode.annotations.AnnotationUtils;
import com.amazon.tv.devicecontrol.dualmode.dto.DeviceStateProviderManagerDto;
import com.amazon.tv.devicecontrol.dualmode.provider.IFilter;
import com.amazon.tv.devicecontrol.dualmode.provider.IProviderManager;
import com.amazon.tv.devicecontrol.dualmode.provider.ProvidersFactory;
import com.amazon.tv.devicecontrol.dualmode.state.ConfDeviceState;
import com.amazon.tv.devicecontrol.persitence.Persistable;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.repository.stateprovider.ProviderRepository;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.MapUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DeviceStateProviderManager implements
        IProviderManager<Map<DeviceType, ConfDeviceState>>,
        IFilter<IProviderManager<Map<DeviceType, ConfDeviceState>>, DeviceType>,
        Persistable<DeviceStateProviderManager, DeviceStateProviderManagerDto> {

    private static final String TAG = "DeviceStateProviderManager";
    /**
     * Handed during init() to each provider whose class declares at least one feed.
     */
    private final IBus feedBus;
    private final ProviderRepository providerRepository;
    /**
     * Enabled providers keyed by name, as supplied by the providers factory; lookups, state
     * queries, reinit and toString work only over this map, and disable/enable move entries
     * between it and disabledDeviceStateProviders.
     */
    private final Map<String, DeviceStateProvider> deviceStateProviders;
    /**
     * Starts empty and only disableProvider fills it, so a provider found disabled in preferences
     * during init() is deactivated but stays in the enabled map.
     */
    private final Map<String, DeviceStateProvider> disabledDeviceStateProviders;
    PreferencesStorage preferencesStorage;

    public DeviceStateProviderManager(IBus feedBus,
                                      ProvidersFactory providersFactory,
                                      ProviderRepository providerRepository,
                                      PreferencesStorage preferencesStorage) {
        this.providerRepository = providerRepository;
        this.deviceStateProviders = providersFactory.provideDeviceProviders();
        this.disabledDeviceStateProviders = new HashMap<>();
        this.feedBus = feedBus;
        this.preferencesStorage = preferencesStorage;
    }

    /**
     * Must be called after construction, because the constructor neither loads stored data nor
     * subscribes providers to the bus.
     */
    public void init() {
        Logger.i(TAG, "initialize provider");
        for (DeviceStateProvider deviceStateProvider : deviceStateProviders.values()) {
            processProvider(deviceStateProvider);
        }
    }

    @Override
    public Map<String, Map<DeviceType, ConfDeviceState>> getStates(Set<String> providerNames) {
        return getStatesInternal(providerNames);
    }

    @Override
    public Map<DeviceType, ConfDeviceState> getState(String providerName) {
        return getStateInternal(providerName);
    }

    @Override
    public Collection<String> getAvailableProviders() {
        return getAvailableProvidersInternal();
    }

    @Override
    public boolean disableProvider(String name) {
        final boolean changed;
        // A null, unknown or already disabled name returns false and changes nothing.
        if (name != null && deviceStateProviders.containsKey(name)) {
            DeviceStateProvider deviceStateProvider = deviceStateProviders.remove(name);
            disabledDeviceStateProviders.put(name, deviceStateProvider);
            deviceStateProvider.deactivate();
            changed = true;
        } else {
            changed = false;
        }
        return changed;
    }

    @Override
    public boolean enableProvider(String name) {
        final boolean changed;
        // Only names previously moved out by disableProvider can be re-enabled; anything else
        // returns false.
        if (name != null && disabledDeviceStateProviders.containsKey(name)) {
            DeviceStateProvider deviceStateProvider = disabledDeviceStateProviders.remove(name);
            deviceStateProviders.put(name, deviceStateProvider);
            deviceStateProvider.activate();
            changed = true;
        } else {
            changed = false;
        }
        return changed;
    }

    @Override
    public void reInitProviders() {
        for (DeviceStateProvider deviceStateProvider : deviceStateProviders.values()) {
            deviceStateProvider.reInit();
        }
    }

    @Override
    public void reInitProvider(String name) {
        // Matches on each provider's getName() rather than the map key; every match is
        // reinitialised and an unknown name does nothing.
        for (DeviceStateProvider deviceStateProvider : deviceStateProviders.values()) {
            if (deviceStateProvider.getName().equals(name)) {
                deviceStateProvider.reInit();
            }
        }
    }

    private Collection<String> getAvailableProvidersInternal() {
        // Returns the key set itself, which by the Map contract is backed by the map, so it
        // changes as providers are later disabled or enabled.
        return deviceStateProviders.keySet();
    }

    private void processProvider(DeviceStateProvider deviceStateProvider) {
        // Loading runs before feed registration, so a provider is initialised or deactivated
        // before it can receive bus events; registration still happens for a provider that
        // preferences mark as disabled.
        loadFromDbIfNeeded(deviceStateProvider);
        if (shouldRegisterToFeed(deviceStateProvider)) {
            deviceStateProvider.listenFeedBus(feedBus);
        }
    }

    private boolean shouldRegisterToFeed(DeviceStateProvider deviceStateProvider) {
        // A provider subscribes only when AnnotationUtils finds at least one feed on its class,
        // e.g. the single OOBE feed on DummyDeviceProvider.
        return AnnotationUtils.extractFeeds(deviceStateProvider.getClass()).length > 0;
    }

    private void loadFromDbIfNeeded(DeviceStateProvider deviceStateProvider) {
        // A provider disabled in preferences is deactivated instead of initialised and receives
        // nothing from the repository.
        final boolean isDisabled = preferencesStorage
                .isStateProviderDisabled(deviceStateProvider.getName());
        if (isDisabled) {
            deviceStateProvider.deactivate();
        } else {
            deviceStateProvider.init(providerRepository.get(deviceStateProvider.getName()));
        }
    }

    @Override
    public String toString() {
        final StringBuilder stringBuilder = new StringBuilder();
        for (DeviceStateProvider deviceStateProvider : deviceStateProviders.values()) {
            stringBuilder.append("\n[").append(deviceStateProvider.getName()).append("] <-> ")
                    .append("[").append(deviceStateProvider.getState()).append("]");
        }
        return stringBuilder.toString();

    }

    /**
     * The returned view narrows states to the given device types but cannot change providers:
     * disable and enable return false and both reinit calls do nothing. It reads this manager's
     * live maps, so later enable or disable calls show through it.
     */
    @Override
    public IProviderManager<Map<DeviceType, ConfDeviceState>> filter(final DeviceType... deviceTypes) {
        return new IProviderManager() {
            @Override
            public Map getStates(Set providerNames) {
                return getStatesInternal(providerNames, deviceTypes);
            }

            @Override
            public Map getState(String providerName) {
                return getStateInternal(providerName, deviceTypes);
            }

            @Override
            public Collection<String> getAvailableProviders() {
                return getAvailableProvidersInternal();
            }

            @Override
            public boolean disableProvider(String name) {
                return false;
            }

            @Override
            public boolean enableProvider(String name) {
                return false;
            }

            @Override
            public void reInitProviders() {

            }

            @Override
            public void reInitProvider(String providerName) {

            }
        };
    }

    /**
     * Builds one entry per enabled provider, keyed by its name, with its state filtered to
     * deviceTypes; providerNames is passed to MapUtils.toMap with them. Called without device
     * types, the varargs array is empty and is still handed to filter.
     */
    private Map<String, Map<DeviceType, ConfDeviceState>> getStatesInternal(
            final Set<String> providerNames, final DeviceType... deviceTypes) {
        return MapUtils.toMap(
                deviceStateProviders.values(),
                new MapUtils.SelectKeyValue<String, Map<DeviceType, ConfDeviceState>, DeviceStateProvider>() {
                    @Override
                    public String selectKey(DeviceStateProvider deviceStateProvider) {
                        return deviceStateProvider.getName();
                    }
                    @Override
                    public Map<DeviceType, ConfDeviceState> selectValue(DeviceStateProvider item) {
                        return (Map) item.filter(deviceTypes).getState();
                    }
                }, providerNames);
    }

    private Map<DeviceType, ConfDeviceState> getStateInternal(String providerName, DeviceType... deviceTypes) {
        final Map<DeviceType, ConfDeviceState> result;
        // A name that is unknown or currently disabled gets MapUtils.createEmpty for the requested
        // types instead of a provider state.
        if (deviceStateProviders.get(providerName) != null) {
            result = (Map) deviceStateProviders.get(providerName).filter(deviceTypes).getState();
        } else {
            result = MapUtils.createEmpty(ConfDeviceState.class, deviceTypes);
        }
        return result;
    }

    @Override
    public DeviceStateProviderManager convertFromDto(DeviceStateProviderManagerDto deviceStateProviderManagerDto) {
        return null;
    }

    @Override
    public DeviceStateProviderManagerDto convertToDto() {
        return null;
    }
}
