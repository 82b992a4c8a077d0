/*
 * Converts StateProviderDto to and from JSON, letting DeviceSerializer.InheritedClassAdapter
 * handle the StateProviderDto type itself.
 */
package com.amazon.tv.devicecontrol.repository.stateprovider;

import com.amazon.tv.devicecontrol.dualmode.dto.StateProviderDto;
import com.amazon.tv.devicecontrol.repository.datastore.DataStoreSerializer;
import com.amazon.tv.devicecontrol.repository.userdata.DeviceSerializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Modifier;

public class StateProviderSerializer implements DataStoreSerializer<StateProviderDto> {
    /**
     * Final, transient and static fields are skipped and nulls are written explicitly.
     */
    Gson serializer = new GsonBuilder().excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
            .serializeNulls()
            .registerTypeAdapter(StateProviderDto.class, new DeviceSerializer.InheritedClassAdapter<StateProviderDto>())
            .create();

    @Override
    public synchronized String serialize(StateProviderDto stateProviderDto) {
        return serializer.toJson(stateProviderDto, StateProviderDto.class);
    }

    @Override
    public synchronized StateProviderDto deserialize(String serializedStateProviderDto) {
        return serializer.fromJson(serializedStateProviderDto, StateProviderDto.class);
    }
}
