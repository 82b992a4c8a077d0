package com.amazon.tv.devicecontrol.sequence.impl;

import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.sequence.MergedSequence;
import com.amazon.tv.devicecontrol.sequence.SequenceMerger;
import com.amazon.tv.devicecontrol.sequence.UnmergedSequence;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Concatenates the commands of every device, in the order of the unmerged sequence's map, into one list.
 */
public class SequenceMergerImpl implements SequenceMerger {
    @Override
    public MergedSequence merge(UnmergedSequence unmergedSequence) {
        List<Command> mergedList = new ArrayList<>();
        // Devices follow the map's iteration order, and each device's commands keep their order.
        // Durations are ignored and no waits are inserted. An empty map yields an empty merged
        // sequence.
        for (Map.Entry<Device, List<Command>> entry : unmergedSequence.get().entrySet()) {
            mergedList.addAll(entry.getValue());
        }
        return new MergedSequence(mergedList);
    }
}
