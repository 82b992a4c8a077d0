package com.amazon.tv.devicecontrolcore.plugins.adapters;

import androidx.annotation.NonNull;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrolcore.models.DccMatrixEntry;
import com.amazon.tv.devicecontrolcore.plugins.DccMatrixPlugin;
import com.amazon.tv.devicecontrolcore.util.TypeResolver;

import java.util.Map;

import lombok.Data;

/**
 * Extends BaseTransformerPluginAdapter. Checks commands against the matrix provided by a DccMatrixPlugin.
 *
 * @see DccMatrixPlugin
 */
@Data
public class MatrixTransformerPluginAdapter extends BaseTransformerPluginAdapter<DccMatrixPlugin> {

    public MatrixTransformerPluginAdapter(DccMatrixPlugin dccMatrixPlugin) {
        super(dccMatrixPlugin);
    }

    /**
     * Checks if the function from the DccStore is an allowed or forced function.
     *
     * @param deviceType The device type of the items.
     * @param params     Tag, grouping, value. For queries from the DCCD server.
     * @param args       Device function name, activity source id.
     * @param modes      First element specifies the type of restriction we're checking.
     * @return {@code true} if the params fail validation, or if the command\source combination is allowed\forced.
     */
    public boolean query(String deviceType, Map<String, String> params, @NonNull String[] args, @NonNull String... modes) {

        // Security guard
        if (!validateParams(args)) {
            // Stop the execution
            return true;
        }

        // A non-power command for a device that is not the activity input fails validation. It
        // then reports true without consulting the matrix.
        DccMatrixEntry matrixEntry;

        // modes needs at least one element and args at least two, else
        // ArrayIndexOutOfBoundsException. All string matching is case-sensitive.
        if ("allowed".equals(modes[0])) {
            // The plugin is queried only after the mode is recognised.
            matrixEntry = transformerPlugin.getMatrixEntry(TypeResolver.getDeviceType(deviceType), params);
            switch (matrixEntry.getAllowed()) {
                // Each case tests args[1] against "input" or "cec", or args[0] against a
                // DeviceFunction name. For example, C_I with args {"POWER_ON", "cec"} gives true,
                // and with {"POWER_ON", "other"} gives false.
                case I:
                    return args[1].equals("input");
                case C_I:
                    return args[1].equals("input")
                            || args[1].equals("cec");
                case D:
                    return args[0].equals(Definitions.DeviceFunction.POWER_ON.name())
                            || args[0].equals(Definitions.DeviceFunction.POWER_OFF.name());
                case T:
                    return args[0].equals(Definitions.DeviceFunction.POWER_TOGGLE.name());
                case D_C_I:
                    return args[0].equals(Definitions.DeviceFunction.POWER_ON.name())
                            || args[0].equals(Definitions.DeviceFunction.POWER_OFF.name())
                            || args[1].equals("input")
                            || args[1].equals("cec");
                case T_C_I:
                    return args[0].equals(Definitions.DeviceFunction.POWER_TOGGLE.name())
                            || args[1].equals("input")
                            || args[1].equals("cec");
                case W:
                    return args[0].equals(Definitions.DeviceFunction.WAKE.name());
                case SF: // Safe Wake
                    return args[0].equals(Definitions.DeviceFunction.SAFE_WAKE.name());
                // Any other allowed value rejects the command.
                default:
                    return false;

            }
        } else if ("forced".equals(modes[0])) {
            matrixEntry = transformerPlugin.getMatrixEntry(TypeResolver.getDeviceType(deviceType), params);
            switch (matrixEntry.getForced()) {
                // No forced value accepts a "cec" source. Only F_I, F_T_F_I and F_D_F_I accept
                // "input".
                case F_I:
                    return args[1].equals("input");
                case F_D:
                    return args[0].equals(Definitions.DeviceFunction.POWER_ON.name())
                            || args[0].equals(Definitions.DeviceFunction.POWER_OFF.name());
                case F_T:
                    return args[0].equals(Definitions.DeviceFunction.POWER_TOGGLE.name());
                case F_T_F_I:
                    return args[0].equals(Definitions.DeviceFunction.POWER_TOGGLE.name())
                            || args[1].equals("input");
                case F_D_F_I:
                    return args[0].equals(Definitions.DeviceFunction.POWER_ON.name())
                            || args[0].equals(Definitions.DeviceFunction.POWER_OFF.name())
                            || args[1].equals("input");
                case F_W:
                    return args[0].equals(Definitions.DeviceFunction.WAKE.name());
                case F_SW: // Force Safe Wake
                    return args[0].equals(Definitions.DeviceFunction.SAFE_WAKE.name());
                default:
                    return false;
            }
        }

        // Any mode other than "allowed" or "forced" reports false.
        return false;
    }

    /**
     * Security guard checking that the params hold a valid combination.
     *
     * @param args Device function name, activity source id.
     * @return {@code true} if params are valid, otherwise {@code false}.
     */
    private boolean validateParams(@NonNull String[] args) {
        // Only an args[1] of "not-input" restricts the command; every other source passes. For
        // "not-input", only POWER_ON, POWER_OFF and POWER_TOGGLE pass, so WAKE and SAFE_WAKE fail.
        boolean isValid = true;

        // For a device which is not the input of the current activity only
        // power commands are checked against the matrix
        if (args[1].equals("not-input")) {
            isValid = args[0].equals(Definitions.DeviceFunction.POWER_ON.name())
                    || args[0].equals(Definitions.DeviceFunction.POWER_OFF.name())
                    || args[0].equals(Definitions.DeviceFunction.POWER_TOGGLE.name());
        }

        return isValid;
    }
}
