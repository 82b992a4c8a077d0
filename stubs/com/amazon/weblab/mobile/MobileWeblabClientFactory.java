// Stand-in for the A/B-test service: treatments are assigned by the host (per weblab); an unassigned weblab gets its default, else control "C"; triggers are kept for printing.
package com.amazon.weblab.mobile;

import android.content.Context;

import com.amazon.weblab.mobile.settings.MobileWeblabClientAttributes;
import com.amazon.weblab.mobile.settings.MobileWeblabRuntimeConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MobileWeblabClientFactory {
    static final String CONTROL = "C";

    private static final Map<String, String> ASSIGNED = new ConcurrentHashMap<>();
    private static final List<String> TRIGGERS = Collections.synchronizedList(new ArrayList<>());

    private MobileWeblabClientFactory() {
    }

    public static IMobileWeblabClient createMobileWeblabClient(MobileWeblabClientAttributes attributes,
                                                               MobileWeblabRuntimeConfiguration configuration,
                                                               String sessionId, String marketplaceId,
                                                               String directedId, Context context) {
        final Map<String, String> defaults = attributes.getWeblabs();
        return weblabName -> new IMobileWeblab() {
            @Override
            public String getTreatmentAssignment() {
                String assigned = ASSIGNED.get(weblabName);
                if (assigned != null) {
                    return assigned;
                }
                String byDefault = defaults.get(weblabName);
                return byDefault != null ? byDefault : CONTROL;
            }

            @Override
            public IMobileWeblabTreatmentAndTriggerResult getTreatmentAndRecordTrigger() {
                final String treatment = getTreatmentAssignment();
                TRIGGERS.add(weblabName + "=" + treatment + " session=" + sessionId
                        + " marketplace=" + marketplaceId + " customer=" + directedId);
                return () -> treatment;
            }
        };
    }

    /** The service side: assigns a treatment to a weblab (null: back to the default). */
    public static void assignTreatment(String weblabName, String treatment) {
        if (treatment == null) {
            ASSIGNED.remove(weblabName);
        } else {
            ASSIGNED.put(weblabName, treatment);
        }
    }

    /** The triggers recorded so far, one line each. */
    public static List<String> recordedTriggers() {
        synchronized (TRIGGERS) {
            return new ArrayList<>(TRIGGERS);
        }
    }
}
