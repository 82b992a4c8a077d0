/*
 * Pairs a command with the target it goes to; Lombok generates getters but no setters.
 */
package com.amazon.tv.devicecontrolcore.models;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class DccCommandWrap {

    private DccTarget target;
    private DccCommand command;
}
