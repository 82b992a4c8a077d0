/*
 * Lombok @Data holder for an activity: its devices keyed by string, a type code, and ids for its
 * volume and channel changers.
 */
package com.amazon.tv.devicecontrolcore.models;

import com.amazon.tv.devicecontrolcore.models.wraps.DccDeviceActivity;

import java.util.HashMap;
import java.util.Map;

import lombok.Data;

@Data
public class DccActivity {
    private String id;
    /**
     * Starts empty rather than null on a new instance.
     */
    private Map<String, DccDeviceActivity> devices = new HashMap<>();
    private Integer type;
    private String volumeChangerId;
    private String channelChangerId;
}
