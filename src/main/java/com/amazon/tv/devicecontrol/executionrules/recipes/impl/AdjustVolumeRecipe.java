/*
 * Expands one volume key press that carries a multiplier into that many separate presses for IR
 * protocols, and widens the gap between IR sends for the whole command. cook reads the multiplier
 * from the first function and, when it is at least 2, appends copies of the function chosen by the
 * subclass's isTargetFunction, then gives every function a shared separation transformer. The
 * command is marked cooked whether or not it changed, so a later cook call on it returns at once.
 */
package com.amazon.tv.devicecontrol.executionrules.recipes.impl;

import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.commands.function.Function;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.executionrules.recipes.Recipe;
import com.amazon.tv.devicecontrol.protocols.descriptors.AustinIrProtocolDescriptor;
import com.amazon.tv.devicecontrol.protocols.descriptors.IrProtocolDescriptor;
import com.amazon.tv.devicecontrol.protocols.descriptors.ProtocolDescriptor;
import com.amazon.tv.devicecontrol.proxy.IrSeparationTransformer;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.List;

public abstract class AdjustVolumeRecipe extends Recipe {

    private static final String TAG = "AdjustVolumeRecipe";

    /**
     * Fixed extra gap added to every IR separation once the recipe applies: an original 200 ms
     * becomes 300 ms.
     */
    protected static final int VOLUME_IR_SUBMISSION_OFFSET_MS = 100;

    /**
     * One static instance is shared by all subclasses and commands; it keeps no state of its own.
     */
    private static final IrSeparationTransformer SEPARATION_OFFSET_TRANSFORMER = new IrSeparationTransformer() {
        @Override
        public long transform(long originalIrSeparationMs) {
            long irSeparationMs = originalIrSeparationMs + VOLUME_IR_SUBMISSION_OFFSET_MS;
            // The device flag and the extended time are read on each transform call, not when the
            // recipe is built, so configuration changes apply to later sends.
            if (useExtendedVolumeIrSeparationTime()) {
                irSeparationMs += getExtendedVolumeIrSeparationTime();
            }
            return irSeparationMs;
        }
    };

    @Override
    public void cook(Command command, Device device, boolean afterErrorRecovery) {
        if(isAlreadyCooked(command)) {
            Logger.i(TAG, "Avoiding recipe. Already cooked.");
            return;
        }

        // The multiplier comes from the first function only, so the command must hold at least one
        // function by this point.
        int volumeSteps = command.getFunctionsToExecute().get(0).getExecutionContext().getMultiplier();
        if(volumeSteps < 2) {
            Logger.i(TAG, "Avoiding recipe as volume volumeSteps is < 2");
        } else {
            // Multiplying runs before the separation step so the appended copies also receive the
            // transformer.
            multiplyVolumeFunction(command, volumeSteps);
            addAdditionalSeparation(command);
        }
        // Runs on both branches, so a command with a multiplier below 2 is also never revisited.
        setCooked(command);
    }

    private void multiplyVolumeFunction(Command command, long volumeSteps) {
        if(!command.hasFunctionsToExecute()) {
            Logger.w(TAG, "Failed to apply recipe. Command has no functions. " + command);
            return;
        }

        // Only the first matching function is used; when none matches, the command is left as it
        // is.
        Function volumeFunction = findFunctionWithVolume(command.functionsToExecute);
        if(volumeFunction != null) {
            Logger.i(TAG, "Multiplying function " + volumeFunction.function +
                    " by " + volumeSteps);

            //-1 because the command already holds one instance of the function.
            for(long i = 0; i < volumeSteps - 1; i++) {
                // Copies go to the end of the list, not next to the original: with a multiplier of
                // 3, two more functions are appended, giving three presses.
                command.functionsToExecute.add(new Function(volumeFunction.function));
            }
        }
    }

    private Function findFunctionWithVolume(List<Function> functions) {
        for(Function function: functions) {
            if(isTargetFunction(function)) {
                return function;
            }
        }
        return null;
    }

    private void addAdditionalSeparation(Command command) {
        if(!command.hasFunctionsToExecute()) {
            return;
        }

        // Every function in the command gets the transformer, not only the volume ones.
        for(Function function: command.functionsToExecute) {
            function.getExecutionContext().setIrSeparationTransformer(SEPARATION_OFFSET_TRANSFORMER);
        }
    }

    @Override
    public boolean applicableOnProtocol(Class<? extends ProtocolDescriptor> protocolDescriptor) {
        // Matches the two IR descriptor classes exactly, so subclasses of them do not qualify.
        return IrProtocolDescriptor.class.equals(protocolDescriptor) ||
                AustinIrProtocolDescriptor.class.equals(protocolDescriptor);
    }

    /**
     * Volume ir separation helpers
     */

    private static long getExtendedVolumeIrSeparationTime() {
        return DependencyInitializer.current().getRemoteConfigurationManager().getRepository().getConfiguration()
                .getIrTimings().getBlastVolumeIrExtendedSeparationTime();
    }


    private static boolean useExtendedVolumeIrSeparationTime() {
        return DependencyInitializer.current().getFireTvDeviceInfo().useExtendedVolumeIrSeparationTime();
    }

    /**
     * Decides which function in the command is multiplied; it is the only hook left to subclasses.
     */
    protected abstract boolean isTargetFunction(Function function);
}
