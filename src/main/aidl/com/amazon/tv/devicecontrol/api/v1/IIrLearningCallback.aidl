package com.amazon.tv.devicecontrol.api.v1;

import com.amazon.tv.devicecontrol.api.v1.AutoParcelable;

/**
 * Result of an IR learning session; onSuccess carries the learned code as a String.
 */
interface IIrLearningCallback {
    void onSuccess(in AutoParcelable learnedCode);
    void onError(String message);
    void onTimeout();
}
