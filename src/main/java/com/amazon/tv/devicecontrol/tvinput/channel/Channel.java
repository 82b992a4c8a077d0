/*
 * Holds one channel's identity and display fields as a value object. Lombok makes it immutable
 * with equals and hashCode over all four fields, so two channels with the same fields compare
 * equal.
 */
package com.amazon.tv.devicecontrol.tvinput.channel;

import lombok.Builder;
import lombok.Value;

/**
 * A channel of the set-top box as TIF holds it: its row id, the TV input it belongs to, and the
 * number and name shown to the user. Immutable, built only through its builder.
 */
@Value
@Builder
public class Channel {
    /**
     * The TIF row id; null for a channel that is not published yet.
     */
    String channelTifId;
    /**
     * The id of the TV input that publishes this channel.
     */
    String inputId;
    String channelNumber;
    String channelName;
}
