/*
 * Owns the mode state providers, split into an enabled map and a disabled map according to
 * isActive at construction. Remote configuration sync updates move providers between the maps by
 * name. init then loads each enabled provider's stored state, applies the stored disable flag, and
 * registers active providers that declare feeds on the feed bus. Queries for state and metadata
 * only cover enabled providers and take an optional name filter. A provider name sits in at most
 * one of the two maps, because every move removes it from one map before adding it to the other.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.mode;

import com.amazon.tv.devicecontrol.arcus.ArcusConfiguration;
import com.amazon.tv.devicecontrol.arcus.IRemoteConfigurationCallback;
import com.amazon.tv.devicecontrol.arcus.IRemoteConfigurationManager;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.dualmode.annotations.AnnotationUtils;
import com.amazon.tv.devicecontrol.dualmode.dto.ModeProviderManagerDto;
import com.amazon.tv.devicecontrol.dualmode.provider.IProviderManager;
import com.amazon.tv.devicecontrol.dualmode.provider.ProvidersFactory;
import com.amazon.tv.devicecontrol.dualmode.state.ModeProviderState;
import com.amazon.tv.devicecontrol.dualmode.state.ModeUpdate;
import com.amazon.tv.devicecontrol.dualmode.state.StateUtil;
import com.amazon.tv.devicecontrol.persitence.Persistable;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.repository.stateprovider.ProviderRepository;
import com.amazon.tv.devicecontrol.util.Booleans;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.MapUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ModeProviderManager
        implements IProviderManager<ModeUpdate>, Persistable<ModeProviderManager, ModeProviderManagerDto> {

    private static final String TAG = "ModeProviderManager";
    private final IBus feedBus;
    private final ProviderRepository providerRepository;
    private final PreferencesStorage preferencesStorage;
    /**
     * Enabled providers, the only ones used for state, metadata, reInit and initial publishing.
     */
    private Map<String, ModeStateProvider> modeStateProviders;
    /**
     * Providers that are known but disabled. They are still listed by getAllRegisteredProviders
     * and can return through enableProvider.
     */
    private Map<String, ModeStateProvider> disabledModeStateProviders;


    public ModeProviderManager(IBus feedBus, ProvidersFactory providersFactory,
                               ProviderRepository providerRepository,
                               PreferencesStorage preferencesStorage,
                               IRemoteConfigurationManager remoteConfigurationManager) {
        this.feedBus = feedBus;
        // This runs before the repository and storage fields are assigned. It only sorts providers
        // into the two maps, so it does not need them.
        populateProvidersMap(providersFactory.provideModeProviders());

        this.providerRepository = providerRepository;
        this.preferencesStorage = preferencesStorage;

        // Each configuration sync can enable or disable providers at any later time, through
        // updateProvidersMap.
        remoteConfigurationManager.registerSyncCallback(new IRemoteConfigurationCallback() {
            @Override
            public void onUpdate(ArcusConfiguration configuration) {
                updateProvidersMap(configuration.getDualModeConfiguration().getProvidersEnabledStatus());
            }
        });
    }

    private void populateProvidersMap(Map<String, ModeStateProvider> allProviders) {
        modeStateProviders = new HashMap<>();
        disabledModeStateProviders = new HashMap<>();
        for (Map.Entry<String, ModeStateProvider> entry : allProviders.entrySet()) {
            String providerName = entry.getKey();
            ModeStateProvider provider = entry.getValue();
            if (provider.isActive()) {
                modeStateProviders.put(providerName, provider);
            } else {
                disabledModeStateProviders.put(providerName, provider);
            }
        }
    }

    void updateProvidersMap(Map<String, Boolean> providersEnabledStatus) {
        Logger.i(TAG, "updating provider statuses: " + providersEnabledStatus);
        // Only names present in the update are touched. Providers missing from it keep their
        // current map.
        for (Map.Entry<String, Boolean> entry : providersEnabledStatus.entrySet()) {
            String providerName = entry.getKey();
            // Entries for which safeGetTrueIfNull returns true are enabled, and all others are
            // disabled.
            if (Booleans.safeGetTrueIfNull(entry.getValue())) {
                // enableProvider also returns false for names that are not registered at all, so
                // the "already enabled" log covers unknown names too.
                if (enableProvider(providerName)) {
                    Logger.v(TAG, "enabled provider: " + providerName);
                } else {
                    Logger.v(TAG, "provider " + providerName + "was already enabled");
                }
            } else {
                if (disableProvider(providerName)) {
                    Logger.v(TAG, "disabled provider: " + providerName);
                } else {
                    Logger.v(TAG, "provider " + providerName + "was already disabled");
                }
            }
        }
    }

    public void init() {
        // iterate over a copy, processing may disable (remove) providers
        for (ModeStateProvider modeStateProvider : new ArrayList<>(modeStateProviders.values())) {
            processProvider(modeStateProvider);
        }
    }

    /**
     * A provider that the stored flag has just disabled is neither initialised nor put on the feed
     * bus; enableProvider does both when it is enabled again.
     */
    private void processProvider(ModeStateProvider modeStateProvider) {
        loadFromDbIfNeeded(modeStateProvider);
        // isActive is checked again because loadFromDbIfNeeded may have just moved the provider to
        // the disabled map.
        if (modeStateProvider.isActive() && shouldRegisterToFeed(modeStateProvider)) {
            feedBus.register(modeStateProvider);
        }
    }

    private boolean shouldRegisterToFeed(ModeStateProvider modeStateProvider) {
        // A provider is registered on the feed bus only if its class declares at least one feed
        // through annotations, as ShadowedDeviceProvider does with @Feed.
        return AnnotationUtils.extractFeeds(modeStateProvider.getClass()).length > 0;
    }

    private void loadFromDbIfNeeded(ModeStateProvider modeStateProvider) {
        // The stored disable flag wins over the provider's own active state, and in that case init
        // is skipped.
        if (preferencesStorage.isStateProviderDisabled(modeStateProvider.getName())) {
            disableProvider(modeStateProvider.getName());
        } else {
            modeStateProvider.init(providerRepository.get(modeStateProvider.getName()));
        }
    }

    @Override
    public Map<String, ModeUpdate> getStates(Set<String> providers) {
        // Only enabled providers appear, keyed by getName and narrowed by the providers set inside
        // MapUtils.toMap. Each state is passed through StateUtil.copyModeUpdate.
        return MapUtils.toMap(modeStateProviders.values(), new MapUtils.SelectKeyValue<String, ModeUpdate, ModeStateProvider>() {
            @Override
            public String selectKey(ModeStateProvider from) {
                return from.getName();
            }

            @Override
            public ModeUpdate selectValue(ModeStateProvider from) {
                return StateUtil.copyModeUpdate(from.getState());
            }
        }, providers);
    }

    /** Locates chosen provider by name, and return a copy of its state if provider is present. If there is no such
     * provider returns a new ModeUpdate */
    @Override
    public ModeUpdate getState(String deviceProviderName) {
        // Unknown and disabled names both produce an empty ModeUpdate rather than null.
        if (modeStateProviders.get(deviceProviderName) != null) {
            return StateUtil.copyModeUpdate(modeStateProviders.get(deviceProviderName).getState());
        } else {
            return new ModeUpdate();
        }
    }

    public ModeProviderState getMetaData(String name) {
        // Returns null for unknown or disabled names, unlike getState.
        return modeStateProviders.get(name) != null ? modeStateProviders.get(name).getMetaData() : null;
    }

    /** Returns metadata for every filtered provider; a provider without metadata gets a default ModeProviderState */
    public Map<String, ModeProviderState> getMetaData(Set<String> providers) {
        return MapUtils.toMap(modeStateProviders.values(),
                new MapUtils.SelectKeyValue<String, ModeProviderState, ModeStateProvider>() {
                    @Override
                    public String selectKey(ModeStateProvider from) {
                        return from.getName();
                    }

                    @Override
                    public ModeProviderState selectValue(ModeStateProvider from) {
                        ModeProviderState metaData = from.getMetaData();
                        return metaData != null ? metaData.copy() : ModeProviderState.builder().build();
                    }
                }, providers);
    }

    public Set<String> wrappAndGetFilter(Set<String> filter) {
        // A null or empty filter widens to every registered name, enabled or disabled. The cast
        // holds because getAllRegisteredProviders builds a HashSet.
        if (filter == null || filter.isEmpty()) {
            return (Set<String>) getAllRegisteredProviders();
        }
        return filter;
    }

    public Collection<String> getAllRegisteredProviders() {
        Collection<String> modeProviders = new HashSet<>();
        modeProviders.addAll(modeStateProviders.keySet());
        modeProviders.addAll(disabledModeStateProviders.keySet());
        return modeProviders;
    }

    @Override
    public Collection<String> getAvailableProviders() {
        // This is the live key set view of the enabled map, so it reflects later enable and
        // disable calls.
        return modeStateProviders.keySet();
    }

    public Set<String> getAvailableProvidersAsSet() {
        return modeStateProviders.keySet();
    }

    @Override
    public boolean disableProvider(String device) {
        // The provider is moved before deactivate runs. A null name or one that is not enabled
        // returns false and changes nothing.
        if (device != null && modeStateProviders.containsKey(device)) {
            ModeStateProvider provider = modeStateProviders.remove(device);
            disabledModeStateProviders.put(device, provider);
            provider.deactivate();
            return true;
        }
        return false;
    }

    @Override
    public boolean enableProvider(String device) {
        // Returns false for null or a name that is not disabled, so activate runs once per move.
        // A provider that was never initialised or put on the feed bus gets both here; init and
        // the bus skip one that already had them.
        if (device != null && disabledModeStateProviders.containsKey(device)) {
            ModeStateProvider provider = disabledModeStateProviders.remove(device);
            modeStateProviders.put(device, provider);
            provider.init(providerRepository.get(device));
            if (shouldRegisterToFeed(provider)) {
                feedBus.register(provider);
            }
            provider.activate();
            return true;
        }
        return false;
    }

    @Override
    public void reInitProviders() {
        // Disabled providers are not reinitialised.
        for (ModeStateProvider modeStateProvider : modeStateProviders.values()) {
            modeStateProvider.reInit();
        }
    }

    @Override
    public void reInitProvider(String providerName) {
        for (ModeStateProvider modeStateProvider : modeStateProviders.values()) {
            // Matches on the provider's own getName rather than the map key. Nothing happens if no
            // enabled provider matches.
            if (modeStateProvider.getName().equals(providerName)) {
                modeStateProvider.reInit();
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder output =  new StringBuilder();
        for (ModeStateProvider modeStateProvider : modeStateProviders.values()) {
            output.append("\n[").append(modeStateProvider.getName()).append("] <-> ")
                    .append("[").append(modeStateProvider.getState()).append("]");
        }
        return output.toString();
    }

    public void publishInitialState() {
        // Only enabled providers publish. A provider enabled later is not published here.
        for (ModeStateProvider modeStateProvider : modeStateProviders.values()) {
            modeStateProvider.publishInitialState();
        }
    }

    @Override
    public ModeProviderManager convertFromDto(ModeProviderManagerDto dto) {
        return null;
    }

    @Override
    public ModeProviderManagerDto convertToDto() {
        return null;
    }
}
