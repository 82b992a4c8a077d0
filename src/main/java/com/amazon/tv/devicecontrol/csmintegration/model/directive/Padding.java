/*
 * Mutable bean attached lazily to a directive, holding the target device, target activity,
 * dual-mode state and origin that callers set on it.
 */
package com.amazon.tv.devicecontrol.csmintegration.model.directive;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.device.Device;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class Padding {
    private Device targetDevice;
    private Activity targetActivity;
    private String dualModeState;
    private String directiveOrigin;
}
