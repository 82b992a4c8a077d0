package com.amazon.tv.austintls;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * This class represents a single request-response command.
 */
public class Command {
    /**
     * Starts as "succeeded" with a null response. That evaluates false, so this is the pending
     * state.
     */
    protected final Monitor<CommandEvaluable> responseMonitor = new Monitor<>(CommandEvaluable.createSucceeded(null));
    protected final byte[] request;

    Command(Protocol protocol, byte[] request) {
        // The protocol is only checked for null and not kept.
        if (protocol == null) {
            throw new IllegalArgumentException();
        }
        this.request = request;
    }

    /**
     * Like the channel's id but without the message type, so a request and its response give equal
     * ids.
     */
    static class Id {
        private final short keyID;
        private final short sequenceNo;
        private final UnsignedInteger packetNo;

        Id(Message message) {
            this.keyID = message.getKeyID();
            this.sequenceNo = message.getSequenceNo();
            this.packetNo = message.getPacketNo();
        }

        @Override
        public String toString() {
            return "" + keyID + sequenceNo + packetNo.toLong();
        }

        @Override
        public int hashCode() {
            return Objects.hash(keyID, sequenceNo, packetNo.toLong());
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null || getClass() != obj.getClass()) return false;
            Id id = (Id) obj;
            return keyID == id.keyID &&
                    sequenceNo == id.sequenceNo &&
                    packetNo.toLong() == id.packetNo.toLong();
        }
    }

    public byte[] getRequest() {
        // Returned as a copy so callers can't change the stored request.
        return request.clone();
    }

    void fail() {
        responseMonitor.set(CommandEvaluable.createFailed());
    }

    /**
     * Synchronously waits for response to this command.
     *
     * @param timeout of waiting for the response.
     * @param unit    of the timeout.
     * @return the response.
     * @throws InterruptedException if communication has been interrupted.
     */
    public byte[] getResponse(long timeout, TimeUnit unit) throws InterruptedException {
        // A failed command carries a null response.
        return responseMonitor.wait(timeout, unit).response;
    }

    /**
     * Check whether it is no longer possible to succeed on this command.
     *
     * @return true if there is no way to succeed in current session.
     */
    public boolean hasFailed() {
        return responseMonitor.get().hasFailed;
    }

    boolean setResponse(byte[] data) {
        if (data == null) return false;
        // After a failure, a late response is refused.
        if (hasFailed()) {
            return false;
        }
        try {
            responseMonitor.set(CommandEvaluable.createSucceeded(data));
        } catch (IllegalStateException e) {
            // Already answered or failed in the meantime.
            return false;
        }
        return true;
    }

    /**
     * Implements Evaluable for Monitor. To be set once there is a response.
     */
    protected static class CommandEvaluable implements Evaluable<CommandEvaluable> {
        byte[] response;
        boolean hasFailed;

        static CommandEvaluable createFailed() {
            return new CommandEvaluable(null, true);
        }

        static CommandEvaluable createSucceeded(byte[] response) {
            return new CommandEvaluable(response, false);
        }

        private CommandEvaluable(byte[] response, boolean hasFailed) {
            this.response = response;
            this.hasFailed = hasFailed;
        }

        @Override
        public boolean evaluate() {
            // Finished once failed or once a response exists.
            return hasFailed || null != response;
        }

        @Override
        public void set(CommandEvaluable evaluable) {
            // The outcome is set once. Setting it again after a response or a failure throws.
            if (this.evaluate()) {
                throw new IllegalStateException("Command has already been responded");
            }
            this.response = evaluable.response;
            this.hasFailed = evaluable.hasFailed;
        }

        @Override
        public CommandEvaluable copy() {
            // Returns itself, not a snapshot, so a copy sees later changes.
            return this;
        }
    }
}
