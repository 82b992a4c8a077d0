/*
 * Holds one ordered list of commands that an executor runs in list order. The list constructor
 * keeps the caller's list itself, while of() builds a new mutable list from its arguments.
 */
package com.amazon.tv.devicecontrol.sequence;

import com.amazon.tv.devicecontrol.commands.Command;

import lombok.Getter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Getter
public class MergedSequence {
    private static final String TAG = "MergedSequence";

    private final List<Command> sequence; // sequence made of commands

    public MergedSequence() {
        this.sequence = new ArrayList<>();
    }

    public MergedSequence(List<Command> commands) {
        // No copy is made, so later changes the caller makes to this list also change the
        // sequence.
        this.sequence = commands;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("MergedSequence");
        builder.append(" {\n");
        for (Command command : sequence) {
            builder.append("\t");
            builder.append(command);
            builder.append(",\n");
        }
        return builder.append("}").toString();
    }

    public static MergedSequence of(Command... commands) {
        // Arrays.asList returns a fixed-size view of the array, so it is copied into an ArrayList
        // to keep the sequence growable.
        return new MergedSequence(new ArrayList<>(Arrays.asList(commands)));
    }
}
