/*
 * Carries one inventory-level reading as an AlexaContext. The namespace and name are fixed; the
 * instance and payload come from the constructor. When the whole object is serialized, the payload
 * appears under the key "value".
 */
package com.amazon.tv.devicecontrol.alexa.context.inventorylevel;

import com.amazon.tv.devicecontrol.alexa.context.AlexaContext;
import com.google.gson.annotations.SerializedName;

public class InventoryLevelContext<T> implements AlexaContext<T> {
    private final String namespace = "Alexa.InventoryLevelSensor";
    private final String name   = "level";
    private final String instance;

    @SerializedName("value")
    private final T context;

    /**
     * The payload type is left open; AlexaContextClientImpl turns whatever is passed into JSON
     * with Gson.
     */
    public InventoryLevelContext(String instance, T context) {
        this.instance = instance;
        this.context = context;
    }

    @Override
    public String getInstance() {
        return instance;
    }

    @Override
    public T getContext() {
        return context;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getNamespace() {
        return namespace;
    }
}
