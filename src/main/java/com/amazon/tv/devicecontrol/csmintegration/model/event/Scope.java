/*
 * The type starts as "BearerToken" and the token as null; the Lombok setters can change either.
 */
package com.amazon.tv.devicecontrol.csmintegration.model.event;

import lombok.Getter;
import lombok.Setter;

/**
 * Authorization scope of a report: a bearer token.
 */
@Getter
@Setter
public class Scope {
    private String type = "BearerToken";
    private String token;
}
