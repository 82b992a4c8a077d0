/*
 * Holds a list of serialized appliances, and getAppliances turns each one into an Appliance,
 * returning a new list in the same order on every call.
 */
package com.amazon.tv.devicecontrol;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
@Builder
@AllArgsConstructor
public class PathfinderEnablementNotificationPayload {
    private final List<SerializedAppliance> serializedAppliances;

    public List<Appliance> getAppliances(){
        // Sized to the input count; a null list throws NullPointerException here.
        List<Appliance> applianceList = new ArrayList<>(serializedAppliances.size());
        for (SerializedAppliance serializedAppliance : serializedAppliances) {
            applianceList.add(serializedAppliance.toAppliance());
        }
        return applianceList;
    }
}
