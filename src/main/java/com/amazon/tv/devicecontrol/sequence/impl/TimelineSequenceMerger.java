package com.amazon.tv.devicecontrol.sequence.impl;

import com.amazon.tv.devicecontrol.commands.AggregateCommandCallback;
import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.commands.factories.CommandFactory;
import com.amazon.tv.devicecontrol.commands.function.WaitFunction;
import com.amazon.tv.devicecontrol.commands.impl.WaitCommand;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.sequence.MergedSequence;
import com.amazon.tv.devicecontrol.sequence.SequenceMerger;
import com.amazon.tv.devicecontrol.sequence.UnmergedSequence;
import com.amazon.tv.devicecontrol.util.ActivityComparator;

import lombok.Setter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;

/**
 * Merges the device sequences into one timeline ordered by start time and inserts wait commands between the commands.
 */
public class TimelineSequenceMerger implements SequenceMerger {
    @Override
    public MergedSequence merge(UnmergedSequence unmergedSequence) {
        return new MergedSequence(
                new CommandTimeline(unmergedSequence).drainToList()
        );
    }

    /**
     * Built for one merge: the constructor fills the heap and draining empties it.
     */
    private static class CommandTimeline {
        private final PriorityQueue<Entry> queue = new PriorityQueue<>(); // enables main merger functionality
        private final UnmergedSequence sequence;

        CommandTimeline(UnmergedSequence unmergedSequence) {
            this.sequence = unmergedSequence;
            populateQueue();
        }

        /**
         * @return list of commands from the {@link #queue} that baked into the finalized {@link MergedSequence}.
         */
        List<Command> drainToList() {
            return drainQueue();
        }

        /**
         * Populates the {@link #queue} using the {@link #sequence}.
         */
        private void populateQueue() {
            // Each command starts at the sum of durations of the earlier commands in its device's
            // list, and every device starts at 0. Example: A(100), Wait(200), B(50) puts A at 0
            // and B at 300. WaitCommands are dropped but keep their gap, and each drop decrements
            // the callback.
            for (Map.Entry<Device, List<Command>> entry : sequence.get().entrySet()) {
                long durations = 0;
                for (Command command : entry.getValue()) {
                    if (command instanceof WaitCommand) {
                        decrementAggregateCallback(sequence.getCallback());
                    } else {
                        queue.offer(new Entry(command, entry.getKey().getDeviceType(), durations));
                    }
                    durations += command.getDurationMs();
                }
            }
        }

        /**
         * @return the list of merged commands that will be executed by the {@link com.amazon.tv.devicecontrol.sequence.SequenceExecutor}
         */
        private List<Command> drainQueue() {
            List<Command> drainedQueue = new ArrayList<>();
            long timeSoFar = 0;

            while (!queue.isEmpty()) {
                Entry e = queue.poll();
                // Gap between this command's planned start and the end of everything emitted so
                // far. Example: X at 0 lasting 400, then Y planned at 100, gives -300, so Y runs
                // at once.
                long wait = e.getTimeOfExecution() - timeSoFar;

                if (wait < 0) {
                    // a previous command ran past this command's start time,
                    // so push the remaining commands of this device type forward by the missing time (ONLY for this device type)
                    delayDeviceSequence(e.getDeviceType(), -wait); // tell the rest of the deviceType commands to delay by N ms
                }

                // A positive gap becomes a WaitCommand carrying the LED flag of the following
                // command. A zero gap adds nothing.
                if (wait > 0) {
                    drainedQueue.add(createWaitCommand(wait, e.getCommandToExecute().isShowLedOnExecute()));
                    timeSoFar += wait;
                }
                drainedQueue.add(e.getCommandToExecute());
                // Assumes commands run back to back for exactly their durations.
                timeSoFar += e.getCommandToExecute().getDurationMs();
            }
            return drainedQueue;
        }

        /**
         * Delays all the commands for the given {@link Definitions.DeviceType}.
         * Loops through all commands and updates only the ones needed,
         * at the same time enqueuing the elements on a temp queue, then restoring the temp queue to the original
         * sorted queue.
         * @param deviceType
         * @param delayMs
         */
        private void delayDeviceSequence(Definitions.DeviceType deviceType, long delayMs) {
            // PriorityQueue does not reorder when an element's key changes, so every entry is
            // removed, shifted if needed, then reinserted. Matching is by device type, so devices
            // sharing a type shift together.
            LinkedList<Entry> temp = new LinkedList<>();

            while (!queue.isEmpty()) {
                Entry e = queue.poll();
                if (e.getDeviceType().equals(deviceType)) {
                    e.setTimeOfExecution(e.getTimeOfExecution() + delayMs);
                }
                temp.offer(e);
            }

            while (!temp.isEmpty())
                queue.offer(temp.poll());
        }

        private Command createWaitCommand(long duration, boolean showLedOnExecute) {
            // The null protocol is fine because the executor handles WaitFunction before checking
            // the protocol.
            Command waitCommand = CommandFactory.getCommand(WaitCommand.class, null, new WaitFunction(Definitions.DeviceFunction.BLOCK_QUEUE, duration));
            waitCommand.setShowLedOnExecute(showLedOnExecute);
            AggregateCommandCallback.setCallback(waitCommand, sequence.getCallback());
            // Each inserted wait is counted up, against the count-down for each WaitCommand
            // dropped in populateQueue.
            incrementAggregateCallback(sequence.getCallback());
            return waitCommand;
        }

        private static void incrementAggregateCallback(AggregateCommandCallback callback) {
            if (callback != null) callback.waitOne();
        }

        private static void decrementAggregateCallback(AggregateCommandCallback callback) {
            if (callback != null) callback.stopWaitOne();
        }

        /**
         * Min-heap entry class
         */
        private static class Entry implements Comparable<Entry> {
            private final Command commandToExecute;
            private final Definitions.DeviceType deviceType; // needed to delay the commands of one device type
            /**
             * Only change this while the entry is outside the heap, as delayDeviceSequence does,
             * or the heap order breaks.
             */
            @Setter
            private long timeOfExecution; // serves as the priority for the heap

            public Entry(Command commandToExecute, Definitions.DeviceType deviceType, long timeOfExecution) {
                this.commandToExecute = commandToExecute;
                this.deviceType = deviceType;
                this.timeOfExecution = timeOfExecution;
            }

            public Command getCommandToExecute() {
                return commandToExecute;
            }

            public Definitions.DeviceType getDeviceType() {
                return deviceType;
            }

            public long getTimeOfExecution() {
                return timeOfExecution;
            }

            @Override
            public int compareTo(Entry other) {
                // Equal times are ordered by ActivityComparator device order. Entries equal on
                // both leave the heap in no fixed order.
                return timeOfExecution == other.timeOfExecution ?
                        ActivityComparator.getDeviceOrder(deviceType) - ActivityComparator.getDeviceOrder(other.deviceType) :
                        Long.compare(timeOfExecution, other.timeOfExecution);
            }
        }
    }
}
