/*
 * Holds one mutable Context field with a Lombok getter and setter; it stays null until set.
 */
package com.amazon.tv.devicecontrol.csmintegration.model.event;

import lombok.Getter;
import lombok.Setter;

/**
 * Holds the Alexa context that goes with a response event.
 */
@Getter
@Setter
public class ContextWrapper {
    private Context context;
}
