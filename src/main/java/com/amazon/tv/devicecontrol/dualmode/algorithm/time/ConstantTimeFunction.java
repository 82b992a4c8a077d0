/*
 * Returns the given factor unchanged, however much time has passed since the last signal.
 */
package com.amazon.tv.devicecontrol.dualmode.algorithm.time;

public class ConstantTimeFunction  implements TimeDropFunction {
    @Override
    public double calc(double factor, long timeFromLastSignal) {
        return factor;
    }
}
