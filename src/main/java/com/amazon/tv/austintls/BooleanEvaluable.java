/*
 * Wraps a single boolean flag as an Evaluable: evaluate reports the flag, copy returns a new
 * instance with the same value, and set takes over another instance's value.
 */
package com.amazon.tv.austintls;

class BooleanEvaluable implements Evaluable<BooleanEvaluable> {
    private boolean isSet;


    BooleanEvaluable(boolean isSet) {
        this.isSet = isSet;
    }

    @Override
    public boolean evaluate() {
        return isSet;
    }

    @Override
    public BooleanEvaluable copy() {
        return new BooleanEvaluable(isSet);
    }

    @Override
    public void set(BooleanEvaluable evaluable) {
        this.isSet = evaluable.isSet;
    }
}
