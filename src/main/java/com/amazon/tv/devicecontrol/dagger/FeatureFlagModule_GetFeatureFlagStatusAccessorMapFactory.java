/*
 * Feeds the feature-flag accessor map to Dagger. get resolves the not-recognized and
 * skill-and-IR-orchestrator accessors from their providers, passes them to
 * FeatureFlagModule.getFeatureFlagStatusAccessorMap and null-checks the map. Because the module
 * builds a new ImmutableMap each time, every get yields a fresh map. The static proxy method calls
 * the same module method with accessors already in hand, without providers and without the null
 * check.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.featureflag.FeatureFlag;
import com.amazon.tv.devicecontrol.featureflag.FeatureFlagStatusAccessor;
import com.amazon.tv.devicecontrol.featureflag.NotRecognizedFeatureFlagStatusAccessor;
import com.amazon.tv.devicecontrol.featureflag.SkillAndIrOrchestratorFeatureFlagStatusAccessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class FeatureFlagModule_GetFeatureFlagStatusAccessorMapFactory implements Factory<Map<FeatureFlag, FeatureFlagStatusAccessor>> {
  /**
   * Supplies the accessor that the module stores under NOT_RECOGNIZED; it is resolved on every
   * get.
   */
  private final Provider<NotRecognizedFeatureFlagStatusAccessor> notRecognizedFeatureFlagStatusAccessorProvider;

  /**
   * Supplies the accessor stored under SKILL_AND_IR_ORCHESTRATOR; it is resolved after the
   * not-recognized one.
   */
  private final Provider<SkillAndIrOrchestratorFeatureFlagStatusAccessor> skillAndIrOrchestratorFeatureFlagStatusAccessorProvider;

  public FeatureFlagModule_GetFeatureFlagStatusAccessorMapFactory(Provider<NotRecognizedFeatureFlagStatusAccessor> notRecognizedFeatureFlagStatusAccessorProvider,
      Provider<SkillAndIrOrchestratorFeatureFlagStatusAccessor> skillAndIrOrchestratorFeatureFlagStatusAccessorProvider) {
    this.notRecognizedFeatureFlagStatusAccessorProvider = notRecognizedFeatureFlagStatusAccessorProvider;
    this.skillAndIrOrchestratorFeatureFlagStatusAccessorProvider = skillAndIrOrchestratorFeatureFlagStatusAccessorProvider;
  }

  @Override
  public Map<FeatureFlag, FeatureFlagStatusAccessor> get() {
    // Argument order must match the module method: the not-recognized accessor first, the
    // orchestrator accessor second. Swapping them here would key each accessor under the other
    // flag, because both are FeatureFlagStatusAccessor subtypes only if their declared types allow
    // it; as declared, the compiler rejects a swap.
    Map<FeatureFlag, FeatureFlagStatusAccessor> result = FeatureFlagModule.getFeatureFlagStatusAccessorMap(notRecognizedFeatureFlagStatusAccessorProvider.get(), skillAndIrOrchestratorFeatureFlagStatusAccessorProvider.get());
    // A null map is rejected with a NullPointerException. A null accessor would already have
    // failed inside ImmutableMap.Builder.put.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  /**
   * Provider order matches the constructor: not-recognized first, orchestrator second.
   */
  public static Factory<Map<FeatureFlag, FeatureFlagStatusAccessor>> create(
      Provider<NotRecognizedFeatureFlagStatusAccessor> notRecognizedFeatureFlagStatusAccessorProvider,
      Provider<SkillAndIrOrchestratorFeatureFlagStatusAccessor> skillAndIrOrchestratorFeatureFlagStatusAccessorProvider) {
    return new FeatureFlagModule_GetFeatureFlagStatusAccessorMapFactory(notRecognizedFeatureFlagStatusAccessorProvider, skillAndIrOrchestratorFeatureFlagStatusAccessorProvider);
  }

  /**
   * Proxies {@link FeatureFlagModule#getFeatureFlagStatusAccessorMap(NotRecognizedFeatureFlagStatusAccessor, SkillAndIrOrchestratorFeatureFlagStatusAccessor)}.
   */
  public static Map<FeatureFlag, FeatureFlagStatusAccessor> proxyGetFeatureFlagStatusAccessorMap(
      NotRecognizedFeatureFlagStatusAccessor notRecognizedFeatureFlagStatusAccessor,
      SkillAndIrOrchestratorFeatureFlagStatusAccessor skillAndIrOrchestratorFeatureFlagStatusAccessor) {
    // Unlike get, the result is returned without a null check.
    return FeatureFlagModule.getFeatureFlagStatusAccessorMap(notRecognizedFeatureFlagStatusAccessor, skillAndIrOrchestratorFeatureFlagStatusAccessor);
  }
}
