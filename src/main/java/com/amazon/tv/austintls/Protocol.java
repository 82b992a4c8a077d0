package com.amazon.tv.austintls;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Drives the exchange on two threads: recvLoop handles incoming messages and sendLoop handles
 * queued commands. Every session access is made while holding the session's monitor.
 */
class Protocol {

    private AtomicBoolean exit = new AtomicBoolean(false); // flag signaling whether the instance is terminating

    // channels
    private FileStorage storage; // manages persistent storage
    private MessageChannel channel; // allows exchanging EncryptedMessages
    private final SessionMultiplexer session; // provides pairing state

    // queues
    private BlockingQueue<Command> outgoingCmds = new ArrayBlockingQueue<Command>(1024); //queue of outgoing command to be sent
    /**
     * Both queues hold at most 1024 entries. request's add throws IllegalStateException when the
     * outgoing queue is full; incoming requests that find their queue full are dropped.
     */
    private BlockingQueue<IncomingCommand> incomingCmdReqs = new ArrayBlockingQueue<IncomingCommand>(1024); //queue of incoming command requests
    private ConcurrentHashMap<Command.Id, Command> sentOutgoingCmdReqs = new ConcurrentHashMap<Command.Id, Command>(); // sent outgoing command requests, still waiting for a response

    // monitors
    private Monitor<BooleanEvaluable> pairedMonitor; // waits on pairing status

    // threads
    private Thread recvThread;
    private Thread sendThread;

    /**
     * Creates a new instance. This operation is not blocking. The caller can
     * either wait for the pairing process to be completed or not.
     * In addition, two threads are started to handle receiving and sending
     * messages.
     *
     * @param session device session to load.
     * @param storage persistent storage.
     * @param channel channel to use to exchange messages.
     * @throws IllegalArgumentException the provided arguments are not valid.
     */
    Protocol(Session session, Storage storage, MessageChannel channel) {

        if ((session == null) || (storage == null) || (channel == null) ||
                (session.getConfiguration() == null)) {
            throw new IllegalArgumentException("Received null arguments");
        }

        Log.i("AustinTls", session.getConfiguration().toString());
        Log.i("AustinTls", "Starting ...");

        this.session = new SessionMultiplexer(session);
        this.storage = new FileStorage(session.getKeyID(), storage, session.getConfiguration());
        // Sends go through retransmission, then caching, then the session's authentication, then
        // the given channel; received messages come back up in reverse.
        this.channel = new RetransmissionMessageChannel(new CachingMessageChannel(
                this.session.new AuthenticationChannel(channel)),
                session.getConfiguration().getRetransmissionIntervalsMillis());
        // Seeded with the restored pairing state, so waitForPairing returns at once for a session
        // that is already paired.
        this.pairedMonitor = new Monitor<>(new BooleanEvaluable(session.isPaired()));

        Runnable r = new Runnable() {
            @Override
            public void run() {
                recvLoop();
            }
        };

        Runnable s = new Runnable() {
            @Override
            public void run() {
                try {
                    sendLoop();
                } catch (InterruptedException e) {
                    Log.e("AustinTls", "Sender loop interrupted!");
                }
            }
        };

        recvThread = new Thread(r);
        recvThread.start();
        sendThread = new Thread(s);
        sendThread.start();

        Log.i("AustinTls", "Started");
    }

