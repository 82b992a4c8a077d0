/*
 * Carries per-request state from the caller to a proxy: execution options (multiplier, params,
 * flags), a completion callback, an IR separation transformer, and a start/skip handshake.
 * markStarted and skipExecution synchronize on the same lock and each refuses once the other has
 * succeeded, so a request either runs or is skipped, never both. Proxies call markStarted before
 * executing and onCompleted when done. copy duplicates only the options.
 */
package com.amazon.tv.devicecontrol.proxy;

import com.amazon.tv.devicecontrol.util.Logger;

public class FunctionExecutionContext {
    private static final String TAG = "FunctionExecutionContext";
    /**
     * Defaults to 1 when the no-argument constructor is used.
     */
    private int multiplier = 1;
    private boolean isSkipped;
    private boolean isStarted;
    private boolean setVolumeSupported;
    private byte[] params;
    private boolean executeFireTvInput;
    private boolean pdc;
    /**
     * Monitor for the start/skip pair; setLock lets several contexts share one monitor, and it
     * should be set before markStarted or skipExecution can run concurrently, because each call
     * locks whatever object the field holds at that moment.
     */
    private Object lock = new Object();
    /**
     * The no-op placeholders let onCompleted and transformIrSeparation work without any setup; the
     * setters can still store null, which those two methods check for.
     */
    private FunctionCompleted functionCompleted = FUNCTION_COMPLETED_PLACEHOLDER;
    private IrSeparationTransformer irSeparationTransformer = IR_SEPARATION_TRANSFORMER_PLACEHOLDER;

    public void setFunctionCompleted(FunctionCompleted functionCompleted) {
        this.functionCompleted = functionCompleted;
    }

    public void setIrSeparationTransformer(IrSeparationTransformer irSeparationTransformer) {
        this.irSeparationTransformer = irSeparationTransformer;
    }

    public void setLock(Object lock) {
        this.lock = lock;
    }

    public void setSkipped(boolean isSkipped) {
        this.isSkipped = isSkipped;
    }

    public void setStarted(boolean isStarted) {
        this.isStarted = isStarted;
    }

    public FunctionExecutionContext() {
    }

    public FunctionExecutionContext(int multiplier) {
        this.multiplier = multiplier;
    }

    public int getMultiplier() {
        return multiplier;
    }

    public void setMultiplier(int multiplier){
        this.multiplier = multiplier;
    }

    public boolean isSetVolumeSupported() {
        return setVolumeSupported;
    }

    public void setSetVolumeSupported(boolean setVolumeSupported) {
        this.setVolumeSupported = setVolumeSupported;
    }

    public byte[] getParams() {
        return params;
    }

    public void setParams(byte[] params) {
        this.params = params;
    }

    public boolean isExecuteFireTvInput() {
        return executeFireTvInput;
    }

    public void setExecuteFireTvInput(boolean executeFireTvInput) {
        this.executeFireTvInput = executeFireTvInput;
    }

    public boolean isPdc() {
        return pdc;
    }

    public void setPdc(boolean pdc) {
        this.pdc = pdc;
    }

    public FunctionCompleted getFunctionCompleted() {
        return functionCompleted;
    }

    public void onCompleted(Boolean isSuccess) {
        if (functionCompleted != null) {
            functionCompleted.onCompleted(isSuccess);
        }
    }

    public long transformIrSeparation(long irSeparation) {
        if (irSeparationTransformer != null) {
            return irSeparationTransformer.transform(irSeparation);
        }
        return irSeparation;
    }

    /**
     * Returns false only if this context was skipped; repeated calls keep returning true.
     */
    public boolean markStarted() {
        synchronized (lock) {
            if (isSkipped) {
                Logger.i(TAG, "cannot start, because already skipped");
                return false;
            }
            isStarted = true;
            return true;
        }
    }

    /**
     * Mirror of markStarted: succeeds unless execution already started, and repeated skips keep
     * returning true.
     */
    public boolean skipExecution() {
        synchronized (lock) {
            if (isStarted) {
                Logger.i(TAG, "cannot skip, because already started");
                return false;
            }
            Logger.i(TAG, "skip");
            isSkipped = true;
            return true;
        }
    }

    /**
     * The copy gets fresh started and skipped flags, its own lock and the placeholder callback and
     * transformer; params is cloned so writes to one array do not show in the other.
     */
    public FunctionExecutionContext copy() {
        FunctionExecutionContext ctx = new FunctionExecutionContext();
        ctx.multiplier = multiplier;
        ctx.executeFireTvInput = executeFireTvInput;
        ctx.setVolumeSupported = setVolumeSupported;
        ctx.pdc = pdc;
        ctx.params = params != null ? params.clone() : null;

        return ctx;
    }

    private static final FunctionCompleted FUNCTION_COMPLETED_PLACEHOLDER = new FunctionCompleted() {
        @Override
        public void onCompleted(Boolean isSuccess) {

        }
    };

    /**
     * Identity transform, so for example 300 stays 300.
     */
    private static final IrSeparationTransformer IR_SEPARATION_TRANSFORMER_PLACEHOLDER = new IrSeparationTransformer() {
        @Override
        public long transform(long irSeparation) {
            return irSeparation;
        }
    };
}
