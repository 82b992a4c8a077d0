package com.amazon.tv.devicecontrolcore.pipeline;

import androidx.annotation.NonNull;

import com.amazon.tv.devicecontrolcore.models.DccCommandsContext;
import com.amazon.tv.devicecontrolcore.stage.ActivityStage;
import com.amazon.tv.devicecontrolcore.stage.DeviceStage;
import com.amazon.tv.devicecontrolcore.stage.MergeStage;
import com.amazon.tv.devicecontrolcore.util.Logger;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Implementation designed to orchestrate the creation and configuration of
 * a Device Control Pipeline based device control.
 *
 * @see DeviceStage
 * @see MergeStage
 * @see ActivityStage
 */
@Getter
@ToString
@EqualsAndHashCode
@Builder
public class DccThreeStagePipeline implements IPipeline<DccCommandsContext> {

    private DeviceStage deviceStage;
    private ActivityStage activityStage;
    private MergeStage mergeStage;

    /**
     * Method responsible to orchestrate the DCC pipeline
     * <ol>
     *     <li>Start the pipeline.</li>
     *     <li>Run the DeviceStage and feed the MergeStage with its output.</li>
     *     <li>Run the MergeStage and feed the ActivityStage with its output.</li>
     *     <li>Run the ActivityStage and return the commands it generated.</li>
     * </ol>
     * @return DccCommandsContext produced by the ActivityStage.
     */
    @NonNull
    @Override
    public DccCommandsContext start() {
        Logger.i("DccThreeStagePipeline", "Starting the pipeline");

        // Stages run strictly device, merge, activity, because each setInput takes the previous
        // stage's proceed output. The builder does not check the fields, so a stage left unset
        // makes start throw NullPointerException. Each stage runs once per call.
        ActivityStage activityStage = this.activityStage;
        MergeStage mergeStage = this.mergeStage;

        // Feed the merge stage with the device stage output
        mergeStage.setInput(deviceStage.proceed());

        // Feed the activity stage with the merge stage output
        activityStage.setInput(mergeStage.proceed());

        // Return commands data to be parsed and executed.
        return activityStage.proceed();
    }

}
