/*
 * Turns a directive into a command sequence by building a fresh DeviceControlCore for each request
 * from a user data store and five plugins, then asking it to create the sequence. Lombok's
 * @Builder supplies the builder that sets the six final fields, and no state is kept between
 * calls.
 */
package com.amazon.tv.devicecontrol.dcc;

import com.amazon.tv.devicecontrolcore.main.DeviceControlCore;
import com.amazon.tv.devicecontrolcore.models.DccCommandsContext;
import com.amazon.tv.devicecontrolcore.models.DccDirective;
import com.amazon.tv.devicecontrolcore.plugins.DccDualModePlugin;
import com.amazon.tv.devicecontrolcore.plugins.DccLoggerPlugin;
import com.amazon.tv.devicecontrolcore.plugins.DccMatrixPlugin;
import com.amazon.tv.devicecontrolcore.plugins.DccMetricsPlugin;
import com.amazon.tv.devicecontrolcore.plugins.DccStatePlugin;
import com.amazon.tv.devicecontrolcore.plugins.DccUserDataStorePlugin;

import lombok.Builder;

@Builder
public class DeviceControlCoreWrapper implements DeviceControlCoreInterface {
    private static final String TAG = "DeviceControlCoreWrapper";

    private final DccUserDataStorePlugin userDataStore;
    private final DccMatrixPlugin matrixPlugin;
    private final DccLoggerPlugin dccLogger;
    private final DccStatePlugin statePlugin;
    private final DccDualModePlugin dualModePlugin;
    private final DccMetricsPlugin metricsPlugin;

    /**
     * The user data store goes to DeviceControlCore.builder directly and the plugins through
     * setters; any plugin left unset on the Lombok builder is passed on as null.
     */
    public DccCommandsContext getSequence(DccDirective directive) {
        DeviceControlCore.DeviceControlCoreBuilder builder =
                DeviceControlCore.builder(userDataStore);

        builder.logger(dccLogger);
        builder.dualMode(dualModePlugin);
        builder.matrix(matrixPlugin);
        builder.metrics(metricsPlugin);
        builder.state(statePlugin);

        // build() runs on every call, so each directive gets a new core with the current plugin
        // references.
        return builder.build().createSequence(directive);
    }
}
