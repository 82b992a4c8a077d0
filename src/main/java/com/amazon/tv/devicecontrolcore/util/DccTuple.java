/*
 * Pairs two values; Lombok generates getters, equality, hashing, toString, and constructors taking
 * both values or none, which leaves nulls.
 */
package com.amazon.tv.devicecontrolcore.util;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Getter
@ToString
@EqualsAndHashCode
@AllArgsConstructor
@NoArgsConstructor
public class DccTuple<First, Second> {

    private First first;
    private Second second;
}
