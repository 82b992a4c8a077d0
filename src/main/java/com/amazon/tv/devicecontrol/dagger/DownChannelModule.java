/*
 * Supplies the OperationSerializer, backed by a default-configured Gson created inside the module.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.OperationSerializer;
import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class DownChannelModule {

    private DownChannelModule() {

    }

    /**
     * Each call returns a new default Gson, so every serializer gets its own instance.
     */
    private static Gson getGson() {
        return new Gson();
    }

    @Provides
    public static OperationSerializer getOperationSerializer() {
        return new OperationSerializer(getGson());
    }
}
