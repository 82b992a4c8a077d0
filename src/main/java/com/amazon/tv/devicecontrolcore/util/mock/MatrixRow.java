/*
 * Groups ten DccMatrixEntry values into one row; Lombok supplies getters, a builder and
 * field-by-field equals, hashCode and toString, but no setters.
 */
package com.amazon.tv.devicecontrolcore.util.mock;

import com.amazon.tv.devicecontrolcore.models.DccMatrixEntry;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Fields left unset on the builder stay null, and two rows are equal only when all ten entries are
 * equal.
 */
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Getter
@EqualsAndHashCode
@ToString
@Builder
class MatrixRow {
	private DccMatrixEntry implicit;
	private DccMatrixEntry turnOnTvInputsOn;
	private DccMatrixEntry turnOnTvInputsOff;
	private DccMatrixEntry turnOffTv;
	private DccMatrixEntry turnOffFtv;
	private DccMatrixEntry turnOnFtv;
	private DccMatrixEntry directCommand;
	private DccMatrixEntry explicit;
	private DccMatrixEntry switchToChannel;
	private DccMatrixEntry tuneToChannel;

}
