/*
 * Pairs a target type with a device id; Lombok equality lets sets hold each pair once.
 */
package com.amazon.tv.devicecontrolcore.util.sort;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
@EqualsAndHashCode
public class TypeIdHolder{
    String type;
    String deviceId;

    public TypeIdHolder(String type, String deviceId) {
        this.type = type;
        this.deviceId = deviceId;
    }
}
