// Stand-in for a network IR emitter (the client end of an Austin pairing): pairs over UDP on loopback and records the commands it gets.
package com.amazon.tv.austintls;

import java.io.Closeable;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EmitterStandIn implements Closeable {
    private final DatagramSocket socket;
    private final InetSocketAddress server;
    private final List<byte[]> commands = Collections.synchronizedList(new ArrayList<>());
    private KeyingContext context;

    /** Binds to a free loopback port; the server is the app's Austin port on loopback. */
    private EmitterStandIn(int serverPort) throws IOException {
        socket = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        socket.setSoTimeout(2000);
        server = new InetSocketAddress(InetAddress.getLoopbackAddress(), serverPort);
    }

    /** Runs the key generation with the master key the cloud gave both ends, then answers each command with OK. */
    public static EmitterStandIn pair(short keyId, byte[] masterKey, int serverPort) throws IOException {
        EmitterStandIn emitter = new EmitterStandIn(serverPort);
        Keys keys = new Keys(keyId, masterKey);
        byte[] nonce = new byte[16];
        new SecureRandom().nextBytes(nonce);
        emitter.send(DecryptedMessage.create((byte) 1, Message.Type.KEY_GEN_REQ, keyId, keys.getTimestamp(), (short) 0,
                new UnsignedInteger(1, Message.Field.PACKET_NO.BYTES), nonce)
                .encryptAndSign(keys.getMasterKey().getEncryptionKey(), keys.getMasterKey().getAuthenticationKey()));
        emitter.context = KeyingContext.fromKeyGenMessage(keys, emitter.receive(), nonce);
        if (emitter.context == null) {
            emitter.close();
            throw new IOException("key generation failed");
        }
        emitter.send(emitter.context.sendCommandMessage(Message.Type.C_CMD_REQ, new byte[0]));
        if (emitter.receive().getType() != Message.Type.C_CMD_RESP) {
            emitter.close();
            throw new IOException("pairing not confirmed");
        }
        Thread answering = new Thread(emitter::answer, "Austin emitter stand-in");
        answering.setDaemon(true);
        answering.start();
        return emitter;
    }

    /** The command payloads received so far (the IR codes), in order. */
    public List<byte[]> getCommands() {
        synchronized (commands) {
            return new ArrayList<>(commands);
        }
    }

    /**
     * Sends the server a command request of the emitter's own, as many times as an emitter repeats a request that is
     * not answered; pauses now and then so that loopback keeps every datagram.
     */
    public void request(byte[] payload, int times) throws IOException, InterruptedException {
        EncryptedMessage request = context.sendCommandMessage(Message.Type.C_CMD_REQ, payload);
        for (int i = 1; i <= times; i++) {
            send(request);
            if (i % 25 == 0) {
                Thread.sleep(100);
            }
        }
    }

    private void answer() {
        while (!socket.isClosed()) {
            try {
                EncryptedMessage request = receive();
                if (request.getType() != Message.Type.S_CMD_REQ) {
                    continue;
                }
                Message command = context.receiveCommandMessage(request);
                if (command instanceof DecryptedMessage) {
                    commands.add(((DecryptedMessage) command).getPayload());
                    send(context.sendCommandMessage(Message.Type.S_CMD_RESP, new byte[] {0}));
                }
            } catch (SocketTimeoutException e) {
                // nothing sent to the emitter yet
            } catch (IOException e) {
                return;
            }
        }
    }

    private void send(EncryptedMessage message) throws IOException {
        byte[] bytes = message.getByteMsg();
        socket.send(new DatagramPacket(bytes, bytes.length, server));
    }

    private EncryptedMessage receive() throws IOException {
        DatagramPacket packet = new DatagramPacket(new byte[4096], 4096);
        socket.receive(packet);
        byte[] bytes = new byte[packet.getLength()];
        System.arraycopy(packet.getData(), 0, bytes, 0, bytes.length);
        return EncryptedMessage.create(bytes);
    }

    @Override
    public void close() {
        socket.close();
    }

    /** The emitter's end of the master key; the protocol's keying context reads it. */
    private static final class Keys extends BaseSession {
        Keys(short keyId, byte[] masterKey) {
            super(keyId, masterKey, new Configuration());
        }

        @Override
        public boolean isAuthenticated(EncryptedMessage msg) {
            return false;
        }

        @Override
        public Message receive(EncryptedMessage msg) {
            return new Message();
        }

        @Override
        public EncryptedMessage sendRequest(byte[] command) {
            return new EncryptedMessage();
        }

        @Override
        public EncryptedMessage sendResponse(byte[] response) {
            return new EncryptedMessage();
        }

        @Override
        public boolean isPaired() {
            return false;
        }

        @Override
        public EncryptedMessage refresh() {
            return new EncryptedMessage();
        }
    }
}
