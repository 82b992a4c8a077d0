package com.amazon.tv.devicecontrol.featureflag;

import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.weblab.Weblab;
import com.amazon.tv.devicecontrol.weblab.WeblabClient;
import com.amazon.tv.devicecontrol.weblab.WeblabTreatment;

/**
 * Feature flag accessor for the Skill and IR orchestrator, backed by a weblab treatment.
 *
 */
public class SkillAndIrOrchestratorFeatureFlagStatusAccessor implements FeatureFlagStatusAccessor {

    private static final String TAG = "SkillAndIrOrchestratorFeatureFlagStatusAccessor";

    private final WeblabClient weblabClient;

    /**
     * Create feature flag accessor for Skill and IR orchestrator.
     * @param weblabClient weblab client
     */
    public SkillAndIrOrchestratorFeatureFlagStatusAccessor(final WeblabClient weblabClient) {
        this.weblabClient = weblabClient;
    }

    @Override
    public boolean isEnabled() {
        return isLaunchTreatmentActive();
    }

    /**
     * Checks and returns if the user is in Weblab T1 group.
     *
     * @return {@code true} if launch treatment is active for the user otherwise {@code false}
     */
    private boolean isLaunchTreatmentActive() {
        // The treatment is fetched on every isEnabled call.
        final WeblabTreatment treatment = weblabClient.getTreatmentFor(Weblab.SKILL_AND_IR_ORCHESTRATION);

        // Only T1 counts as enabled. Every other treatment, including null, gives false, since
        // equals is called on the constant.
        final boolean isLaunchTreatmentActive = WeblabTreatment.T1.equals(treatment);
        Logger.i(TAG, "Checking if user is in weblab treatment group: " + isLaunchTreatmentActive);
        return isLaunchTreatmentActive;
    }
}
