package com.amazon.tv.austintls;

import java.io.File;
import java.io.IOException;

/**
 * Defaults to file storage in the current working directory and the default Configuration. Every
 * with* method returns this builder for chaining.
 */
public class AustinTlsBuilder {

    private Storage storage = new AtomicFileStorage(new File("."));
    private Configuration configuration = new Configuration();

    /**
     * Sets a custom logger to be used by the library.
     *
     * @param logger instance.
     * @return AustinTlsBuilder instance.
     */
    public AustinTlsBuilder withLogger(Logger logger) {
        // Log.setLogger is a static setter, so the logger applies to every Log call in the
        // process, not only to instances built here.
        Log.setLogger(logger);
        return this;
    }

    /**
     * Sets a custom configuration for the protocol.
     *
     * @param configuration to be used.
     * @return AustinTlsBuilder instance.
     */
    public AustinTlsBuilder withConfiguration(Configuration configuration) {
        // Null or invalid configurations are rejected here, before any server is built. The
        // message shows the rejected values.
        if (configuration == null || !configuration.isValid()) {
            throw new IllegalArgumentException("Invalid configuration: " + (configuration != null ? configuration.toString() : " null"));
        }
        this.configuration = configuration;
        return this;
    }

    /**
     * Sets a custom clock.
     *
     * @param clock to be used for time related events in the protocol.
     * @return AustinTlsBuilder instance.
     */
    public AustinTlsBuilder withClock(Clock clock) {
        // Time.setClock is static as well, so the clock is shared by all instances.
        Time.setClock(clock);
        return this;
    }

    /**
     * Sets a custom storage to use.
     *
     * @param storage to be used.
     * @return AustinTlsBuilder instance.
     */
    public AustinTlsBuilder withStorage(Storage storage) {
        if (storage == null) {
            throw new IllegalArgumentException("Null storage!");
        }
        this.storage = storage;
        return this;
    }

    /**
     * Creates the reference end of the pairing.
     *
     * @param keyID    for connection pairing.
     * @param masterKeyAsBytes to be used during session setup.
     * @param port     for the communication channel (socket) creation.
     * @return protocol entry point.
     * @throws IOException if the channel could not be created or the state could not be stored.
     */
    public AustinTls createServer(short keyID, byte[] masterKeyAsBytes, short port) throws IOException {
        // The builder keeps its storage and configuration, so several servers may share them.
        return AustinTlsImpl.server(keyID, masterKeyAsBytes, port, storage, configuration);
    }

    /**
     * Restores the reference end of the pairing from previously stored information.
     *
     * @param keyID appropriate for the stored connection data
     * @return the protocol entry point.
     * @throws IOException if the state could not be restored.
     */
    public AustinTls restoreServer(short keyID) throws IOException {
        // Needs the same storage used by createServer and the same keyID, or there is nothing to
        // load.
        return AustinTlsImpl.restoreServer(keyID, storage, configuration);
    }
}
