/*
 * Holds the screen-state providers built by ProvidersFactory, keyed by name, and moves them
 * between an enabled map and a disabled map. init walks a snapshot of the providers. Those marked
 * disabled in PreferencesStorage move to the disabled map and are deactivated; the rest are
 * initialised with their stored settings from ProviderRepository and, if their class declares
 * feeds, registered on the feed bus. Queries only see enabled providers and return copies of their
 * states, and enableProvider repeats the init and registration for a provider brought back.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.screen;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.dualmode.annotations.AnnotationUtils;
import com.amazon.tv.devicecontrol.dualmode.dto.ScreenStateProviderManagerDto;
import com.amazon.tv.devicecontrol.dualmode.provider.IProviderManager;
import com.amazon.tv.devicecontrol.dualmode.provider.ProvidersFactory;
import com.amazon.tv.devicecontrol.dualmode.state.ConfScreenState;
import com.amazon.tv.devicecontrol.dualmode.state.StateUtil;
import com.amazon.tv.devicecontrol.persitence.Persistable;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.repository.stateprovider.ProviderRepository;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.MapUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ScreenStateProviderManager implements IProviderManager<ConfScreenState>, Persistable<ScreenStateProviderManager, ScreenStateProviderManagerDto> {

    private static final String TAG = "ScreenStateProviderManager";

    /**
     * Enabled providers by name, the only map read by queries, reInit and toString;
     * getAvailableProviders hands out its live key set.
     */
    private final Map<String, ScreenStateProvider> screenStateProviders;
    private final Map<String, ScreenStateProvider> disabledScreenStateProviders;
    private final IBus feedBus;

    private final ProviderRepository providerRepository;

    PreferencesStorage preferencesStorage;

    public ScreenStateProviderManager(IBus feedBus, ProvidersFactory providersFactory, ProviderRepository providerRepository, PreferencesStorage preferencesStorage) {
        this.feedBus = feedBus;
        this.screenStateProviders = providersFactory.provideScreenProviders();
        this.disabledScreenStateProviders = new HashMap<>();
        this.providerRepository = providerRepository;
        this.preferencesStorage = preferencesStorage;
    }

    public void init() {
        Logger.i(TAG, "initialize provider");

        // A provider disabled in preferences is neither initialised nor registered to the feed
        // bus; enableProvider does both when it is enabled again.
        for (final ScreenStateProvider provider : new ArrayList<>(screenStateProviders.values())) {
            processProvider(provider);
        }
    }

    @Override
    public Map<String, ConfScreenState> getStates(Set<String> deviceProviders) {
        // Keys are provider names and values are copies of each enabled provider's getState;
        // deviceProviders is passed on to MapUtils unchanged.
        return MapUtils.toMap(screenStateProviders.values(),
                new MapUtils.SelectKeyValue<String, ConfScreenState, ScreenStateProvider>() {
                    @Override
                    public String selectKey(ScreenStateProvider stateProvider) {
                        return stateProvider.getName();
                    }

                    @Override
                    public ConfScreenState selectValue(ScreenStateProvider stateProvider) {
                        return StateUtil.copyScreen(stateProvider.getState());

                    }
                }, deviceProviders);

    }

    @Override
    public ConfScreenState getState(String s) {
        // An unknown or disabled name yields an empty state rather than null.
        if (screenStateProviders.get(s) != null) {
            return StateUtil.copyScreen(screenStateProviders.get(s).getState());
        }
        return new ConfScreenState();
    }

    @Override
    public Collection<String> getAvailableProviders() {
        return screenStateProviders.keySet();
    }

    @Override
    public boolean disableProvider(String stateProviderName) {
        // True only for a non-null name that is currently enabled; disabling it twice returns
        // false the second time. The provider stays registered on the feed bus, and deactivate
        // only stops its posts.
        if (!(stateProviderName == null || !screenStateProviders.containsKey(stateProviderName))) {
            ScreenStateProvider stateProvider = screenStateProviders.remove(stateProviderName);
            disabledScreenStateProviders.put(stateProviderName, stateProvider);
            stateProvider.deactivate();
            return true;
        }
        return false;
    }

    @Override
    public boolean enableProvider(String stateProviderName) {
        // Null or a name that is not disabled returns false. Enabling inits the provider and
        // registers it to the feed bus; init and the bus skip one that already had them.
        if (!(stateProviderName == null || !disabledScreenStateProviders.containsKey(stateProviderName))) {
            ScreenStateProvider stateProvider = disabledScreenStateProviders.remove(stateProviderName);
            screenStateProviders.put(stateProviderName, stateProvider);
            stateProvider.init(providerRepository.get(stateProviderName));
            if (shouldRegisterToFeed(stateProvider)) {
                feedBus.register(stateProvider);
            }
            stateProvider.activate();
            return true;
        }
        return false;
    }

    @Override
    public void reInitProviders() {
        for (ScreenStateProvider screenStateProvider : screenStateProviders.values()) {
            screenStateProvider.reInit();
        }
    }

    @Override
    public void reInitProvider(String providerName) {
        // Matches on getName() rather than on the map key, and reinitialises every enabled
        // provider with that name; an unknown or disabled name does nothing.
        for (ScreenStateProvider screenStateProvider : screenStateProviders.values()) {
            if (screenStateProvider.getName().equals(providerName)) {
                screenStateProvider.reInit();
            }
        }
    }

    private void processProvider(ScreenStateProvider screenStateProvider) {
        loadFromDbIfNeeded(screenStateProvider);
        // The containsValue check skips a provider that loadFromDbIfNeeded has just moved to the
        // disabled map.
        if (screenStateProviders.containsValue(screenStateProvider) && shouldRegisterToFeed(screenStateProvider)) {
            feedBus.register(screenStateProvider);
        }

    }

    private void loadFromDbIfNeeded(ScreenStateProvider screenStateProvider) {

        // A provider disabled in preferences is deactivated and not initialised; any other
        // provider gets its StateProviderDto from the repository by name.
        if (preferencesStorage.isStateProviderDisabled(screenStateProvider.getName())) {
            disableProvider(screenStateProvider.getName());
        } else {
            screenStateProvider.init(providerRepository.get(screenStateProvider.getName()));
        }

    }

    private boolean shouldRegisterToFeed(ScreenStateProvider screenStateProvider) {
        // Registration depends only on the @Feed annotation listing at least one feed.
        String[] feeds = AnnotationUtils.extractFeeds(screenStateProvider.getClass());
        return feeds.length > 0;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        for (ScreenStateProvider provider : screenStateProviders.values()) {
            // Uses getState, so each entry shows either the cached copy or the provider's fresh
            // state.
            stringBuilder.append("\n[").append(provider.getName()).append("] <-> ").append("[").append(provider.getState()).append("]");
        }
        return stringBuilder.toString();
    }


    @Override
    public ScreenStateProviderManager convertFromDto(ScreenStateProviderManagerDto screenStateProviderManagerDto) {
        return null;
    }

    @Override
    public ScreenStateProviderManagerDto convertToDto() {
        return null;
    }
}
