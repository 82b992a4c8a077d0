/*
 * Pairs an MSO with a Lineup and compares by value: equals and hashCode delegate to the nested
 * objects' own equals and hashCode, which both compare id and name, so two settings holding
 * separate but identical MSO and Lineup objects are equal.
 */
package com.amazon.p11.spy.userdata;

import java.util.Arrays;
import java.util.Objects;

import lombok.NoArgsConstructor;

@NoArgsConstructor
public class LineupSettings {
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.userdata.LineupSettings");
    private MSO mso;
    /**
     * May be null; Objects.equals then matches only another null lineup.
     */
    private Lineup lineup;

    public MSO getMso() {
        return mso;
    }

    public Lineup getLineup() {
        return lineup;
    }

    @Override
    public int hashCode() {
        return internalHashCodeCompute(classNameHashCode, getMso(), getLineup());
    }

    private static int internalHashCodeCompute(Object... values) {
        return Arrays.hashCode(values);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LineupSettings)) {
            return false;
        }
        LineupSettings other = (LineupSettings) o;
        return Objects.equals(getMso(), other.getMso()) && Objects.equals(getLineup(), other.getLineup());
    }

    @Override
    public String toString() {
        return "LineupSettings(mso=" + mso + ", lineup=" + lineup + ")";
    }
}
