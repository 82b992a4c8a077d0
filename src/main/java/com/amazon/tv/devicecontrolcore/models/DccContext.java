/*
 * Holds a directive's identifying strings, its DccDirective and six plugin references in one
 * mutable bean. Lombok's @Data generates getters, setters, equals, hashCode and toString over
 * every field. No field is final, so each one stays null until it is set.
 */
package com.amazon.tv.devicecontrolcore.models;

import com.amazon.tv.devicecontrolcore.plugins.DccDualModePlugin;
import com.amazon.tv.devicecontrolcore.plugins.DccLoggerPlugin;
import com.amazon.tv.devicecontrolcore.plugins.DccMatrixPlugin;
import com.amazon.tv.devicecontrolcore.plugins.DccMetricsPlugin;
import com.amazon.tv.devicecontrolcore.plugins.DccStatePlugin;
import com.amazon.tv.devicecontrolcore.plugins.DccUserDataStorePlugin;

import lombok.Data;

/**
 * Represents the context data of a directive together with the plugins available while handling it.
 */
@Data
public class DccContext {
    private String id;
    private String directiveNamespace;
    private String directiveName;
    private String distinguishHashKey;
    private DccDirective dccDirective;
    /**
     * These plugin references count in the generated equals, hashCode and toString, just as the
     * directive fields above do.
     */
    private DccDualModePlugin dualModePlugin;
    private DccLoggerPlugin loggerPlugin;
    private DccMatrixPlugin matrixPlugin;
    private DccMetricsPlugin metricsPlugin;
    private DccStatePlugin statePlugin;
    private DccUserDataStorePlugin userDataStorePlugin;
}
