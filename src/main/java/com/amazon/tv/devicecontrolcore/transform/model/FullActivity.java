/*
 * Groups an activity with its devices and two flags; Lombok adds getters, toString,
 * equals/hashCode and a no-argument constructor.
 */
package com.amazon.tv.devicecontrolcore.transform.model;

import com.amazon.tv.devicecontrolcore.models.DccActivity;

import java.util.Arrays;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Getter
@ToString
@EqualsAndHashCode
@NoArgsConstructor
public class FullActivity {
    static {
        new FullActivity(true);
    }

    private DccActivity activity;
    private List<FullDevice> devices;
    boolean mergeless;
    boolean noActivity;

    /**
     * Sets only the flag, leaving activity and devices null.
     */
    public FullActivity(boolean noActivity) {
        this.noActivity = noActivity;
    }

    public FullActivity(DccActivity activity, FullDevice... devices) {
        this.activity = activity;
        // Arrays.asList returns a fixed-size list backed by the varargs array, so later add or
        // remove calls throw.
        this.devices = Arrays.asList(devices);
    }
}