    /**
     * Terminates this instance. In particular, it stops all the ongoing tasks
     * and fails the commands still waiting to be sent.
     *
     * @param timeout the maximum time to wait.
     * @param unit the time unit of the timeout argument.
     * @return true if the instance was terminated successfully.
     * @throws InterruptedException if executing thread has been interrupted.
     */
    boolean terminate(long timeout, TimeUnit unit) throws InterruptedException {
        Log.i("AustinTls", "Terminating ...");
        // Both loops poll every 10 ms and recheck this flag. A send in progress, including its
        // retransmissions, can still delay the sender.
        exit.set(true);
        boolean success = true;
        try {
            // Each thread is joined with the full timeout, so the total wait can approach twice
            // the timeout. A timeout of 0 ms joins without limit.
            recvThread.join(TimeUnit.MILLISECONDS.convert(timeout, unit), 0);
        } catch (InterruptedException e) {
            Log.e("AustinTls", "Interrupted ...");
            throw e;
        }
        if (recvThread.isAlive()) {
            /* TODO: Why this should happen? How the thread could die and should
             * the exception be thrown in this case?
             * How should the system recover from this? */
            Log.e("AustinTls", "Receiver thread still alive ...");
            success = false;
        }
        try {
            sendThread.join(TimeUnit.MILLISECONDS.convert(timeout, unit), 0);
        } catch (InterruptedException e) {
            Log.e("AustinTls", "Interrupted ...");
            throw e;
        }
        if (sendThread.isAlive()) {
            /* This should not happen because the sender has been signaled to
             * stop. */
            Log.e("AustinTls", "Sender thread still alive ...");
            success = false;
        }

        // Only commands sendLoop never took are failed here; requests awaiting a response in
        // sentOutgoingCmdReqs are left as they are.
        List<Command> abandonedCmds = new ArrayList<>();
        outgoingCmds.drainTo(abandonedCmds);
        for (Command cmd : abandonedCmds) {
            try {
                // IllegalStateException from fail is ignored so the remaining commands are still
                // failed.
                cmd.fail();
            } catch (IllegalStateException e) {
                // ignore
            }
        }

        Log.i("AustinTls", "Terminated");
        return success;
    }

    /**
     * Updates the instance with an updated session.
     * @param session updated session.
     * @return true if the refresh was triggered successfully.
     */
    boolean refresh(Session session) {
        try {
            // The session is only changed while holding its monitor, so neither loop sees a
            // half-applied update.
            synchronized (this.session) {
                this.session.update(session);
            }
            return true;
        } catch (IllegalArgumentException e) {
            Log.e("AustinTls", "Error while refreshing master key: " + e.getMessage());
            return false;
        }
    }

    /**
     * Checks whether the master key of the underlying session has expired
     * according to local state.
     * @return true if master key is expired.
     */
    boolean isMasterKeyExpired() {
        synchronized (session) {
            return session.isMasterKeyExpired();
        }
    }

    /**
     * Waits until the session is paired or the timeout expires.
     * @param timeout maximum time to wait.
     * @param unit time unit of the timeout argument.
     * @return true if the session is paired.
     * @throws InterruptedException if executing thread has been interrupted.
     */
    boolean waitForPairing(long timeout, TimeUnit unit) throws InterruptedException {
        // Gives the pairing state at the end of the wait, which is false on timeout unless pairing
        // was already done.
        return pairedMonitor.wait(timeout, unit).evaluate();
    }

    /**
     * Asynchronously shares a command request with the remote device.
     *
     * @param cmdReq command request.
     * @return a handle of the operation (a Command object).
     */
    Command request(byte[] cmdReq) {
        Command cmd = new Command(this, cmdReq);
        // Once termination has started, no sender may drain the queue, so the command fails
        // immediately.
        if (exit.get()) {
            cmd.fail();
            return cmd;
        }
        outgoingCmds.add(cmd);
        return cmd;
    }

