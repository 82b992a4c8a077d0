/*
 * Turns a directive into a sequence of device commands. The builder collects the plugins, and the
 * private constructor stores them, chains a fixed set of directive handlers and hands the logger
 * plugin to the static Logger. Each createSequence call wraps the directive and every plugin into
 * a fresh DccContext and gives it to the first handler in the chain. The call is timed only when a
 * metrics plugin is present. Plugins and handlers are final and shared by all calls; only the
 * context is new per call.
 */
package com.amazon.tv.devicecontrolcore.main;

import com.amazon.tv.devicecontrolcore.directivehandler.AdjustVolumeDirectiveHandler;
import com.amazon.tv.devicecontrolcore.directivehandler.ChangeChannelDirectiveHandler;
import com.amazon.tv.devicecontrolcore.directivehandler.DuckVolumeDirectiveHandler;
import com.amazon.tv.devicecontrolcore.directivehandler.MuteDirectiveHandler;
import com.amazon.tv.devicecontrolcore.directivehandler.PdcDirectiveHandler;
import com.amazon.tv.devicecontrolcore.directivehandler.TurnOffDirectiveHandler;
import com.amazon.tv.devicecontrolcore.directivehandler.TurnOnDirectiveHandler;
import com.amazon.tv.devicecontrolcore.directivehandler.UnDuckVolumeDirectiveHandler;
import com.amazon.tv.devicecontrolcore.models.DccCommandsContext;
import com.amazon.tv.devicecontrolcore.models.DccContext;
import com.amazon.tv.devicecontrolcore.models.DccDirective;
import com.amazon.tv.devicecontrolcore.models.DccMetric;
import com.amazon.tv.devicecontrolcore.plugins.DccDualModePlugin;
import com.amazon.tv.devicecontrolcore.plugins.DccLoggerPlugin;
import com.amazon.tv.devicecontrolcore.plugins.DccMatrixPlugin;
import com.amazon.tv.devicecontrolcore.plugins.DccMetricsPlugin;
import com.amazon.tv.devicecontrolcore.plugins.DccStatePlugin;
import com.amazon.tv.devicecontrolcore.plugins.DccUserDataStorePlugin;
import com.amazon.tv.devicecontrolcore.util.Logger;
import com.amazon.tv.devicecontrolcore.util.Md5;
import com.amazon.tv.devicecontrolcore.util.MetricTracker;

import java.util.UUID;

import lombok.Builder;

public class DeviceControlCore implements IDeviceControlCore {

    private final DccDualModePlugin dualMode;
    private final DccMatrixPlugin matrix;
    private final DccMetricsPlugin metrics;
    private final DccStatePlugin state;
    private final DccLoggerPlugin logger;
    private final DccUserDataStorePlugin userDataStorePlugin;
    /**
     * Built once in the constructor and never replaced, so the same handler instances serve every
     * createSequence call.
     */
    private final DirectiveHandlerCollection directiveHandlers;

    /**
     * Lombok generates DeviceControlCoreBuilder from these parameters, and its build() is the only
     * way to reach this private constructor. Any plugin left unset on the builder stays null here.
     */
    @Builder
    private DeviceControlCore(DccDualModePlugin dualMode, DccMatrixPlugin matrix, DccMetricsPlugin metrics,
                              DccStatePlugin state, DccLoggerPlugin logger, DccUserDataStorePlugin userDataStorePlugin) {
        this.dualMode = dualMode;
        this.matrix = matrix;
        this.metrics = metrics;
        this.state = state;
        this.logger = logger;
        this.userDataStorePlugin = userDataStorePlugin;
        directiveHandlers = new DirectiveHandlerCollection();
        // Handlers are linked before any directive can be processed, in the order they are added
        // below.
        addSupportedDirectiveHandlers();
        Logger.setLoggerPlugin(logger);
    }

    private void addSupportedDirectiveHandlers() {
        // Added first, so it becomes the root handler that receives every context.
        directiveHandlers.addDirectiveHandler(new PdcDirectiveHandler());
        directiveHandlers.addDirectiveHandler(new TurnOnDirectiveHandler());
        directiveHandlers.addDirectiveHandler(new TurnOffDirectiveHandler());
        directiveHandlers.addDirectiveHandler(new AdjustVolumeDirectiveHandler());
        directiveHandlers.addDirectiveHandler(new MuteDirectiveHandler());
        directiveHandlers.addDirectiveHandler(new DuckVolumeDirectiveHandler());
        directiveHandlers.addDirectiveHandler(new UnDuckVolumeDirectiveHandler());
        directiveHandlers.addDirectiveHandler(new ChangeChannelDirectiveHandler());
    }

    /**
     * Starts a builder with the user data store already set; the other plugins are set on the
     * returned builder before build().
     */
    public static DeviceControlCoreBuilder builder(DccUserDataStorePlugin userDataStore) {
        DeviceControlCoreBuilder builder = new DeviceControlCoreBuilder();
        builder.userDataStorePlugin(userDataStore);
        return builder;
    }

    /**
     * dccDirective must be non-null, since createContextFor reads its name. If a handler throws,
     * the exception passes through and no duration is recorded.
     */
    public DccCommandsContext createSequence(DccDirective dccDirective) {
        Logger.jsonI("DeviceControlCore", "Processing directive", dccDirective);
        DccMetric durationMetric = createAndStartRecordingDurationMetric();
        DccCommandsContext sequence = directiveHandlers
                .findHandlerAndHandleDirective(createContextFor(dccDirective));
        stopAndRecordDurationMetric(durationMetric);
        Logger.jsonI("DeviceControlCore", "Returning commands context", sequence);
        return sequence;
    }

    /**
     * A new context is built on each call, so a handler never sees values left from a previous
     * directive through it.
     */
    private DccContext createContextFor(DccDirective dccDirective) {
        DccContext context = new DccContext();
        context.setDualModePlugin(dualMode);
        context.setLoggerPlugin(logger);
        context.setMatrixPlugin(matrix);
        context.setMetricsPlugin(metrics);
        context.setStatePlugin(state);
        context.setUserDataStorePlugin(userDataStorePlugin);
        context.setDccDirective(dccDirective);
        // Random per call, so the same directive processed twice gets two different ids; the hash
        // key below comes from the directive itself instead.
        context.setId(UUID.randomUUID().toString());
        context.setDirectiveName(dccDirective.getName());
        context.setDirectiveNamespace(dccDirective.getNameSpace());
        context.setDistinguishHashKey(Md5.createDistinguishHashKey(dccDirective));
        return context;
    }

    /**
     * Returns null when no metrics plugin was supplied, which turns timing into a no-op for the
     * whole call.
     */
    private DccMetric createAndStartRecordingDurationMetric() {
        DccMetric metric = null;
        if (this.metrics != null) {
            metric = MetricTracker.createDurationMetric();
            MetricTracker.startTracking(metric, System.currentTimeMillis());
        }
        return metric;
    }

    private void stopAndRecordDurationMetric(DccMetric dccMetric) {
        Long elapsedTimeMs;
        // Both checks are needed: metrics may be null, and the metric passed in is null whenever
        // the start step skipped creating it.
        if (this.metrics != null && dccMetric != null) {
            elapsedTimeMs = MetricTracker.stopTracking(dccMetric, System.currentTimeMillis());
            // A null elapsed time from MetricTracker means nothing is recorded.
            if (elapsedTimeMs != null) {
                metrics.recordDurationMetric(dccMetric, elapsedTimeMs);
            }
        }
    }
}
