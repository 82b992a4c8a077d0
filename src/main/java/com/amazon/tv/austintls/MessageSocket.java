package com.amazon.tv.austintls;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * UDP-backed channel. A message is accepted only from the address recorded for its key ID.
 * expectClient opens a key ID with an empty address, and send fills it in when it answers a
 * key-generation message.
 */
class MessageSocket implements MessageChannel {
    private DatagramSocket socket;
    /**
     * Receive buffer shared by every recv call, so recv calls must not overlap. Each accepted
     * datagram is copied out of it before being returned.
     */
    private byte[] msgBuffer = new byte[4096];
    /**
     * trustedClients maps a key ID to the address messages are accepted from and sent to. clients
     * holds the sender of the latest key-generation message per key ID until send promotes it.
     */
    private ConcurrentHashMap<Short, Address> trustedClients = new ConcurrentHashMap<>();
    private ConcurrentHashMap<Short, Address> clients = new ConcurrentHashMap<>();

    private static class Address {
        InetAddress address;
        int port;

        Address() { }

        Address(InetAddress address, int port) {
            this.address = address;
            this.port = port;
        }

        /**
         * An Address made by expectClient has no address and port 0, so it stays invalid until a
         * real sender is recorded.
         */
        boolean isValid() {
            return (address != null) && (port != 0);
        }

        @Override
        public int hashCode() {
            return Objects.hash(address, port);
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Address))
                return false;

            // An invalid Address equals nothing, not even itself.
            if (!this.isValid())
                return false;

            Address a = (Address)o;
            if (!a.isValid())
                return false;

            if (this.port != a.port)
                return false;

