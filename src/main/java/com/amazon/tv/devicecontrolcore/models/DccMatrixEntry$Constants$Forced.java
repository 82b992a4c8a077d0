package com.amazon.tv.devicecontrolcore.models;

public enum DccMatrixEntry$Constants$Forced {
    F_D_F_I,
    F_T_F_I,
    F_I,
    F_T,
    F_D,
    F_W,
    F_SW,
    /**
     * Shares the name X with Allowed, but the two constants are different types.
     */
    X;
}
