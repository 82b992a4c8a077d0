package com.amazon.tv.austintls;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

/**
 * Performs retransmissions of sent command requests and key alerts.
 * In particular, each such message is sent once per entry of the
 * retransmission schedule until a matching message is received.
 */
class RetransmissionMessageChannel extends MasterSlaveMessageChannel {

    /**
     * Latest key-generation request received. The receiver thread writes it and sending threads
     * read it to end retries.
     */
    private EncryptedMessage lastKeyGenReq;
    private final ConcurrentLinkedQueue<Monitor<RetransmissionEvaluable>> sendMonitors =
            new ConcurrentLinkedQueue<Monitor<RetransmissionEvaluable>>();
    private final int[] retransmissionIntervalsMillis;

    /**
     * Creates an instance.
     * @param channel slave message channel.
     * @param retransmissionIntervalsMillis retransmission schedule.
     */
    RetransmissionMessageChannel(MessageChannel channel, int[] retransmissionIntervalsMillis) {
        super(channel);
        if (retransmissionIntervalsMillis == null || retransmissionIntervalsMillis.length < 1) {
            throw new IllegalArgumentException();
        }
        this.retransmissionIntervalsMillis = retransmissionIntervalsMillis;
    }

    /**
     * {@inheritDoc} If the message is to be considered by the retransmission
     * schedule and it matches, it triggers the stop of the retransmissions.
     */
    @Override
    public EncryptedMessage recv(long timeout, TimeUnit unit) {

        EncryptedMessage msg = slaveChannel.recv(timeout, unit);
        if (msg.isKeyGenReq()) {
            lastKeyGenReq = msg;
        }
        // Every pending send sees each candidate reply and decides in set whether it matches.
        if (msg.isCommandResponse() || msg.isKeyGenReq()) {
            for (Monitor<RetransmissionEvaluable> e : sendMonitors) {
                e.set(new RetransmissionEvaluable(msg));
            }
        }
        return msg;
    }

    /**
     * {@inheritDoc} If the message is to be considered by the retransmission
     * schedule, then it will be sent and retransmitted according to the
     * schedule until a matching message is received or the schedule expires.
     */
    @Override
    public boolean send(EncryptedMessage msg) {
        if (!msg.isValid()) {
            Log.e("AustinTls", "Abort sending: invalid message");
            return false;
        }
        // All other messages are sent once, with no waiting.
        if (!msg.isCommandRequest() && !msg.isKeyAlert()) {
            return slaveChannel.send(msg);
        }

        // The monitor is registered before the first send so that an immediate reply is not
        // missed.
        Monitor<RetransmissionEvaluable> sendMonitor = new Monitor<>(new RetransmissionEvaluable(msg));
        sendMonitors.add(sendMonitor);

        int i = 0;
        try {
            for (; i < retransmissionIntervalsMillis.length; i++) {
                if (!slaveChannel.send(msg)) {
                    return false;
                }
                Log.i("AustinTls", "Sent [attempt " + i + "]");
                // Each schedule entry is the wait after one attempt. A schedule of {100, 200, 400}
                // gives at most three sends and 700 ms of waiting.
                RetransmissionEvaluable e = sendMonitor.wait(retransmissionIntervalsMillis[i], TimeUnit.MILLISECONDS);
                if (e.evaluate()) {
                    return true;
                }
                // A key-generation request from the peer at least as new as this message ends
                // retries. A key alert then counts as delivered and a command request as failed.
                if (isNewerKeyGenReq(msg, lastKeyGenReq)) {
                    return msg.isKeyAlert();
                }   
            }
            Log.e("AustinTls", "Retransmission aborted");
            return false;
        } catch (InterruptedException e) {
            Log.e("AustinTls", "Retransmission aborted on interrupt");
            // Restores the interrupt flag for the caller, which only receives false.
            Thread.currentThread().interrupt();
            return false;
        } finally {
            // Always unregistered, so later replies are not offered to a finished send.
            sendMonitors.remove(sendMonitor);
        }
    }

    private static boolean isNewerKeyGenReq(EncryptedMessage prevMsg, EncryptedMessage prevReply) {
        return prevMsg != null
                && prevReply != null
                && prevMsg.isValid()
                && prevReply.isValid()
                && prevReply.isKeyGenReq()
                && prevReply.getSequenceNo() >= prevMsg.getSequenceNo();
    }

    private static boolean isMatchingCommandResponse(EncryptedMessage prevMsg, EncryptedMessage prevReply) {
        return prevReply != null
                && prevMsg != null
                && prevMsg.isValid()
                && prevReply.isValid()
                && prevMsg.isCommandRequest()
                && prevMsg.getType().getMatchingType() == prevReply.getType()
                && new Command.Id(prevMsg).equals(new Command.Id(prevReply));
    }

    class RetransmissionEvaluable implements Evaluable<RetransmissionEvaluable> {

        private final EncryptedMessage msg;
        private boolean isMatchingMsgReceived = false;

        RetransmissionEvaluable (EncryptedMessage msg) {
            this.msg = msg;
        }

        @Override
        public boolean evaluate() {
            return isMatchingMsgReceived;
        }

        @Override
        public RetransmissionEvaluable copy() {
            RetransmissionEvaluable copy = new RetransmissionEvaluable(this.msg);
            copy.isMatchingMsgReceived = isMatchingMsgReceived;
            return copy;
        }

        @Override
        public void set(RetransmissionEvaluable e) {
            EncryptedMessage msgReply = e.msg;
            // A key alert matches a key-generation request whose sequence number is at least its
            // own. A command request matches a response of the matching type with the same
            // Command.Id.
            if ((this.msg.isKeyAlert() && isNewerKeyGenReq(this.msg, msgReply)) ||
                    (this.msg.isCommandRequest() && isMatchingCommandResponse(this.msg, msgReply))) {
                isMatchingMsgReceived = true;
            }
        }
    }
}
