package com.amazon.tv.devicecontrol.dcc;

import com.amazon.tv.devicecontrolcore.models.DccCommandWrap;

import java.util.List;

/**
 * An interface for a worker processing a list of {@link DccCommandWrap}.
 * <p>
 * The implementator should be ready to process data when calling {@link #put(DccCommandWrap)} method.
 * </p>
 */
public interface CommandExecutorWorkerInterface {

    /**
     * Put a {@link DccCommandWrap} data into a worker.
     *
     * @param command A {@link DccCommandWrap} command to process.
     */
    void put(DccCommandWrap command);

    /**
     * Seize the carry over state and clear the underlying queue.
     *
     * @return the list of commands for carry over, if any.
     */
    List<DccCommandWrap> stop();

    /**
     * Sets an invocation callback listener for this worker.
     *
     * @param listener A {@link InvocationCallbackListener} to assign.
     */
    void setInvokeCallbackListener(InvocationCallbackListener listener);

    /**
     * Interrupts a current worker processing.
     */
    void interrupt();
}
