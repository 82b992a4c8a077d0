/*
 * Describes one command with its timing, repeat count, metadata and payloads. Lombok supplies
 * getters, equals, hashCode and toString, and setters only on the marked fields. The copy
 * constructor lets a command be duplicated and then changed without touching the source's
 * collections.
 */
package com.amazon.tv.devicecontrolcore.models;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
@NoArgsConstructor
public class DccCommand {

    /**
     * toString shows only name, durationMs and blastCount, while equals and hashCode still use
     * every field.
     */
    @ToString.Exclude
    private int type;
    @Setter
    private String name;
    @ToString.Exclude
    private int payloadVersion;

    /**
     * These fields have package access, so classes in the models package can read or write them
     * directly.
     */
    @Setter
    long durationMs;
    @Setter
    @ToString.Exclude
    boolean isDurationAcc;
    @Setter
    @ToString.Exclude
    boolean isDigit;
    @ToString.Exclude
    boolean isInput;
    int blastCount;
    @ToString.Exclude
    private String description;
    @Setter
    @ToString.Exclude
    private Map<String, String> metadata;
    @ToString.Exclude
    private List<DccCommandContextPayload> commandPayloads;

    /**
     * Delegates to the Lombok all-args constructor, whose parameter order follows the field order
     * above, so reordering fields would shift which values land where. isDigit and isInput are
     * both set to false.
     */
    public DccCommand(int type, String name, int payloadVersion, long durationMs, boolean isDurationAcc,
                      int blastCount, String description, Map<String, String> metadata,
                      List<DccCommandContextPayload> commandPayloads) {
        this(type, name, payloadVersion, durationMs, isDurationAcc, false, false, blastCount, description,
                metadata, commandPayloads);
    }

    /**
     * Same as above but passes isInput through; isDigit is still false.
     */
    public DccCommand(int type, String name, int payloadVersion, long durationMs, boolean isDurationAcc,
                      boolean isInput, int blastCount, String description, Map<String, String> metadata,
                      List<DccCommandContextPayload> commandPayloads) {
        this(type, name, payloadVersion, durationMs, isDurationAcc, false, isInput, blastCount, description,
                metadata, commandPayloads);
    }

    public DccCommand(DccCommand copySrc) {
        this.type = copySrc.type;
        this.name = copySrc.name;
        this.payloadVersion = copySrc.payloadVersion;
        this.durationMs = copySrc.durationMs;
        this.isDurationAcc = copySrc.isDurationAcc;
        this.isDigit = copySrc.isDigit;
        this.isInput = copySrc.isInput;
        this.blastCount = copySrc.blastCount;
        this.description = copySrc.description;
        // The map and list are copied into new containers, so adding or removing entries on the
        // copy leaves the source alone. The payload objects inside are the same mutable instances.
        this.metadata = copySrc.getMetadata() != null ? new HashMap<>(copySrc.getMetadata()) : null;
        this.commandPayloads = copySrc.getCommandPayloads() != null ? new LinkedList<>(copySrc.getCommandPayloads())
                : null;
    }
}
