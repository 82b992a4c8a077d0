package com.amazon.tv.devicecontrol.csmintegration.model.event;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Base class for the payload of any event.
 */
@NoArgsConstructor
@Getter
@Setter
public class Payload {

}
