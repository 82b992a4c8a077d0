/*
 * Holds a device function and two IR codes. Lombok adds getters, equality and constructors, but no
 * setters.
 */
package com.amazon.tv.devicecontrolcore.models.wraps;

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
public class DccLearnedFunction {
    private String deviceFunction;
    private String irCode1;
    private String irCode2;
}
