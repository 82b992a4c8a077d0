/*
 * Result of processing a directive: an ordered list of command wraps plus string metadata. The
 * version stays 1 because it has no setter.
 */
package com.amazon.tv.devicecontrolcore.models;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class DccCommandsContext {

    private int version = 1;
    @Setter
    private LinkedList<DccCommandWrap> commandWraps;
    private Map<String, String> metadata;

    /**
     * Appends the argument's wraps after this one's and copies its metadata over this one's, so on
     * a duplicate key the argument wins: {a=1} merged with {a=2,b=3} gives {a=2,b=3}. Both
     * collections are non-null afterwards, the wraps are shared rather than copied, and this is
     * returned for chaining.
     */
    public DccCommandsContext merge(DccCommandsContext dccCommandContext) {
        if (this.commandWraps == null) {
            this.commandWraps = new LinkedList<>();
        }
        if (dccCommandContext.getCommandWraps() != null) {
            this.commandWraps.addAll(dccCommandContext.getCommandWraps());
        }

        if (this.metadata == null) {
            this.metadata = new HashMap<>();
        }
        if (dccCommandContext.getMetadata() != null) {
            for (Map.Entry<String, String> e : dccCommandContext.getMetadata().entrySet()) {
                this.metadata.put(e.getKey(), e.getValue());
            }
        }
        return this;
    }
}
