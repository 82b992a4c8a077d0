/*
 * Base for all events: a header plus a payload whose type each subclass fixes.
 */
package com.amazon.tv.devicecontrol.csmintegration.model.event;

import lombok.Getter;
import lombok.Setter;

public abstract class Event<T extends Payload> {

    @Setter @Getter
    private Header header;

    @Setter @Getter
    private T payload;
}
