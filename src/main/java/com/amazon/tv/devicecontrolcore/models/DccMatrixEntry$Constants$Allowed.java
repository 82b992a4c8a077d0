package com.amazon.tv.devicecontrolcore.models;

/**
 * Renaming a constant changes its name() string and what valueOf() accepts.
 */
public enum DccMatrixEntry$Constants$Allowed {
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