            return this.address.equals(a.address);
        }
    }

    private MessageSocket(short port) throws SocketException {
        socket = new DatagramSocket(port);
    }

    /**
     * Represents the channel as a sequence of bytes.
     * @see #fromByteArray(byte[])
     * @return Byte sequence representing the channel.
     */
    @Override
    public byte[] toByteArray() {
        // Size is an upper bound: each entry reserves 16 address bytes. IPv4 entries and skipped
        // invalid entries leave zero bytes at the tail, and the whole array is returned. Two
        // entries give 2 + 4 + 2 * (2 + 4 + 16 + 4) = 58 bytes.
        ByteBuffer buf = ByteBuffer.allocate(
                Short.BYTES // Port number
                + Integer.BYTES // Number of enabled trusted clients
                + trustedClients.size() * (
                        Short.BYTES // Client key ID
                        + Integer.BYTES // IP address size
                        // IP address - 4 bytes for IPv4, 16 bytes for IPv6
                        + 16
                        + Integer.BYTES // Port number
                )
        );
        buf.putShort((short)socket.getLocalPort()); // Port number
        int count = 0;
        buf.putInt(0); // Placeholder for the number, will be replaced later
        for (Map.Entry<Short, Address> client : trustedClients.entrySet()) {
            if (!client.getValue().isValid())
                continue;

            buf.putShort(client.getKey()); // Client key ID
            byte[] address = client.getValue().address.getAddress();
            buf.putInt(address.length); // IP address size
            buf.put(address); // IP address - 4 bytes for IPv4, 16 bytes for IPv6
            buf.putInt(client.getValue().port); // Client port
            count++;
        }
        // Absolute write at offset 2, just after the port. It replaces the placeholder without
        // moving the position. The count must be patched afterwards because invalid entries are
        // skipped.
        buf.putInt(Short.BYTES, count); // Replace counter with the valid entries count

        return buf.array();
    }

    /**
     * Loads a channel from a sequence of bytes.
     * @see #toByteArray()
     * @return Loaded channel.
     * @throws IllegalArgumentException Parameter byte array is null or insufficient size.
     * @throws UnknownHostException There's a non-existent or invalid address.
     * @throws SocketException Cannot open the socket (e.g., port is occupied).
     * @throws BufferUnderflowException Inconsistency in the stored data.
     */
    static MessageChannel fromByteArray(byte[] bytes) throws SocketException, UnknownHostException {
        // Six bytes is the header alone: a port and an entry count.
        if ((bytes == null) || (bytes.length < Short.BYTES + Integer.BYTES))
            throw new IllegalArgumentException("Invalid byte sequence");

        ByteBuffer buf = ByteBuffer.wrap(bytes);
        // The socket is opened before any entry is parsed, so every parse failure below closes it
        // before rethrowing.
        MessageSocket s = (MessageSocket) listen(buf.getShort());
        int count = buf.getInt();
        for (short i = 0; i < count; i++) {
            short keyID = 0;
            try {
                keyID = buf.getShort();
                // An address length other than 4 or 16 makes getByAddress throw
                // UnknownHostException. Reading past the end throws BufferUnderflowException.
                byte[] addressRaw = new byte[buf.getInt()];
                buf.get(addressRaw);
                InetAddress address = InetAddress.getByAddress(addressRaw);
                int port = buf.getInt();
                Address a = new Address(address, port);
                // Restored entries are trusted at once, without a new key-generation exchange.
                s.trustedClients.put(keyID, a);
                Log.i("AustinTls", "Address loaded for keyID " + keyID + ": " + address.getHostAddress() + ":" + port);
            } catch (UnknownHostException e) {
                Log.e("AustinTls", "Address couldn't be loaded for keyID " + keyID);
                s.close();
                throw e;
            } catch (BufferUnderflowException e) {
                Log.e("AustinTls", "Storage inconsistent. Addresses loading stopped.");
                s.close();
                throw e;
            }
        }
        return s;
    }

    /**
     * Creates a new message channel from a given port number.
     * @param port local port to listen on.
     * @throws SocketException  Cannot open the socket (e.g., port is occupied).
    */
    static MessageChannel listen(short port) throws SocketException {
        try {
            return new MessageSocket(port);
        } catch (SocketException e) {
            Log.e("AustinTls", "Exception caught when trying to listen on port " + port + ": " + e.getMessage());
            throw e;
        }
    }

    /**
     * Allows receiving messages from a given client.
     * @param keyID key ID of the client.
     */
    public void expectClient(short keyID) {
        // putIfAbsent keeps an address already learned for this key ID. While the placeholder is
        // invalid, only a key-generation message is accepted for this key.
        trustedClients.putIfAbsent(keyID, new Address());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public EncryptedMessage recv(long timeout, TimeUnit unit) {
        // Every failure returns an empty EncryptedMessage rather than null; callers check isValid.
        if (socket == null || socket.isClosed())
            return new EncryptedMessage();

        DatagramPacket incomingPacket = new DatagramPacket(msgBuffer, msgBuffer.length);
        try {
            // A timeout under 1 ms converts to 0, which DatagramSocket treats as waiting without
            // limit. A timeout surfaces as an IOException and gives an empty message.
            socket.setSoTimeout((int)TimeUnit.MILLISECONDS.convert(timeout, unit));
            socket.receive(incomingPacket);
        } catch (IOException e) {
            return new EncryptedMessage();
        }

        Log.i("AustinTls", "Received message from " + incomingPacket.getAddress().getHostAddress() + ":" + incomingPacket.getPort());

        /* No need to bother parsing messages too long. Prevents buffer overflow, too */
        if (incomingPacket.getLength() > msgBuffer.length) {
            Log.e("AustinTls", "Message too long: discarded");
            return new EncryptedMessage();
        }

        // Copying makes the returned message independent of msgBuffer, which the next receive
        // overwrites.
        byte[] raw = new byte[incomingPacket.getLength()];
        System.arraycopy(msgBuffer, 0, raw, 0, incomingPacket.getLength());
        EncryptedMessage msg = EncryptedMessage.create(raw);
        if (!msg.isValid()) {
            Log.e("AustinTls", "Message invalid: discarded");
            return new EncryptedMessage();
        }
        Address addr = new Address(incomingPacket.getAddress(), incomingPacket.getPort());
        // A key-generation message for an expected key ID is accepted from any address, and only
        // its sender is remembered. Any other message must come from the trusted address of its
        // key ID.
        if ((trustedClients.containsKey(msg.getKeyID())) && msg.isKeyGenMessage()) {
            clients.put(msg.getKeyID(), addr);
        } else if (!trustedClients.containsKey(msg.getKeyID()) ||
                !trustedClients.get(msg.getKeyID()).equals(addr)) {
            Log.e("AustinTls", "Message from unexpected address: discarded");
            return new EncryptedMessage();
        }

        return msg;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean send(EncryptedMessage msg) {
        short keyID = msg.getKeyID();
        if (socket == null || socket.isClosed() || !msg.isValid()) {
            Log.e("AustinTls", "Sending message failed: " + msg.toString());
            return false;
        }

        // Replying to a key-generation message makes the remembered sender the trusted address.
        // The pending entry is dropped either way.
        if (clients.containsKey(keyID)) {
            if (clients.get(keyID).isValid() && msg.isKeyGenMessage())
                trustedClients.put(msg.getKeyID(), clients.get(keyID));
            clients.remove(keyID);
        }

        // An address still invalid here means only the expectClient placeholder exists, so there
        // is no destination yet.
        if (!trustedClients.get(keyID).isValid()) {
            Log.e("AustinTls", "Sending message failed [no address]: " + msg.toString());
            return false;
        }

        Address dest = trustedClients.get(msg.getKeyID());
        DatagramPacket packet = new DatagramPacket(msg.getByteMsg(), msg.getByteMsg().length, dest.address, dest.port);

        try {
            socket.send(packet);
        } catch (IOException e) {
            Log.e("AustinTls", "Sending message failed on socket: " + e.getMessage());
            return false;
        }

        Log.i("AustinTls", "Sent message to " + dest.address.getHostAddress() + ":" + dest.port);
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void close() {
        if (socket != null)
            socket.close();
    }
}
