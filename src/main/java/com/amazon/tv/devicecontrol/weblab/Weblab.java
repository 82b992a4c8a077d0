/*
 * Lists the experiments this code queries, each with the name passed to the weblab client and the
 * treatment returned when no client is available. Every entry here defaults to treatment C.
 */
package com.amazon.tv.devicecontrol.weblab;

public enum Weblab implements WeblabDefinition {
    SKILL_AND_IR_ORCHESTRATION("ALEXA_NATIVE_APP_LAUNCH_WITH_PATHFINDER_GENERAL_307200", WeblabTreatment.C),
    SCENE_RELATIONSHIP_SUPPORT("DCS_SCENE_RELATIONSHIP_SUPPORT_314303", WeblabTreatment.C),
    CEC_METRICS_ROLLOUT("CEC_METRICS_ROLLOUT_346786", WeblabTreatment.C),
    CEC_METRICS_PERIODIC_SYNC("CEC_METRICS_PERIODIC_SYNC_346861", WeblabTreatment.C),
    DART_REMOTE_BATTERY_LAUNCH("DART_REMOTE_BATTERY_LAUNCH_353263", WeblabTreatment.C),
    DC_ENABLE_CLOUD_ONBOARDING("DC_ENABLE_CLOUD_ONBOARDING_AND_VALIDATION_431186", WeblabTreatment.C),
    FTVE_INPUT_SWITCHING_ALIGNMENT_WITH_SMP("FTVE_INPUT_SWITCHING_ALIGNMENT_WITH_SMP", WeblabTreatment.C);
    
    private final WeblabTreatment defaultWeblabTreatment;
    private final String weblabName;

    private Weblab(String str, WeblabTreatment weblabTreatment) {
        this.weblabName = str;
        this.defaultWeblabTreatment = weblabTreatment;
    }

    @Override
    public String getWeblabName() {
        return this.weblabName;
    }

    @Override
    public WeblabTreatment getDefaultWeblabTreatment() {
        return this.defaultWeblabTreatment;
    }
}
