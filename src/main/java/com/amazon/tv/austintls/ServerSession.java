/*
 * Server side of a keyed pairing protocol. receive dispatches each message by the current State to
 * one handler, which either builds a KeyingContext from a key generation request and answers it,
 * or decrypts commands through a context. A first negotiation moves KEY_GEN_INIT to
 * KEY_GEN_INIT_PENDING, then to KEY_GEN_COMPLETE once the client's first command under the new
 * keys arrives. Later negotiations pass through KEY_GEN_PENDING, where the current and the next
 * context coexist until the next one is confirmed. The state, curSequenceNo and both contexts are
 * written by toByteArray and restored by fromByteArray in one fixed layout.
 */
package com.amazon.tv.austintls;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.SecureRandom;

final class ServerSession extends BaseSession {
    private State state = State.KEY_GEN_INIT;
    /**
     * Negotiation round the server accepts. It rises by one when a negotiation is confirmed, so it
     * is 1 right after the first pairing. It also rises when a client asks for the round after it.
     */
    private short curSequenceNo = 0;
    /**
     * Context under negotiation while the current one stays usable. It is promoted to
     * keyingContext on confirmation and is the second block toByteArray writes.
     */
    private KeyingContext nextKeyingContext;

    ServerSession(short keyID, byte[] privateKey, Configuration conf) {
        super(keyID, privateKey, conf);
    }

    enum State {
        KEY_GEN_INIT(0),
        KEY_GEN_INIT_PENDING(1),
        KEY_GEN_PENDING(2),
        KEY_GEN_COMPLETE(3),
        ;

        /**
         * Each value equals the constant's ordinal, which fromByteArray relies on when it indexes
         * values() with the stored int.
         */
        private int value;

        State(int value) {
            this.value = value;
        }

        int toInt() {
            return this.value;
        }
    }

    /**
     * Key generation messages are checked with the master key. Any other message needs a context
     * whose sequence number equals its own, tried current first and then next, so both sides of a
     * renegotiation can pass.
     */
    @Override
    public boolean isAuthenticated(EncryptedMessage msg) {
        if (!msg.isValid()) {
            return false;
        }

        if (msg.isKeyGenMessage()) {
            return msg.authenticate(this.getMasterKey().getAuthenticationKey());
        }

        // It could be a delayed message i.e., belonging to an old session or context
        if (this.keyingContext != null && this.keyingContext.getSequenceNo() == msg.getSequenceNo()) {
            return msg.authenticate(this.keyingContext.getTransientKeys().getAuthenticationKey());
        }

        if (this.nextKeyingContext != null && this.nextKeyingContext.getSequenceNo() == msg.getSequenceNo()) {
            return msg.authenticate(this.nextKeyingContext.getTransientKeys().getAuthenticationKey());
        }

        return false;
    }

    /**
     * Paired means complete, or renegotiating while a current context remains. After a jump from
     * initial pairing straight to round 1 the current context is dropped, so the session is
     * unpaired until that round is confirmed.
     */
    @Override
    public boolean isPaired() {
        return this.state == State.KEY_GEN_COMPLETE || (this.state == State.KEY_GEN_PENDING && this.keyingContext != null);
    }

    private ServerSession(byte[] privateKey, int offset, Configuration conf) {
        super(privateKey, offset, conf);
    }

    /**
     * Layout: type tag (2 bytes), base data (46), state int at 48, sequence number at 52, context
     * count at 54, then contexts from 56, hence the 56-byte minimum. The second context is read at
     * 130, 74 bytes after the first, matching the 204-byte buffer of toByteArray.
     */
    static ServerSession fromByteArray(byte[] savedData, Configuration conf) {
        if (savedData.length < 56) {
            throw new IllegalArgumentException("Invalid byte sequence");
        }

        ByteBuffer bb = ByteBuffer.wrap(savedData);
        short type = bb.getShort();
        if (type != BaseSession.Type.SERVER.toShort()) {
            throw new IllegalArgumentException("Invalid byte sequence");
        }

        ServerSession newSession;
        try {
            newSession = new ServerSession(savedData, 2, conf);
        } catch (IllegalArgumentException e) {
            throw e;
        } catch (IndexOutOfBoundsException e) {
            throw e;
        }

        ((Buffer) bb).position(48);
        // A stored int outside 0 to 3 throws ArrayIndexOutOfBoundsException here.
        newSession.state = State.values()[bb.getInt()];
        newSession.curSequenceNo = bb.getShort();

        // 0 means no context, 1 only the current one, 2 both; any value above 2 loads only the
        // current one.
        short keyCtxSize = bb.getShort();
        if (keyCtxSize >= 1) { // Keying context not null
            newSession.keyingContext = KeyingContext.fromByteArray(newSession, savedData, 56, true);
            if (newSession.keyingContext == null) {
                throw new IllegalArgumentException("Invalid byte sequence");
            }
        }
        if (keyCtxSize == 2) { // Mid key re-negotiation
            newSession.nextKeyingContext = KeyingContext.fromByteArray(newSession, savedData, 130, true);
            if (newSession.nextKeyingContext == null) {
                throw new IllegalArgumentException("Invalid byte sequence");
            }
        }

        Log.i("AustinTls", "Loaded session: " + newSession.toString());

        return newSession;
    }

