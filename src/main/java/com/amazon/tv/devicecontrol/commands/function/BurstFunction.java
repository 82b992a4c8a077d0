/*
 * Repeatedly submits one device function to the executor proxy for as long as the press lasts,
 * until interrupt() is called from another thread. For VOLUME_UP and VOLUME_DOWN it temporarily
 * swaps the proxy's submit separation for the remotely configured burst value and restores the old
 * value afterwards. When the loop ends it calls complete(null) and returns a success response.
 */
package com.amazon.tv.devicecontrol.commands.function;

import com.amazon.tv.devicecontrol.arcus.ArcusConfiguration;
import com.amazon.tv.devicecontrol.arcus.IRemoteConfigurationManager;
import com.amazon.tv.devicecontrol.burstapi.executor.BurstExecutorManager;
import com.amazon.tv.devicecontrol.commands.responses.BaseCommandResponse;
import com.amazon.tv.devicecontrol.commands.responses.GeneralCommandResponse;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.proxy.ExecutorProxy;
import com.amazon.tv.devicecontrol.proxy.FunctionExecutionContext;
import com.amazon.tv.devicecontrol.util.Logger;

/**
 * copy() is not overridden, so a copy is a plain Function that submits once instead of looping.
 */
public class BurstFunction extends Function {
    private static final String TAG = "BurstFunction";

    private final boolean tracked;
    /**
     * volatile so that the write made by interrupt() on another thread is seen by the loop in
     * executeImpl.
     */
    private volatile boolean interrupted = false;
    private final IRemoteConfigurationManager configurationManager;

    public BurstFunction(final Definitions.DeviceFunction deviceFunction,
                         final IRemoteConfigurationManager configurationManager,
                         final BurstExecutorManager manager) {
        super(deviceFunction);
        // If the manager declines to track this function, tracked is false and executeImpl submits
        // nothing.
        this.tracked = manager.trackFunction(this);
        this.configurationManager = configurationManager;
    }

    @Override
    protected BaseCommandResponse executeImpl(ExecutorProxy executorProxy) {
        // Saved before any change so it can be put back once the burst ends.
        final long initialIrSeparation = executorProxy.getSubmitSeparation();

        long newIrSeparation;
        if (isVolumeFunction(function)) {
            newIrSeparation = getVolumeBurstIrSubmitSeparation();
            Logger.v(TAG, "Setting burst separation: " + newIrSeparation);
            executorProxy.setSubmitSeparation(newIrSeparation);
        }

        // A single context is shared by every submission in the burst, separate from this
        // function's own execution context.
        final FunctionExecutionContext proxyContext = new FunctionExecutionContext();

        // The loop has no delay of its own, so pacing comes from submitToExecutor and the submit
        // separation set above.
        while(!interrupted && tracked) {
            executorProxy.submitToExecutor(function, null, proxyContext);
        }

        if (isVolumeFunction(function)) {
            Logger.v(TAG, "Restoring IR separation time: " + initialIrSeparation);
            executorProxy.setSubmitSeparation(initialIrSeparation);
        }

        // null signals completion without a success or failure value.
        complete(null);

        return new GeneralCommandResponse(true, true);
    }

    private long getVolumeBurstIrSubmitSeparation() {
        return getIrTimingsRemoteConfiguration().getBurstVolumeIrSeparationTime();
    }

    private ArcusConfiguration.IrTimings getIrTimingsRemoteConfiguration() {
        return configurationManager.getRepository().getConfiguration().getIrTimings();
    }

    private static boolean isVolumeFunction(final Definitions.DeviceFunction deviceFunction) {
        return Definitions.DeviceFunction.VOLUME_UP.equals(deviceFunction) ||
                Definitions.DeviceFunction.VOLUME_DOWN.equals(deviceFunction);
    }

    public void interrupt() {
        this.interrupted = true;
    }
}
