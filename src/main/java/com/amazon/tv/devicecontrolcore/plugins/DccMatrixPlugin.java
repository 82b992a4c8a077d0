package com.amazon.tv.devicecontrolcore.plugins;

import androidx.annotation.NonNull;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrolcore.models.DccMatrixEntry;

import java.util.Map;

/**
 * Extends TransformerPlugin. Provides matrix entries for device types.
 *
 * @see DccMatrixEntry
 */
public interface DccMatrixPlugin extends TransformerPlugin {

    /**
     * Returns the matrix entry.
     * @param type The device type of the device of the matrix entry
     * @param params Query parameters used to look up the entry.
     * @return Matrix entry.
     */
    @NonNull
    DccMatrixEntry getMatrixEntry(@NonNull Definitions.DeviceType type,
                                  @NonNull Map<String, String> params);

}