    @Override
    public String toString() {
        return "ServerSession{" +
                "state=" + state +
                ", curSequenceNo=" + curSequenceNo +
                '}';
    }

    /**
     * Returns null unless the base part is exactly 46 bytes, which keeps the offsets of
     * fromByteArray valid. The buffer is always 204 bytes; unused space stays zero, so only the
     * count tells the reader how many contexts follow.
     */
    @Override
    public byte[] toByteArray() {
        byte[] baseData = super.toByteArray();
        if (baseData == null || baseData.length != 46) {
            return null;
        }
        ByteBuffer serialized = ByteBuffer.allocate(204);
        serialized.putShort(BaseSession.Type.SERVER.toShort());
        serialized.put(baseData);
        serialized.putInt(this.state.toInt());
        serialized.putShort(this.curSequenceNo);
        // A next context without a current one is not written; the count is then 0.
        if (this.keyingContext != null && this.nextKeyingContext != null) {
            serialized.putShort((short) 2);
            serialized.put(this.keyingContext.toByteArray());
            serialized.put(this.nextKeyingContext.toByteArray());
        } else if (this.keyingContext != null) {
            serialized.putShort((short) 1);
            serialized.put(this.keyingContext.toByteArray());
        } else {
            serialized.putShort((short) 0); // Null array
        }

        return serialized.array();
    }

    /**
     * The separate null check is needed because isPaired does not read keyingContext in
     * KEY_GEN_COMPLETE. Either failure yields an empty message.
     */
    @Override
    public EncryptedMessage sendResponse(byte[] response) {
        if (!isPaired()) {
            Log.e("AustinTls", "Not yet paired!");
            return new EncryptedMessage();
        }
        if (this.keyingContext == null) {
            return new EncryptedMessage();
        }
        return this.keyingContext.sendCommandMessage(Message.Type.C_CMD_RESP, response);
    }

    @Override
    public EncryptedMessage refresh() {
        if (!isPaired()) {
            Log.e("AustinTls", "Not yet paired!");
            return new EncryptedMessage();
        }
        if (this.keyingContext == null) {
            return new EncryptedMessage();
        }

        return this.keyingContext.sendKeyAlert(Message.KeyAlertCode.SERVER_REBOOT);
    }

    /**
     * The client's answer comes back as S_CMD_RESP and is decrypted in onKeyGenComplete or
     * onKeyGenPending.
     */
    @Override
    public EncryptedMessage sendRequest(byte[] command) {
        if (!isPaired()) {
            Log.e("AustinTls", "Not yet paired!");
            return new EncryptedMessage();
        }

        if (this.keyingContext == null) {
            return new EncryptedMessage();
        }
        return this.keyingContext.sendCommandMessage(Message.Type.S_CMD_REQ, command);
    }

    @Override
    public Message receive(EncryptedMessage encryptedMessage) {
        // Rejects other key IDs and the two types only this side sends; an empty Message signals
        // rejection.
        if (encryptedMessage.getKeyID() != this.getKeyID()
                || encryptedMessage.getType() == Message.Type.S_CMD_REQ || encryptedMessage.getType() == Message.Type.C_CMD_RESP) {
            Log.e("AustinTls", "Unexpected message");
            return new Message();
        }

        // An expired master key is only logged; processing continues.
        if (encryptedMessage.getType() == Message.Type.KEY_GEN_REQ && this.isMasterKeyExpired()) {
            Log.e("AustinTls", "Master key is expired");
        }

        switch (this.state) {
            case KEY_GEN_INIT:
                return onKeyGenInit(encryptedMessage);
            case KEY_GEN_INIT_PENDING:
                return onKeyGenInitPending(encryptedMessage);
            case KEY_GEN_PENDING:
                return onKeyGenPending(encryptedMessage);
            case KEY_GEN_COMPLETE:
                return onKeyGenComplete(encryptedMessage);
            default:
                return new Message();
        }
    }

