/*
 * Lombok value with final fields, built through a builder, carrying one remote's sync outcome.
 * Unless set, syncSkipped is false and lastActiveActivityId is empty rather than null.
 */
package com.amazon.tv.devicecontrol.remoteblaster.remotestatus;

import lombok.Builder;
import lombok.Data;

@Builder
@Data
public class RemoteSyncCallbackResult {
    private final String remoteAddress;
    private final RemotePayloadFootprint remotePayloadFootprint;
    @Builder.Default
    private final boolean syncSkipped = false;
    private final String nextStateUpdateTableId;
    @Builder.Default
    private final String lastActiveActivityId = "";
}
