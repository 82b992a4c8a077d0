/*
 * Turns an IR code into raw codes using a given blast count and duty cycle.
 */
package com.amazon.tv.devicecontrol.proxy;

import com.amazon.tv.devicecontrol.commons.Dtos;

public interface RawIrCodeConverter {
    Dtos.RawIrCodes convertToRawIrCodes(Dtos.IrCode irCode, Integer blastCount, Integer dutyCycle);
}