    /**
     * Processes received messages. It is ensured that no other thread
     * will use this method.
     */
    private void recvLoop() {

        while (!exit.get()) {
            // The short timeout keeps the exit flag checked about every 10 ms.
            EncryptedMessage msg = channel.recv(10L, TimeUnit.MILLISECONDS);
            if (msg == null) {
                continue;
            }
            if (!msg.isValid() || exit.get()) {
                continue;
            }

            Log.i("AustinTls", "Recv: " + msg.toString());

            boolean prPaired = false;
            boolean nxPaired = false;
            Message reply = null;
            // Pairing state is read before and after in the same critical section, so only a
            // change caused by this message is reported.
            synchronized (session) {
                prPaired = session.isPaired();
                reply = session.receive(msg);
                nxPaired = session.isPaired();
            }

            // An invalid reply means nothing is stored, sent or queued for this message.
            if (!reply.isValid()) {
                continue;
            }

            if (prPaired != nxPaired) {
                pairedMonitor.set(new BooleanEvaluable(nxPaired));
            }

            // State is persisted before the reply is sent.
            synchronized (session) {
                storage.store(session);
            }
            storage.store(channel);

            if (reply instanceof EncryptedMessage) {
                channel.send((EncryptedMessage)reply);
                Log.i("AustinTls", "Sent: " + reply.toString());
            } else if ((reply instanceof DecryptedMessage) &&
                    reply.isCommandRequest()) {
                incomingCmdReqs.offer(new IncomingCommand(this, ((DecryptedMessage) reply).getPayload()));
            } else if ((reply instanceof DecryptedMessage) &&
                    reply.isCommandResponse()) {
                // Responses are matched to pending requests by a Command.Id derived from the
                // message.
                Command.Id cmdId = new Command.Id(reply);
                if (!sentOutgoingCmdReqs.containsKey(cmdId)) {
                    Log.e("AustinTls", "Discarded: no matching request");
                    continue;
                }
                sentOutgoingCmdReqs.get(cmdId).setResponse(((DecryptedMessage) reply).getPayload());
                sentOutgoingCmdReqs.remove(cmdId);
            }
        }

        Log.i("AustinTls", "Receiver loop terminated");
    }

    /**
     * Processes the sending of messages. It is ensure that no other thread
     * will use this method.
     * @throws InterruptedException if executing thread has been interrupted.
     */
    private void sendLoop() throws InterruptedException {

        EncryptedMessage msg = null;
        // A restored paired session may send a refresh first, before any queued command.
        if (session.getConfiguration().isRefreshOnRestoreEnabled()) {
            synchronized (session) {
                if (session.isPaired()) {
                    msg = session.refresh();
                }
            }
            if (msg != null) {
                Log.i("AustinTls", "Sending: " + msg.toString());
                channel.send(msg);
            }
        }

        while (!exit.get()) {
            Command outgoingCmd = null;
            if ((outgoingCmd = outgoingCmds.poll(10L, TimeUnit.MILLISECONDS)) == null)
                continue;

            // A command that already holds a response is sent as a response; otherwise its request
            // is sent. The zero wait never blocks.
            byte[] incomingCmdRes = outgoingCmd.getResponse(0, TimeUnit.MILLISECONDS);

            synchronized (session) {
                if (incomingCmdRes == null) {
                    msg = session.sendRequest(outgoingCmd.getRequest());
                } else {
                    msg = session.sendResponse(incomingCmdRes);
                }
            }

            // A key alert fails the command but is still persisted and sent.
            if (msg.isKeyAlert() || !msg.isValid()) {
                outgoingCmd.fail();
            }
            if (!msg.isValid()) {
                continue;
            }

            synchronized (session) {
                storage.store(session);
            }

            if (msg.getType().isCommandRequest()) {
                Command.Id cmdId = new Command.Id(msg);
                // The request is registered before sending, since a send can block through
                // retransmissions while its response arrives on the receiver thread.
                sentOutgoingCmdReqs.put(cmdId, outgoingCmd);
                Log.i("AustinTls", "Sending: " + msg.toString());
                if (!channel.send(msg)) {
                    Log.e("AustinTls", "Command failed!");
                    sentOutgoingCmdReqs.remove(cmdId);
                    outgoingCmd.fail();
                }
            } else {
                channel.send(msg);
                Log.i("AustinTls", "Sent: " + msg.toString());
            }
        }

        Log.i("AustinTls", "Sender loop terminated");
    }
}
