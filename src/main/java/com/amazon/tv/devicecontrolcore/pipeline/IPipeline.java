package com.amazon.tv.devicecontrolcore.pipeline;

/**
 * Interface definition for a pipeline.
 *
 * @param <Output> The return (final) object produced by the pipeline
 */
public interface IPipeline<Output> {

    /**
     * Method responsible for handling the start of the pipeline.
     *
     */
    Output start();

}
