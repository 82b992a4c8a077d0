package com.amazon.tv.devicecontrol.sequence;

/**
 * Merges the {@link UnmergedSequence} into a {@link MergedSequence}.
 * Refer {@link com.amazon.tv.devicecontrol.sequence.impl.SequenceMergerImpl} for a case where the unmerged sequences are merely converted to a list
 * and {@link com.amazon.tv.devicecontrol.sequence.impl.TimelineSequenceMerger} where the whole sequences are merged as timelines using a priority queue.
 */
public interface SequenceMerger {
    /**
     * SequenceCompiler calls this once per compile, after preprocessing; the result goes to the
     * postprocessor if one is set.
     */
    MergedSequence merge(UnmergedSequence unmergedSequence);
}
