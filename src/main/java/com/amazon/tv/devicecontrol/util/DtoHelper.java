/*
 * Reads the device function of each IR code, classifies functions as input or power functions, and
 * compares two raw integer code arrays element by element.
 */
package com.amazon.tv.devicecontrol.util;

import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;
import com.amazon.tv.devicecontrol.commons.Dtos.IrCode;
import com.amazon.tv.devicecontrol.util.ListUtils.Select;

import java.util.Collection;
import java.util.List;

public class DtoHelper {

    private DtoHelper() {
    }

    public static List<DeviceFunction> getFunctions(Collection<IrCode> codes) {
        Select<IrCode, DeviceFunction> selector = new Select<IrCode, DeviceFunction>() {
            @Override
            public DeviceFunction select(IrCode item) {
                return item.getDeviceFunction();
            }
        };
        return ListUtils.toList(codes, selector);
    }

    /**
     * A null function counts as not an input instead of throwing.
     */
    public static boolean isInput(DeviceFunction function) {

        if (function == null) {
            return false;
        }

        return function.isInput();
    }

    public static boolean isPowerOrInputFunction(DeviceFunction function) {
        // Inputs plus the three power functions; null yields false, because isInput handles it and
        // the identity checks fail.
        return isInput(function)
                || DeviceFunction.POWER_ON == function
                || DeviceFunction.POWER_OFF == function
                || DeviceFunction.POWER_TOGGLE == function;
    }

    public static boolean isCodeMatch(int[] codeA, int[] codeB) {
        // Two null arrays match and one null array does not. For example, {1,2} against {1,2}
        // matches, while {1,2} against {1,2,3} fails on length before any element is compared.
        if (codeA == null && codeB == null) {
            return true;
        }

        return (codeA != null && codeB != null)
                && (codeA.length == codeB.length)
                && codesEqual(codeA, codeB);
    }

    /**
     * Relies on equal lengths, which isCodeMatch checks first, so codeB is never indexed past its
     * end.
     */
    private static boolean codesEqual(int[] codeA, int[] codeB) {
        for (int i = 0; i < codeA.length; i++) {
            if (codeA[i] != codeB[i]) {
                return false;
            }
        }
        return true;
    }
}
