/*
 * Immutable value for one TV input row, with Lombok getters, a builder, equality over all four
 * strings, and null checks that make construction throw NullPointerException on any null field.
 */
package com.amazon.tv.devicecontrol.ftvehandler;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NonNull;
import lombok.ToString;

@Getter
@ToString
@EqualsAndHashCode
@Builder
@AllArgsConstructor
public final class FtveInput {

    @NonNull
    private final String inputId;
    @NonNull
    private final String inputName;
    @NonNull
    private final String friendlyName;
    @NonNull
    private final String inputNameId;
}
