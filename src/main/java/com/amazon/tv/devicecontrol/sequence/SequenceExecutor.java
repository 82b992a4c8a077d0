package com.amazon.tv.devicecontrol.sequence;

/**
 * Handles the sequence with the required implementation.
 * Refer {@link com.amazon.tv.devicecontrol.sequence.impl.SequenceExecutorImpl} implementation, which is using a blocking queue.
 */
public interface SequenceExecutor {
    void execute(MergedSequence sequence);
    /**
     * In SequenceExecutorImpl this interrupts the worker thread but keeps queued commands.
     */
    void stop();
}
