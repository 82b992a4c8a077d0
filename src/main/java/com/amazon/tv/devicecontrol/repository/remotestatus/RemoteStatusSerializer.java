/*
 * Converts RemoteStatusMap to and from JSON for the data store, using one Gson instance built once
 * per serializer.
 */
package com.amazon.tv.devicecontrol.repository.remotestatus;

import com.amazon.tv.devicecontrol.remoteblaster.remotestatus.RemoteStatusMap;
import com.amazon.tv.devicecontrol.repository.datastore.DataStoreSerializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Modifier;

public class RemoteStatusSerializer implements DataStoreSerializer<RemoteStatusMap> {

    /**
     * The modifier list replaces Gson's default exclusions, so final fields are skipped along with
     * transient and static ones and are neither written nor restored; serializeNulls writes null
     * fields as explicit JSON nulls.
     */
    private final Gson serializer = new GsonBuilder()
            .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
            .serializeNulls()
            .create();

    @Override
    public String serialize(RemoteStatusMap permission) {
        return serializer.toJson(permission, RemoteStatusMap.class);
    }

    @Override
    public RemoteStatusMap deserialize(String serializedPermission) {
        return serializer.fromJson(serializedPermission, RemoteStatusMap.class);
    }
}
