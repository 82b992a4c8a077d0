/*
 * Wraps one event. Its all-args constructor is package-private, so outside code builds instances
 * through the builder.
 */
package com.amazon.tv.devicecontrol.commons.capability;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

/**
 * A wrapper for {@link Event}.
 */
@Getter
@Builder
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class EventMessage<T extends Payload> {

    private Event<T> event;

}
