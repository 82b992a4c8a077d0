package com.amazon.tv.devicecontrol.sequence;

import com.amazon.tv.devicecontrol.commands.AggregateCommandCallback;
import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.device.Device;

import lombok.Getter;
import lombok.Setter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Abstraction of an unmerged sequence.
 * A sequence is said to be unmerged if it holds a separate list of commands for each device.
 * A {@link SequenceMerger} combines these lists into a single {@link MergedSequence}.
 */
public class UnmergedSequence {
    private static final String TAG = "UnmergedSequence";

    @Getter
    @Setter
    private AggregateCommandCallback callback;

    /**
     * LinkedHashMap keeps devices in first-access order, which is the order mergers iterate.
     * Device equals and hashCode decide whether two devices share one list.
     */
    private final Map<Device, List<Command>> map;

    public UnmergedSequence() {
        this.map = new LinkedHashMap<>();
    }

    /**
     * Adds {@link Command} to a particular sequence.
     * @param device
     * @param command
     */
    public void add(Device device, Command command) {
        getSequenceFor(device).add(command);
    }

    /**
     * Add a list of commands to be executed for a device.
     * @param device
     * @param commandList
     */
    public void add(Device device, List<Command> commandList) {
        // Appends in the list's order after any commands already held for this device.
        getSequenceFor(device).addAll(commandList);
    }

    /**
     * Gets the array list of commands to be executed for the given device.
     * @param device
     * @return {@link List}
     */
    public List<Command> getSequenceFor(Device device) {
        // First access creates an empty list, so merely looking up a device adds an entry for it.
        // An empty entry adds nothing to a merged sequence.
        if (!map.containsKey(device)) {
            map.put(device, new ArrayList<>());
        }
        return map.get(device);
    }

    /**
     * The map for which there is an entry for each device.
     * The entry value (list of commands) for each device is a sequence of the commands to be executed for that device.
     * @return {@link Map}
     */
    public Map<Device, List<Command>> get() {
        // Returns the live map, so changes through it change this sequence.
        return map;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("UnmergedSequence");
        builder.append(" {\n");
        for (Map.Entry<Device, List<Command>> entry : map.entrySet()) {
            builder.append("\t");
            builder.append(entry.getKey().getDeviceType());
            builder.append(" {\n");
            for (Command command : entry.getValue()) {
                builder.append("\t\t");
                builder.append(command);
                builder.append(",\n");
            }
            builder.append("\t},\n");
        }
        return builder.append("}").toString();
    }
}