    /**
     * Only a KEY_GEN_REQ with sequence 0 starts pairing. A fresh nonce goes into both the context
     * and the response. If no context can be built, the state stays KEY_GEN_INIT.
     */
    private Message onKeyGenInit(EncryptedMessage message) {
        if (this.state != State.KEY_GEN_INIT) {
            Log.e("AustinTls", "Invalid state");
            return new Message();
        }

        if (message.getType() != Message.Type.KEY_GEN_REQ) {
            Log.e("AustinTls", "Received unexpected message " + message.getType().name());
            return new Message();
        }

        if (message.getSequenceNo() != 0) {
            Log.e("AustinTls", "Received unexpected sequence no " + message.getSequenceNo());
            return new Message();
        }

        byte[] serverNoise = generateNonce();
        KeyingContext keyCtx = KeyingContext.fromKeyGenMessage(this, message, serverNoise);
        if (keyCtx != null) {
            this.keyingContext = keyCtx;
            this.state = State.KEY_GEN_INIT_PENDING;
            Log.i("AustinTls", "Pairing initiated.");
            return this.keyingContext.sendKeyGenResponse(serverNoise);
        }
        return new Message();
    }

    /**
     * The client proves it holds the same keys with its first command, whose packet number must
     * follow the context's initial one, e.g. 42 after 41. A failed decryption is returned as is
     * and the state stays pending.
     */
    private Message onKeyGenInitPending(EncryptedMessage message) {
        if (this.state != State.KEY_GEN_INIT_PENDING) {
            Log.e("AustinTls", "Invalid state");
            return new Message();
        }

        if (message.getType() == Message.Type.C_CMD_REQ &&
                message.getPacketNo().toLong() == this.keyingContext.getInitialPacketNo().toLong() + 1) {
            Message receivedMsg = this.keyingContext.receiveCommandMessage(message);
            if (!(receivedMsg instanceof DecryptedMessage)) {
                return receivedMsg;
            }
            // Round 0 is used up, so the next renegotiation must carry 1. The empty C_CMD_RESP
            // acknowledges the confirming command.
            this.curSequenceNo += 1;
            this.state = State.KEY_GEN_COMPLETE;
            this.keyingContextGenerationCount += 1;
            Log.i("AustinTls", "Pairing completed. Keying context: " + this.keyingContext.toString());
            return this.keyingContext.sendCommandMessage(Message.Type.C_CMD_RESP, new byte[0]);
        }

        // Initial key negotiation requested again: replace the pending keying context
        if (message.getType() == Message.Type.KEY_GEN_REQ && message.getSequenceNo() == 0) {
            byte[] serverNoise = generateNonce();
            KeyingContext keyCtx = KeyingContext.fromKeyGenMessage(this, message, serverNoise);
            if (keyCtx != null) {
                this.keyingContext = keyCtx;
                return this.keyingContext.sendKeyGenResponse(serverNoise);
            }
            return new Message();
        }

        // The client has moved on to round 1. The unconfirmed round-0 context is dropped and the
        // new one becomes next. The sequence jumps to 1, so confirmation sets it to 2.
        if (message.getType() == Message.Type.KEY_GEN_REQ && message.getSequenceNo() == 1) {
            byte[] serverNoise = generateNonce();
            KeyingContext keyCtx = KeyingContext.fromKeyGenMessage(this, message, serverNoise);
            if (keyCtx != null) {
                this.keyingContext = null;
                this.nextKeyingContext = keyCtx;
                this.curSequenceNo += 1;
                this.state = State.KEY_GEN_PENDING;
                Log.i("AustinTls", "Re-pairing initiated.");
                return this.nextKeyingContext.sendKeyGenResponse(serverNoise);
            }
            return new Message();
        }


        return new Message();
    }

