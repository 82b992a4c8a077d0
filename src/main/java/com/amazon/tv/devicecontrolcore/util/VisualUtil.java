/*
 * Brackets a command sequence with a visual-notification command, created with true at the start
 * and false at the end. This happens only when the sequence holds at least one command of type 0
 * or 1, and the given list is modified in place.
 */
package com.amazon.tv.devicecontrolcore.util;

import com.amazon.tv.devicecontrolcore.models.DccCommandWrap;
import com.amazon.tv.devicecontrolcore.models.DccCommandsContext;
import com.amazon.tv.devicecontrolcore.models.DccTarget;

import java.util.LinkedList;

public class VisualUtil {

    public static void addVisualNotifications(DccCommandsContext context) {
        addVisualNotifications(context.getCommandWraps());
    }

    public static void addVisualNotifications(LinkedList<DccCommandWrap> commandWraps) {
        if(areThereIrFunctionsInSequence(commandWraps)) {
            // Both added commands carry a new, empty DccTarget. An empty list gets neither,
            // because the scan finds no command of those types.
            commandWraps.addFirst(new DccCommandWrap(new DccTarget(), DccCommandUtil.createVisualCommand(true)));
            commandWraps.addLast(new DccCommandWrap(new DccTarget(), DccCommandUtil.createVisualCommand(false)));
        }
    }

    private static boolean areThereIrFunctionsInSequence(LinkedList<DccCommandWrap> commandWraps) {
        for(DccCommandWrap commWrap : commandWraps) {
            // command types 0 and 1 are the infrared types
            if (commWrap.getCommand().getType() == 0 ||
                    commWrap.getCommand().getType() == 1) {
                return true;
            }
        }

        return false;
    }

}
