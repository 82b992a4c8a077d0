/*
 * Value holder for two boxed Integers, either of which may be null, with getters, value equality,
 * and no-argument and all-arguments constructors.
 */
package com.amazon.tv.devicecontrolcore.util.mock.model;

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
public class Delay {
	private Integer delayMillis;
	private Integer sourceSetter;
}
