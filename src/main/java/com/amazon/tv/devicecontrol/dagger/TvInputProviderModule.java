/*
 * Tells the dependency graph how to build the TV input objects. The platform TvInputManager and
 * ContentResolver are fetched from the injected application Context, and a TifChannelAdapter is
 * built with no arguments. A ProviderConfigurationProvider is assembled from three injected
 * collaborators. The factory classes for this module call these methods, and each call fetches or
 * builds its object anew.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.ContentResolver;
import android.content.Context;
import android.media.tv.TvInputManager;

import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.FtveInputManager;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.tvinput.channel.TifChannelAdapter;
import com.amazon.tv.devicecontrol.tvinput.configuration.ProviderConfigurationProvider;

import dagger.Module;
import dagger.Provides;

/**
 * Class providing TV input dependencies
 */

@Module
public class TvInputProviderModule {

    @Provides
    public TvInputManager provideTvInputManager(Context applicationContext) {
        // The cast matches the service named by TV_INPUT_SERVICE. If the platform returns null for
        // it, the factory's null check rejects that result.
        return (TvInputManager) applicationContext.getSystemService(Context.TV_INPUT_SERVICE);
    }

    @Provides
    TifChannelAdapter provideTvInputAdapter() {
        // Every call returns a new adapter, since this method keeps no instance.
        return new TifChannelAdapter();
    }

    @Provides
    public ContentResolver provideContentResolver(Context applicationContext) {
        return applicationContext.getContentResolver();
    }

    @Provides
    ProviderConfigurationProvider providerConfigurationAdapter(ActivityManager activityManager,
                                                               PreferencesStorage preferencesStorage,
                                                               FtveInputManager ftveInputManager) {
        // The arguments are passed to the constructor in the same order they arrive.
        return new ProviderConfigurationProvider(activityManager, preferencesStorage, ftveInputManager);
    }
}
