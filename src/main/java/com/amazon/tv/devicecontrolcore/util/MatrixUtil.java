package com.amazon.tv.devicecontrolcore.util;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrolcore.transform.model.FullDevice;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MatrixUtil {


    /**
     * Collects certain attributes on the device that are relevant for deciding on recipes
     *
     * @param device device to read the attributes from
     * @return map of parameter names to their string values
     */
    public static Map<String, String> fillParams(FullDevice device) {
        //Collect device parameters from sources
        Map<String, String> params = new HashMap<>();
        Definitions.DeviceType type = Definitions.DeviceType.getValueById(device.getDevice().getType());

        //Defaults to true if null
        Boolean autoPower = device.getDevice().getAutomaticPowerOn();
        // A null automaticPowerOn is reported as "true".
        params.put("autoPower", Boolean.toString(autoPower != null ? device.getDevice().getAutomaticPowerOn() : true));
        /*
         * if device is not a stb this is all about the hdmi cec capabilities
         * if device is stb this is all about the recipe bucket
         */
        if (type != Definitions.DeviceType.STB) {
            // "discrete" is the negation of the power-toggle flag.
            params.put("discrete", Boolean.toString(!device.getDevice().getIsPowerToggle()));
            params.put("cec", Boolean.toString(device.getDevice().getIsUsingHdmiCec()));
        } else {
            Set<String> recipeList = DeviceUtil.parseAllRecipes(device.getDevice().getRecipeOnStartUp());

            // A non-toggle STB always gets bucket 1, whatever its recipes.
            int bucket = 1;
            if (device.getDevice().getIsPowerToggle()) {
                // Checked in fixed priority order. For example, recipes {"wake","toggle"} give 3.
                // A toggle device with none of these names falls back to 2, the same as
                // "no_power".
                if (recipeList.contains("no_power")) {
                    bucket = 2;
                } else if (recipeList.contains("toggle")) {
                    bucket = 3;
                } else if (recipeList.contains("wake")) {
                    bucket = 4;
                } else if (recipeList.contains("safe_wake")) {
                    bucket = 5;
                } else {
                    bucket = 2;
                }
            }
            params.put("bucket", Integer.toString(bucket));

        }
        return params;
    }
}
