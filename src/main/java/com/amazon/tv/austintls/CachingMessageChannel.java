/*
 * Wraps another channel to hold back repeated messages within a 3-second window. Responses sent
 * out are cached, and so are responses received for the first time. A received response already in
 * the cache is replaced by a new, empty EncryptedMessage. A received request whose response is
 * cached gets that cached response resent and is also replaced by an empty message. Entries are
 * keyed by key id, message type, sequence number and packet number.
 */
package com.amazon.tv.austintls;

import java.security.InvalidParameterException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

class CachingMessageChannel extends MasterSlaveMessageChannel {

    private Cache<EncryptedMessage, Id> cache;

    CachingMessageChannel(MessageChannel channel) throws InvalidParameterException {
        super(channel);
        // 3 seconds become 3000 ms of expiry, with a map initial capacity of 100.
        this.cache = new Cache<>(TimeUnit.MILLISECONDS.convert(3L, TimeUnit.SECONDS), 100);
    }

    @Override
    public EncryptedMessage recv(long timeout, TimeUnit unit) {
        final EncryptedMessage msgOut = slaveChannel.recv(timeout, unit);
        // Invalid messages are passed through unchanged and never touch the cache.
        if (!msgOut.isValid()) return msgOut;

        EncryptedMessage msgToBeReturned = msgOut;
        // Expired entries are removed first, so only messages from the last 3 seconds can match.
        cache.refreshCache();

        if (msgOut.isResponse()) {
            if (cache.lookUp(new Id(msgOut)) != null) {
                msgToBeReturned = new EncryptedMessage();
                Log.i("AustinTls", "Cached: " + msgOut.toString());
            } else {
                // The first copy of a received response is cached so that repeats within the
                // window are held back.
                cache.cache(new Id(msgToBeReturned), msgToBeReturned);
            }
        } else {
            // The request's own Id with the type switched to the matching response type. It finds
            // a cached response that has the same key id, sequence number and packet number.
            Id requestId = Id.createResponse(msgOut);
            EncryptedMessage responseInCache = cache.lookUp(requestId);
            if (responseInCache != null) {
                msgToBeReturned = new EncryptedMessage();
                Log.i("AustinTls", "Cached: " + msgOut.toString());
                slaveChannel.send(responseInCache);
            }
        }
        return msgToBeReturned;
    }

    @Override
    public boolean send(EncryptedMessage msg) {
        // Only responses that were actually sent are cached; a failed send returns false with no
        // caching.
        boolean success = slaveChannel.send(msg);
        if (!success) {
            return false;
        }
        if (msg.isResponse()) {
            cache.cache(new Id(msg), msg);
        }
        return true;
    }

    private static class Id {
        private short keyID;
        private Message.Type type;
        private short sequenceNo;
        private UnsignedInteger packetNo;

        Id(Message message) {
            this.keyID = message.getKeyID();
            this.type = message.getType();
            this.sequenceNo = message.getSequenceNo();
            this.packetNo = message.getPacketNo();
        }

        static Id createResponse(Message message) {
            Id id = new Id(message);
            id.type = id.type.getResponseType();
            return id;
        }

        @Override
        public String toString() {
            return "" + keyID + type + sequenceNo + packetNo.toLong();
        }

        @Override
        public int hashCode() {
            // The packet number counts by its toLong value, the same as in equals, so equal Ids
            // hash alike.
            return Objects.hash(keyID, type, sequenceNo, packetNo.toLong());
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null || getClass() != obj.getClass()) return false;
            Id id = (Id) obj;
            return keyID == id.keyID &&
                    type == id.type &&
                    sequenceNo == id.sequenceNo &&
                    packetNo.toLong() == id.packetNo.toLong();
        }
    }
}
