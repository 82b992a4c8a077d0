/*
 * Base of a chain of responsibility over merged sequences: setNext links processors, and process
 * runs this processor's step and then hands the result down the chain.
 */
package com.amazon.tv.devicecontrol.sequence.processor;

import com.amazon.tv.devicecontrol.sequence.MergedSequence;

public abstract class SequencePostprocessor {
    private SequencePostprocessor next;

    public void setNext(SequencePostprocessor next) {
        this.next = next;
    }

    /**
     * Each link passes its output, not its input, to the next link, so steps apply in chain order;
     * the last link's result comes back unchanged.
     */
    public MergedSequence process(MergedSequence mergedSequence) {
        MergedSequence processedSequence = processSequence(mergedSequence);
        if (next != null) {
            return next.process(processedSequence);
        }
        return processedSequence;
    }

    protected abstract MergedSequence processSequence(MergedSequence mergedSequence);
}
