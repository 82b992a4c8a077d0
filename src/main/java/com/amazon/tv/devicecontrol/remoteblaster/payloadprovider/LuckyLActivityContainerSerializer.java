/*
 * Gson serializer that writes a container as its button map object with an added "ID" property
 * holding the container id.
 */
package com.amazon.tv.devicecontrol.remoteblaster.payloadprovider;

import com.amazon.tv.devicecontrol.remoteblaster.LuckyLActivityContainer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class LuckyLActivityContainerSerializer implements JsonSerializer<LuckyLActivityContainer> {

    @Override
    public JsonElement serialize(LuckyLActivityContainer container, Type type, JsonSerializationContext jsonSerializationContext) {
        JsonElement buttonMapJson = jsonSerializationContext.serialize(container.getButtonMap());
        // The button map must serialize to a JSON object, so the button names become top-level
        // keys next to ID.
        JsonObject jsonObject = buttonMapJson.getAsJsonObject();
        jsonObject.addProperty("ID", container.getId());
        return jsonObject;
    }
}
