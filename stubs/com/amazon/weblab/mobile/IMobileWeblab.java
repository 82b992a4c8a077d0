// Stand-in for one A/B test (weblab): its treatment, with or without recording a trigger.
package com.amazon.weblab.mobile;

public interface IMobileWeblab {
    String getTreatmentAssignment();

    IMobileWeblabTreatmentAndTriggerResult getTreatmentAndRecordTrigger();
}
