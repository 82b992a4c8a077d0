/*
 * Base of a chain of responsibility over unmerged sequences: process applies this processor's
 * step, then passes the result to the next linked processor until the chain ends.
 */
package com.amazon.tv.devicecontrol.sequence.processor;

import com.amazon.tv.devicecontrol.sequence.UnmergedSequence;

public abstract class SequencePreprocessor {
    private SequencePreprocessor next;

    /**
     * Returns the newly linked processor rather than this one, so a chain can be built as
     * a.setNext(b).setNext(c).
     */
    public SequencePreprocessor setNext(SequencePreprocessor next) {
        this.next = next;
        return this.next;
    }

    public UnmergedSequence process(UnmergedSequence unmergedSequence) {
        UnmergedSequence processedSequence = processSequence(unmergedSequence);
        if (next != null) {
            return next.process(processedSequence);
        }
        return processedSequence;
    }

    protected abstract UnmergedSequence processSequence(UnmergedSequence unmergedSequence);
}
