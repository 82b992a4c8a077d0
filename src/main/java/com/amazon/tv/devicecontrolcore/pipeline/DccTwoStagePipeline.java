package com.amazon.tv.devicecontrolcore.pipeline;

import androidx.annotation.NonNull;

import com.amazon.tv.devicecontrolcore.models.DccCommandsContext;
import com.amazon.tv.devicecontrolcore.stage.AdapterStage;
import com.amazon.tv.devicecontrolcore.stage.DeviceStage;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Implementation designed to orchestrate the creation and configuration of
 * a Device Control Pipeline based device control.
 *
 */
@Getter
@ToString
@EqualsAndHashCode
@Builder
public class DccTwoStagePipeline implements IPipeline<DccCommandsContext> {

    private DeviceStage deviceStage;
    private AdapterStage adapterStage;

    /**
     * Method responsible for orchestrating the DCC pipeline
     * <ol>
     *     <li>Start the pipeline.</li>
     *     <li>Run the DeviceStage and feed the AdapterStage with its output.</li>
     *     <li>Run the AdapterStage and return the DccCommandsContext it generated.</li>
     * </ol>
     *
     */
    @NonNull
    @Override
    public DccCommandsContext start() {
        // The device stage must proceed first, since its output becomes the adapter stage's input.
        // A stage left unset by the builder makes this throw NullPointerException.
        AdapterStage adapterStage = this.adapterStage;

        // Initialize the AdapterStage
        adapterStage.setInput(deviceStage.proceed());

        return adapterStage.proceed();
    }
}
