package com.amazon.tv.devicecontrolcore.util;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrolcore.models.DccDevice;
import com.amazon.tv.devicecontrolcore.models.wraps.DccProtocol;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import lombok.Getter;

public class DeviceUtil {
    public static Set<String> parseAllRecipes(String recipesJson) {
        RecipeSerializerWrapper serializerWrapper = new RecipeSerializerWrapper();
        Gson gson = new Gson();
        // The wrapper's empty list only supplies the ArrayList class as Gson's target. A null, empty
        // or "null" recipesJson gives an empty set; duplicate entries collapse in the returned set.
        ArrayList<String> recipesArray = gson.fromJson(recipesJson, serializerWrapper.getRecipes().getClass());
        return recipesArray != null ? new HashSet<>(recipesArray) : new HashSet<String>();
    }

    /**
     * check if protocol list has an protocol of this type
     *
     * @param searchedProtocol protocol type to look for
     * @param device device whose protocols are searched
     * @return true if a protocol exists with this type
     */
    public static boolean hasProtocolOfType(Definitions.ProtocolType searchedProtocol, DccDevice device) {
        return findProtocolOfType(searchedProtocol, device) != null;
    }

    /**
     * find protocol by type
     *
     * @param searchedProtocol protocol type to look for
     * @param device device whose protocols are searched
     * @return the first matching protocol, or null if none matches
     */
    public static DccProtocol findProtocolOfType(Definitions.ProtocolType searchedProtocol, DccDevice device) {
        // device.getProtocols() must be non-null; on several matches the first in list order wins.
        for (DccProtocol protocol : device.getProtocols()) {
            // Compares the stored int against the enum ordinal, so reordering ProtocolType
            // constants changes which protocols match.
            if (protocol.getType() == searchedProtocol.ordinal()) {
                return protocol;
            }
        }
        return null;
    }

    /**
     * Holds a recipe list whose class is used as the deserialization target
     */
    @Getter
    private static final class RecipeSerializerWrapper {
        /**
         * Initialised only so getRecipes().getClass() yields ArrayList.
         */
        private ArrayList<String> recipes = new ArrayList<>();
    }


}
