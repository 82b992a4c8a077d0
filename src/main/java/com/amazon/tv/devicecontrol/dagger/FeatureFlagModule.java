/*
 * Holds static provider methods for feature-flag status lookup. One method creates the accessor
 * for unrecognized flags. The other combines that accessor with the skill-and-IR-orchestrator
 * accessor into an immutable map keyed by FeatureFlag.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.featureflag.FeatureFlag;
import com.amazon.tv.devicecontrol.featureflag.FeatureFlagStatusAccessor;
import com.amazon.tv.devicecontrol.featureflag.NotRecognizedFeatureFlagStatusAccessor;
import com.amazon.tv.devicecontrol.featureflag.SkillAndIrOrchestratorFeatureFlagStatusAccessor;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

public abstract class FeatureFlagModule {
  /**
   * Keys SKILL_AND_IR_ORCHESTRATOR and NOT_RECOGNIZED to their accessors. ImmutableMap keeps this
   * insertion order and throws NullPointerException on a null accessor. Looking up any FeatureFlag
   * not put here returns null, so it must be added here.
   */
  static Map<FeatureFlag, FeatureFlagStatusAccessor> getFeatureFlagStatusAccessorMap(
      NotRecognizedFeatureFlagStatusAccessor notRecognizedFeatureFlagStatusAccessor,
      SkillAndIrOrchestratorFeatureFlagStatusAccessor
          skillAndIrOrchestratorFeatureFlagStatusAccessor) {
    return new ImmutableMap.Builder<FeatureFlag, FeatureFlagStatusAccessor>()
        .put(FeatureFlag.SKILL_AND_IR_ORCHESTRATOR, skillAndIrOrchestratorFeatureFlagStatusAccessor)
        .put(FeatureFlag.NOT_RECOGNIZED, notRecognizedFeatureFlagStatusAccessor)
        .build();
  }

  /**
   * Builds a new accessor on every call and needs no dependencies.
   */
  static NotRecognizedFeatureFlagStatusAccessor notRecognizedFeatureFlagStatusAccessor() {
    return new NotRecognizedFeatureFlagStatusAccessor();
  }
}
