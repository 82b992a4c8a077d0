package com.amazon.tv.austintls;

/**
 * Implementation of generic incoming Command objects class.
 */
public class IncomingCommand extends Command {

    /**
     * Package private IncomingCommand class constructor.
     * @param commandType The IncomingCommand Type.
     * @param payload The IncomingCommand's payload.
     */
    IncomingCommand(Protocol commandType, byte[] payload) {
        // Only code in this package can construct instances; outside callers just receive them.
        super(commandType, payload);
    }
}
