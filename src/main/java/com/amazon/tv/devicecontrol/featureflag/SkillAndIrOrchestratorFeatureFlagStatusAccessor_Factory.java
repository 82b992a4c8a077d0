/*
 * Dagger factory that creates a new Skill and IR orchestrator flag accessor on each get call,
 * taking the weblab client from its provider each time.
 */
package com.amazon.tv.devicecontrol.featureflag;

import com.amazon.tv.devicecontrol.weblab.WeblabClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SkillAndIrOrchestratorFeatureFlagStatusAccessor_Factory
        implements Factory<SkillAndIrOrchestratorFeatureFlagStatusAccessor> {
    private final Provider<WeblabClient> weblabClientProvider;

    public SkillAndIrOrchestratorFeatureFlagStatusAccessor_Factory(final Provider<WeblabClient> weblabClientProvider) {
        this.weblabClientProvider = weblabClientProvider;
    }

    @Override
    public SkillAndIrOrchestratorFeatureFlagStatusAccessor get() {
        // The provider is not called until get, so constructing this factory resolves no weblab
        // client.
        return new SkillAndIrOrchestratorFeatureFlagStatusAccessor(weblabClientProvider.get());
    }

    public static Factory<SkillAndIrOrchestratorFeatureFlagStatusAccessor> create(
            final Provider<WeblabClient> weblabClientProvider) {
        return new SkillAndIrOrchestratorFeatureFlagStatusAccessor_Factory(weblabClientProvider);
    }
}
