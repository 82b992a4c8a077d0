/*
 * Pairs an Allowed value and a Forced value with a string metadata map, and compares entries by
 * all three fields. The nested enums supply the only values those two fields can take.
 */
package com.amazon.tv.devicecontrolcore.models;

import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * The no-argument constructor leaves all three fields null, and there are no setters, so in code
 * the three-argument constructor is what fills them.
 */
@Getter
@ToString
@EqualsAndHashCode
@NoArgsConstructor
public class DccMatrixEntry {
    private Constants.Allowed allowed;
    private Constants.Forced forced;
    private Map<String, String> metadata;

    public DccMatrixEntry(Constants.Allowed allowed, Constants.Forced forced,
            Map<String, String> metadata) {
        this.allowed = allowed;
        this.forced = forced;
        // The caller's map is stored as given, not copied, so later changes to it show through
        // this entry.
        this.metadata = metadata;
    }

    public static class Constants {
        public enum Allowed {
            D_C_I,
            T_C_I,
            C_I,
            T,
            D,
            I,
            X,
            W,
            SF;
        }

        public enum Forced {
            F_D_F_I,
            F_T_F_I,
            F_I,
            F_T,
            F_D,
            F_W,
            F_SW,
            X;
        }
    }
}
