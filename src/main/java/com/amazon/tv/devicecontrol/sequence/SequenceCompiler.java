package com.amazon.tv.devicecontrol.sequence;

import com.amazon.tv.devicecontrol.commands.AggregateCommandCallback;
import com.amazon.tv.devicecontrol.commands.ApiCallback;
import com.amazon.tv.devicecontrol.sequence.processor.SequencePostprocessor;
import com.amazon.tv.devicecontrol.sequence.processor.SequencePreprocessor;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.function.Consumer;

/**
 * Instantiate this class and call {@link #compile()} to convert unmerged sequence to merged sequence.
 * Class instances can be created using {@link SequenceCompiler.SequenceCompilerBuilder}.
 */
public class SequenceCompiler {
    private static final String TAG = "SequenceCompiler";

    private final String label; // used for logging and for the aggregate callback
    private final ApiCallback callback; // wrapped in an aggregate callback attached to the unmerged sequence
    private final SequencePreprocessor preprocessor; // (can be) used to preprocess the unmerged sequence according to business logic
    private final SequencePostprocessor postprocessor; // (can be) used to post-process the merged sequence according to business logic
    private final Consumer<UnmergedSequence> sequenceAccumulator; // populates the unmerged sequence
    private final SequenceMerger merger; // used to merge the unmerged sequence according to implementation-specific logic

    /**
     * Package-private; outside this package, instances come from builder().
     */
    SequenceCompiler(String label, ApiCallback callback, SequencePreprocessor preprocessor, SequencePostprocessor postprocessor, Consumer<UnmergedSequence> sequenceAccumulator, SequenceMerger merger) {
        this.label = label;
        this.callback = callback;
        this.preprocessor = preprocessor;
        this.postprocessor = postprocessor;
        this.sequenceAccumulator = sequenceAccumulator;
        this.merger = merger;
    }

    /**
     * Controls sequence compilation flow.
     * @return {@link MergedSequence}
     */
    public MergedSequence compile() {
        Logger.i(TAG, "Compiling sequence " + label);
        // Steps run in this order: accumulate, preprocess, merge, postprocess. The preprocessor
        // sees per-device lists and the postprocessor sees the single merged list.
        return postprocess(
                merge(
                        preprocess(
                                getSequence())));
    }

    /**
     * Builds the {@link UnmergedSequence} by consuming the {@link #sequenceAccumulator}.
     * @return {@link UnmergedSequence}
     */
    private UnmergedSequence getSequence() {
        UnmergedSequence unmergedSequence = new UnmergedSequence();

        // attach callback
        unmergedSequence.setCallback(new AggregateCommandCallback(callback, label));
        // The callback is set before the accumulator runs, so the accumulator can reach it through
        // getCallback().
        unmergedSequence.getCallback().startInit();
        // The accumulator runs between startInit and endInit, so every command it adds falls
        // inside that bracket of the aggregate callback. It is required; the builder gives it no
        // default.
        sequenceAccumulator.accept(unmergedSequence); // the accumulator populates the unmerged sequence
        unmergedSequence.getCallback().endInit();

        Logger.i(TAG, "Accumulated sequence: " + unmergedSequence);
        return unmergedSequence;
    }

    /**
     * Preprocesses a sequence from {@link #getSequence()} before it is merged by {@link #merge(UnmergedSequence)}.
     * @param unmergedSequence
     * @return {@link UnmergedSequence}
     */
    private UnmergedSequence preprocess(UnmergedSequence unmergedSequence) {
        // A null preprocessor is allowed and passes the sequence through unchanged. Otherwise the
        // returned instance, not the input, is what gets merged.
        if (preprocessor != null) {
            UnmergedSequence produced = preprocessor.process(unmergedSequence);
            Logger.i(TAG, "Preprocessed sequence: " + produced);
            return produced;
        } else {
            Logger.i(TAG, "No preprocessing steps for this sequence");
            return unmergedSequence;
        }
    }

    /**
     * Applies the post-process steps on this sequence.
     * @param mergedSequence
     * @return {@link MergedSequence}
     */
    private MergedSequence postprocess(MergedSequence mergedSequence) {
        // A null postprocessor is allowed and returns the merged sequence unchanged. Otherwise the
        // processor's result is what compile returns.
        if (postprocessor != null) {
            MergedSequence produced = postprocessor.process(mergedSequence);
            Logger.i(TAG, "PostProcessed sequence: " + produced);
            return produced;
        } else {
            Logger.i(TAG, "No postProcessing steps for this sequence");
            return mergedSequence;
        }
    }

    /**
     * Applies the merge logic on to the {@link UnmergedSequence}'s map
     * and creates the {@link MergedSequence} list, which makes up the device sequence.
     * This step can be over-ridden by injecting a {@link SequenceMerger} instance
     * inside the {@link SequenceCompilerBuilder}.
     * @param unmergedSequence
     * @return {@link MergedSequence}
     */
    private MergedSequence merge(UnmergedSequence unmergedSequence) {
        // The merger is required; the builder leaves it null unless merger() is called.
        MergedSequence mergedSequence = merger.merge(unmergedSequence);
        Logger.i(TAG, "Merged sequence: " + mergedSequence);
        return mergedSequence;
    }

    public static SequenceCompilerBuilder builder() {
        return new SequenceCompilerBuilder();
    }

    public static class SequenceCompilerBuilder {
        private String label;
        private ApiCallback callback;
        private SequencePreprocessor preprocessor;
        private SequencePostprocessor postprocessor;
        private Consumer<UnmergedSequence> sequenceAccumulator;
        private SequenceMerger merger;

        /**
         * Package-private; callers outside the package use SequenceCompiler.builder().
         */
        SequenceCompilerBuilder() {
        }

        /**
         * Any setter not called leaves its field null. Preprocessor and postprocessor may be null;
         * merger and sequenceAccumulator are used without a null check.
         */
        public SequenceCompiler build() {
            return new SequenceCompiler(this.label, this.callback, this.preprocessor, this.postprocessor, this.sequenceAccumulator, this.merger);
        }

        public SequenceCompilerBuilder callback(ApiCallback callback) {
            this.callback = callback;
            return this;
        }

        public SequenceCompilerBuilder label(String label) {
            this.label = label;
            return this;
        }

        public SequenceCompilerBuilder merger(SequenceMerger merger) {
            this.merger = merger;
            return this;
        }

        public SequenceCompilerBuilder postprocessor(SequencePostprocessor postprocessor) {
            this.postprocessor = postprocessor;
            return this;
        }

        public SequenceCompilerBuilder preprocessor(SequencePreprocessor preprocessor) {
            this.preprocessor = preprocessor;
            return this;
        }

        public SequenceCompilerBuilder sequenceAccumulator(Consumer<UnmergedSequence> sequenceAccumulator) {
            this.sequenceAccumulator = sequenceAccumulator;
            return this;
        }

        @Override
        public String toString() {
            return "SequenceCompiler.SequenceCompilerBuilder(label=" + this.label + ", callback=" + this.callback + ", preprocessor=" + this.preprocessor + ", postprocessor=" + this.postprocessor + ", sequenceAccumulator=" + this.sequenceAccumulator + ", merger=" + this.merger + ")";
        }
    }
}
