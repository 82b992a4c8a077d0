/*
 * Immutable, Lombok-built summary of one directive: its namespace and name, the activity it
 * targets (may be null) and the devices it targets, with an exact namespace-plus-name match test.
 */
package com.amazon.tv.devicecontrol.csmintegration;

import androidx.annotation.Nullable;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.device.Device;

import java.util.List;

import lombok.Builder;
import lombok.Getter;

@Getter
@Builder
public class DirectiveInfo {
    private final String namespace;
    private final String name;

    @Nullable
    private final Activity targetedActivity;

    private final List<Device> targetedDevices;

    public boolean is(String namespace, String name) {
        return this.namespace.equals(namespace) && this.name.equals(name);
    }
}
