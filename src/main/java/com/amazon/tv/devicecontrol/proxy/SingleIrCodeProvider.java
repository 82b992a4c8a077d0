/*
 * Serves one IR code: only the function that code belongs to gets a value, converted to raw form
 * with the stored blast count and duty cycle. A null code means no function is supported.
 */
package com.amazon.tv.devicecontrol.proxy;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.Optional;

public class SingleIrCodeProvider implements IrCodesProvider {
    private static final String TAG = "SingleIrCodeProvider";
    private final Dtos.IrCode irCode;
    private final Integer blastCount;
    private final Integer dutyCycle;
    private final RawIrCodeConverter rawIrCodeConverter;


    public SingleIrCodeProvider(Dtos.IrCode irCode, Integer blastCount, Integer dutyCycle, RawIrCodeConverter rawIrCodeConverter) {
        this.irCode = irCode;
        this.blastCount = blastCount;
        this.dutyCycle = dutyCycle;
        this.rawIrCodeConverter = rawIrCodeConverter;
    }

    @Override
    public String toString() {
        return "SingleIrCodeProvider(irCode=" + this.irCode + ", blastCount=" + this.getBlastCount() + ", dutyCycle=" + this.getDutyCycle() + ")";
    }

    @Override
    public Integer getBlastCount() {
        return this.blastCount;
    }

    @Override
    public Integer getDutyCycle() {
        return this.dutyCycle;
    }


    @Override
    public Optional<Dtos.RawIrCode> getRawIrCodeFor(Definitions.DeviceFunction function) {
        Logger.i(TAG, "Getting IR code for " + function);
        // Conversion runs again on every call; asking for any function other than the code's own
        // gives an empty Optional.
        return Optional.ofNullable(irCode)
                .filter(ir -> ir.getDeviceFunction().equals(function))
                .map(ir -> rawIrCodeConverter.convertToRawIrCodes(ir, blastCount, dutyCycle))
                .map(this::getRawIrCode);
    }

    private Dtos.RawIrCode getRawIrCode(Dtos.RawIrCodes rawIrCodes) {
        // Prefers the first raw code and falls back to the second.
        return rawIrCodes.getCode1() != null ? rawIrCodes.getCode1() : rawIrCodes.getCode2();
    }

    @Override
    public boolean hasIrCodeFor(Definitions.DeviceFunction function) {
        // Same test as the filter in getRawIrCodeFor, without running the conversion.
        return irCode != null && irCode.getDeviceFunction().equals(function);
    }
}
