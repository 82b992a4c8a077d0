/*
 * Runs device functions through a FindMyExecutor for one device, identified by the descriptor's
 * MAC address, once tracking of that device has started. The constructor starts tracking. The
 * tracking callback sets a volatile ready flag and forwards each distance change to the location
 * report scheduler under this proxy's endpoint id. submitToExecutor rejects a call with
 * NOT_INITIALIZED before tracking starts, or with STALE_REQUEST when the context was already
 * skipped. Otherwise it blocks on a BlockingRingCallback and turns that callback's outcome into a
 * response. unLoad clears the flag and stops tracking, so later submissions get NOT_INITIALIZED.
 */
package com.amazon.tv.devicecontrol.proxy;

import com.amazon.tv.devicecontrol.commands.CommandError;
import com.amazon.tv.devicecontrol.commands.CommandErrorCode;
import com.amazon.tv.devicecontrol.commands.responses.BaseCommandResponse;
import com.amazon.tv.devicecontrol.commands.responses.GeneralCommandResponse;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.exceptions.InvalidDeviceFunctionException;
import com.amazon.tv.devicecontrol.findmy.BlockingRingCallback;
import com.amazon.tv.devicecontrol.findmy.DistanceBucket;
import com.amazon.tv.devicecontrol.findmy.FindMyExecutor;
import com.amazon.tv.devicecontrol.findmy.TrackCallback;
import com.amazon.tv.devicecontrol.findmy.location.LocationReportJobScheduler;
import com.amazon.tv.devicecontrol.protocols.descriptors.FindMyProtocolDescriptor;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.concurrent.TimeUnit;

public class FindMyProxy implements ExecutorProxy, ExecutorResponder {

    private static final String TAG = "FindMyProxy";
    protected long submitSeparation;
    private final String macAddress;
    private final String endpointId;
    private final FindMyExecutor executor;
    private final LocationReportJobScheduler scheduler;
    /**
     * Upper bound of 32 seconds that one function call may block the submitting thread; it is read
     * through getMaxWaitForExecuteFunction so a subclass can change it.
     */
    private static final long MAX_WAIT_FOR_EXECUTE_FUNCTION_MS = TimeUnit.SECONDS.toMillis(32);
    /**
     * Only onTrackingStarted sets this to true and only unLoad sets it to false; volatile so a
     * submitting thread sees the write made on the callback's thread.
     */
    private volatile Boolean isExecutorReady = false;

    public FindMyProxy(FindMyExecutor executor, LocationReportJobScheduler scheduler, FindMyProtocolDescriptor descriptor, String endpointId) {
        this.submitSeparation = descriptor.getSubmitSeparation();
        this.macAddress = descriptor.getMacAddress();
        this.endpointId = endpointId;
        this.executor = executor;
        this.scheduler = scheduler;
        // Called last, so macAddress, endpointId and scheduler are already assigned when the
        // callback can first use them.
        initExecutor();
    }

    @Override
    public BaseCommandResponse submitToExecutor(Definitions.DeviceFunction deviceFunction, String[] irSequences, FunctionExecutionContext context) {
        if (isExecutorReady) {
            // markStarted fails only if skipExecution already won on this context; once it
            // succeeds the context can no longer be skipped.
            if (context.markStarted()) {
                return processFunctionSync(deviceFunction, macAddress);
            } else {
                Logger.i(TAG, "Request is stale, will be discarded. Function: " + deviceFunction);
                return new GeneralCommandResponse(false, new CommandError(CommandErrorCode.STALE_REQUEST));
            }
        }
        Logger.i(TAG, "Device not ready for function: " + deviceFunction);
        return new GeneralCommandResponse(false, new CommandError(CommandErrorCode.NOT_INITIALIZED));
    }

    /**
     * Left empty because results come back through the BlockingRingCallback instead of this
     * responder.
     */
    @Override
    public void respondFromExecutor(Boolean isSuccess) {
    }

    private BaseCommandResponse processFunctionSync(Definitions.DeviceFunction deviceFunction, String macAddress) {
        try {
            BlockingRingCallback blockingRingCallback = new BlockingRingCallback();
            executor.processFunction(deviceFunction, macAddress, blockingRingCallback);
            // Blocks this thread for up to getMaxWaitForExecuteFunction() milliseconds, then
            // builds the response from whatever success flag and error the callback holds.
            blockingRingCallback.await(getMaxWaitForExecuteFunction(), TimeUnit.MILLISECONDS);
            CommandError error = new CommandError(blockingRingCallback.getErrorMessage(), blockingRingCallback.getErrorCode());
            return new GeneralCommandResponse(blockingRingCallback.getIsRingSuccess(), error);
        } catch (InterruptedException | InvalidDeviceFunctionException e) {
            // Restores the interrupt flag so code further up the stack can still see it; both
            // exception types end in a plain failed response.
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            Logger.e(TAG, e.getMessage(), e);
            return new GeneralCommandResponse(false);
        }
    }

    protected long getMaxWaitForExecuteFunction() {
        return MAX_WAIT_FOR_EXECUTE_FUNCTION_MS;
    }

    @Override
    public long getSubmitSeparation() {
        return submitSeparation;
    }

    @Override
    public void setSubmitSeparation(long submitSeparation) {
        this.submitSeparation = submitSeparation;
    }

    private void initExecutor() {
        executor.trackDevice(macAddress, new TrackCallback() {
            @Override
            public void onTrackingStarted() {
                isExecutorReady = true;
            }

            @Override
            public void onError(String s) {
                Logger.e(TAG, "Error Tracking Device through FindMyWrapper: " + s);
            }

            @Override
            public void onDistanceChange(int distance, DistanceBucket distanceBucket) {
                // Each distance update schedules a location report for this endpoint with the raw
                // distance and its bucket.
                scheduler.schedule(distance, endpointId, distanceBucket);
            }
        });
    }

    @Override
    public void unLoad() {
        // Cleared before tracking stops, so submissions made from here on are rejected rather than
        // sent to an executor that no longer tracks the device.
        isExecutorReady = false;
        executor.stopTrackingDevice(macAddress);
    }
}
