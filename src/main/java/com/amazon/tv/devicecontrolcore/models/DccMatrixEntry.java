package com.amazon.tv.devicecontrolcore.models;

import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * There are no setters; the no-arg constructor leaves all three fields null, and metadata is kept
 * by reference.
 */
@Getter
@ToString
@EqualsAndHashCode
@NoArgsConstructor
public class DccMatrixEntry {
    private DccMatrixEntry$Constants$Allowed allowed;
    private DccMatrixEntry$Constants$Forced forced;
    private Map<String, String> metadata;

    public DccMatrixEntry(DccMatrixEntry$Constants$Allowed allowed, DccMatrixEntry$Constants$Forced forced,
            Map<String, String> metadata) {
        this.allowed = allowed;
        this.forced = forced;
        this.metadata = metadata;
    }
}
