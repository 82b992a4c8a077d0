// Stand-in for the result of a trigger: the treatment it was recorded for.
package com.amazon.weblab.mobile;

public interface IMobileWeblabTreatmentAndTriggerResult {
    String getTreatment();
}