    /**
     * Confirmation works as in onKeyGenInitPending but against nextKeyingContext. The current
     * context is given up only on success.
     */
    private Message onKeyGenPending(EncryptedMessage message) {
        if (this.state != State.KEY_GEN_PENDING) {
            Log.e("AustinTls", "Invalid state");
            return new Message();
        }

        if (message.getType() == Message.Type.C_CMD_REQ && this.nextKeyingContext != null &&
                message.getPacketNo().toLong() == this.nextKeyingContext.getInitialPacketNo().toLong() + 1) {
            Message receivedMsg = this.nextKeyingContext.receiveCommandMessage(message);
            if (!(receivedMsg instanceof DecryptedMessage)) {
                return receivedMsg;
            }

            this.keyingContext = this.nextKeyingContext;
            this.nextKeyingContext = null;
            this.curSequenceNo += 1;
            this.state = State.KEY_GEN_COMPLETE;
            this.keyingContextGenerationCount += 1;
            Log.i("AustinTls", "Pairing completed. Keying context: " + this.keyingContext.toString());
            return this.keyingContext.sendCommandMessage(Message.Type.C_CMD_RESP, new byte[0]);
        }

        // A client response. Delivered to the current keying context.
        if (message.getType() == Message.Type.S_CMD_RESP) {
            if (this.keyingContext == null) {
                return new Message();
            }
            return this.keyingContext.receiveCommandMessage(message);
        }

        // It could be re-negotiation or retries.
        if (message.getType() == Message.Type.KEY_GEN_REQ) {
            // With curSequenceNo 3 and a request numbered 4, curSequenceNo becomes 4. If a current
            // context exists, the pending next context replaces it before a new one is built.
            if (message.getSequenceNo() == this.curSequenceNo + 1) {   // Update the context in case of re-negotiation
                this.curSequenceNo += 1;
                if (this.keyingContext != null) {
                    this.keyingContext = this.nextKeyingContext;
                }
            }

            // Only a request for exactly curSequenceNo passes. A repeat of the pending round
            // rebuilds the next context with a fresh nonce; lower numbers are dropped.
            if (message.getSequenceNo() != this.curSequenceNo) {   // Stale message, ignore
                Log.e("AustinTls", "Received unexpected sequence no " + message.getSequenceNo());
                return new Message();
            }

            byte[] serverNoise = generateNonce();
            // Can also apply in case this is just retried message, since previous key ctx will be discarded/refreshed
            KeyingContext keyCtx = KeyingContext.fromKeyGenMessage(this, message, serverNoise);
            if (keyCtx != null) {
                this.nextKeyingContext = keyCtx;
                this.state = State.KEY_GEN_PENDING;
                Log.i("AustinTls", "Re-pairing initiated.");
                return this.nextKeyingContext.sendKeyGenResponse(serverNoise);
            }
        }

        return new Message();
    }

    /**
     * Commands and answers go through the current context. A renegotiation request must carry
     * curSequenceNo, e.g. 1 right after the first pairing. That number rises again only when the
     * new round is confirmed.
     */
    private Message onKeyGenComplete(EncryptedMessage message) {
        if (this.state != State.KEY_GEN_COMPLETE) {
            Log.e("AustinTls", "Invalid state");
            return new Message();
        }

        if (message.getType() == Message.Type.S_CMD_RESP || message.getType() == Message.Type.C_CMD_REQ) {
            return this.keyingContext.receiveCommandMessage(message);
        }

        if (message.getType() == Message.Type.KEY_GEN_REQ) {
            if (message.getSequenceNo() != this.curSequenceNo) {
                Log.e("AustinTls", "Received unexpected sequence no " + message.getSequenceNo());
                return new Message();
            }

            byte[] serverNoise = generateNonce();
            KeyingContext keyCtx = KeyingContext.fromKeyGenMessage(this, message, serverNoise);
            if (keyCtx != null) {
                this.nextKeyingContext = keyCtx;
                this.state = State.KEY_GEN_PENDING;
                Log.i("AustinTls", "Re-pairing initiated.");
                return this.nextKeyingContext.sendKeyGenResponse(serverNoise);
            }
        }

        return new Message();
    }

    /**
     * 16 random bytes from a new SecureRandom, used as the server's share of each new context.
     */
    private byte[] generateNonce() {
        byte[] serverNoise = new byte[16];
        new SecureRandom().nextBytes(serverNoise);
        return serverNoise;
    }
}
