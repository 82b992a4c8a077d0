/*
 * Supplies the device control core and its command execution path to the dependency graph. The
 * plugin methods return each concrete implementation as its plugin interface, and
 * provideDeviceControlCoreInterface assembles them into a DeviceControlCoreWrapper. Separately, an
 * LED manager is chosen for the visual executor. A CommandExecutorWorkerImpl combines that
 * executor with the device manager, time provider, command spy and CEC executor. The worker and a
 * sequence merger then form the SimpleCommandExecutor.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.dcc.CommandExecutorInterface;
import com.amazon.tv.devicecontrol.dcc.CommandExecutorWorkerImpl;
import com.amazon.tv.devicecontrol.dcc.CommandExecutorWorkerInterface;
import com.amazon.tv.devicecontrol.dcc.DccDualModePluginImpl;
import com.amazon.tv.devicecontrol.dcc.DccLoggerImpl;
import com.amazon.tv.devicecontrol.dcc.DccMatrixPluginImpl;
import com.amazon.tv.devicecontrol.dcc.DccStatePluginImpl;
import com.amazon.tv.devicecontrol.dcc.DccUserDataStoreImpl;
import com.amazon.tv.devicecontrol.dcc.DeviceControlCoreInterface;
import com.amazon.tv.devicecontrol.dcc.DeviceControlCoreWrapper;
import com.amazon.tv.devicecontrol.dcc.SimpleCommandExecutor;
import com.amazon.tv.devicecontrol.dcc.sequencemerger.ConcatSequenceMerger;
import com.amazon.tv.devicecontrol.dcc.sequencemerger.SequenceMerger;
import com.amazon.tv.devicecontrol.device.util.CommandSpy;
import com.amazon.tv.devicecontrol.dualmode.util.CurrentTimeProvider;
import com.amazon.tv.devicecontrol.led.RemoteBlasterLedManager;
import com.amazon.tv.devicecontrol.led.StarkLedManager;
import com.amazon.tv.devicecontrol.led.VisualExecutorImpl;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.protocols.CecDirectExecutor;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterExecutor;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import com.amazon.tv.devicecontrolcore.plugins.DccDualModePlugin;
import com.amazon.tv.devicecontrolcore.plugins.DccLoggerPlugin;
import com.amazon.tv.devicecontrolcore.plugins.DccMatrixPlugin;
import com.amazon.tv.devicecontrolcore.plugins.DccStatePlugin;
import com.amazon.tv.devicecontrolcore.plugins.DccUserDataStorePlugin;

public abstract class DccDeviceControlModule {

    /**
     * This method and the other plugin methods return their argument unchanged, binding each
     * implementation to the interface type that consumers ask for.
     */
    public static DccUserDataStorePlugin provideDccUserDataStorePlugin(
            final DccUserDataStoreImpl dccUserDataStore) {
        return dccUserDataStore;
    }

    public static DccMatrixPlugin provideDccMatrixPlugin(final DccMatrixPluginImpl dccMatrixPlugin) {
        return dccMatrixPlugin;
    }

    public static DccLoggerPlugin provideDccLoggerPlugin(final DccLoggerImpl dccLogger) {
        return dccLogger;
    }

    public static DccStatePlugin provideDccStatePlugin(final DccStatePluginImpl dccStatePlugin) {
        return dccStatePlugin;
    }

    public static DccDualModePlugin provideDccDualModePlugin(final DccDualModePluginImpl dccDualModePlugin) {
        return dccDualModePlugin;
    }

    /**
     * Builds a new ConcatSequenceMerger on every call, and nothing here caches it.
     */
    public static SequenceMerger provideDccSequenceMergerWrapper() {
        return new ConcatSequenceMerger();
    }

    /**
     * All five plugins are injected even when dual mode is unsupported. In that case the dual mode
     * plugin is dropped and null reaches the builder.
     */
    public static DeviceControlCoreInterface provideDeviceControlCoreInterface(
            final DccUserDataStorePlugin dccUserDataStore,
            final DccMatrixPlugin dccMatrixPlugin,
            final DccLoggerPlugin dccLogger,
            final DccStatePlugin dccStatePlugin,
            final DccDualModePlugin dccDualModePlugin,
            final FireTvDeviceInfo deviceInfo) {
        // The dual mode plugin is only passed on devices that support dual mode.
        final DccDualModePlugin dualModePluginImpl = deviceInfo.isDualModeSupported()
                ? dccDualModePlugin
                : null;
        return DeviceControlCoreWrapper.builder()
                .userDataStore(dccUserDataStore)
                .matrixPlugin(dccMatrixPlugin)
                .dccLogger(dccLogger)
                .statePlugin(dccStatePlugin)
                .dualModePlugin(dualModePluginImpl).build();
    }

    /**
     * Creates a new manager on each call, built on the remote blaster executor.
     * provideVisualExecutorImpl selects it on devices without dual mode support.
     */
    public static RemoteBlasterLedManager provideRemoteBlasterLedManager(final RemoteBlasterExecutor blasterExecutor) {
        return new RemoteBlasterLedManager(blasterExecutor);
    }

    /**
     * Picks one LED manager based on dual mode support: the Stark manager when it is supported,
     * the remote blaster manager otherwise. Both are injected either way, so both must be
     * constructible.
     */
    public static VisualExecutorImpl provideVisualExecutorImpl(
            final StarkLedManager starkLedManager,
            final RemoteBlasterLedManager blasterLedManager,
            final DeviceInfo deviceInfo) {
        return new VisualExecutorImpl(deviceInfo.isDualModeSupported()
                ? starkLedManager
                : blasterLedManager);
    }

    /**
     * Passes its five dependencies straight to the worker constructor in the same order, so this
     * order must stay in step with CommandExecutorWorkerImpl's parameter list.
     */
    public static CommandExecutorWorkerInterface provideCommandExecutorWorkerInterface(
            final DeviceManager deviceManager,
            final CurrentTimeProvider currentTimeProvider,
            final CommandSpy commandSpy,
            final CecDirectExecutor directExecutor,
            final VisualExecutorImpl visualExecutor) {
        return new CommandExecutorWorkerImpl(
                deviceManager,
                currentTimeProvider,
                commandSpy,
                directExecutor,
                visualExecutor);
    }

    /**
     * Combines the worker and the sequence merger into the executor that callers of
     * CommandExecutorInterface receive.
     */
    public static CommandExecutorInterface provideSimpleCommandExecutor(
            final CommandExecutorWorkerInterface commandExecutorWorker,
            final SequenceMerger sequenceMergerWrapper) {
        return new SimpleCommandExecutor(commandExecutorWorker, sequenceMergerWrapper);
    }
}
