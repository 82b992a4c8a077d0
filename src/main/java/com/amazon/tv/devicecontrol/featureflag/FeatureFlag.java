package com.amazon.tv.devicecontrol.featureflag;

import com.amazon.tv.devicecontrol.util.Logger;
import com.google.common.base.CaseFormat;

/**
 * Known feature flags.
 */
public enum FeatureFlag {
    SKILL_AND_IR_ORCHESTRATOR,
    /**
     * Fallback returned by from() for any name that is not a constant.
     */
    NOT_RECOGNIZED;

    /**
     * Parses the input string into a {@link FeatureFlag} value.
     *
     * @param featureFlag feature flag name.
     * @return FeatureFlag value or {@link FeatureFlag#NOT_RECOGNIZED} if input is not recognizable.
     */
    public static FeatureFlag from(final String featureFlag) {
        try {
            // valueOf needs the exact constant name, so camelCase text from toString is not
            // accepted. A null name throws NullPointerException, which is not caught here.
            return valueOf(featureFlag);
        } catch (IllegalArgumentException ex) {
            Logger.w(FeatureFlag.class.getName(),
                  "input feature flag " + featureFlag + " not recognized; returning " + NOT_RECOGNIZED);
            return NOT_RECOGNIZED;
        }
    }

    /**
     * Translates the enum UPPER_UNDERSCORE to camelCase: for example USER_NAME -&gt; userName.
     */
    @Override
    public String toString() {
        // For example, SKILL_AND_IR_ORCHESTRATOR becomes skillAndIrOrchestrator; this form names
        // the duration metric.
        return CaseFormat.UPPER_UNDERSCORE.to(CaseFormat.LOWER_CAMEL, name());
    }
}
