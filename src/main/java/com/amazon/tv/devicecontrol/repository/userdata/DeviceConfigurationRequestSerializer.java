/*
 * Converts DeviceConfigurationRequest objects to and from JSON with one Gson instance built in the
 * constructor; both methods lock on the serializer object.
 */
package com.amazon.tv.devicecontrol.repository.userdata;

import com.amazon.tv.devicecontrol.commons.Dtos;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Modifier;

public class DeviceConfigurationRequestSerializer {

    Gson serializer;

    public DeviceConfigurationRequestSerializer() {
        // Final, transient and static fields are skipped in both directions, and null fields are
        // written out as JSON null.
        serializer = new GsonBuilder().excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC).serializeNulls().create();
    }

    public synchronized String serialize(Dtos.DeviceConfigurationRequest deviceConfigurationRequest) {
        return serializer.toJson(deviceConfigurationRequest);
    }

    public synchronized Dtos.DeviceConfigurationRequest deSerialize(String trace) {
        return serializer.fromJson(trace, Dtos.DeviceConfigurationRequest.class);
    }

}
