/*
 * Outcome of one ring attempt, matched to its request by MAC address.
 */
package com.amazon.tv.devicecontrol.findmy;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class RingResult {
    short[] macAddress;
    boolean isSuccess;
    String status;
    int statusCode;
}
