/*
 * Supplies raw IR codes for device functions, plus the blast count and duty cycle used when
 * sending them.
 */
package com.amazon.tv.devicecontrol.proxy;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.util.Optional;

public interface IrCodesProvider {
    Optional<Dtos.RawIrCode> getRawIrCodeFor(Definitions.DeviceFunction function);

    boolean hasIrCodeFor(Definitions.DeviceFunction function);

    Integer getBlastCount();

    Integer getDutyCycle();
}
