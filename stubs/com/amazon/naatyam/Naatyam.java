// Stand-in for the partner/device-profile policy library: the partner id and policy the device (host) provisions.
package com.amazon.naatyam;

import android.content.Context;

import java.util.Map;

public class Naatyam {
    private static final Naatyam INSTANCE = new Naatyam();

    private volatile String partnerId;
    private volatile Policy policy;

    private Naatyam() {
    }

    public static Naatyam getInstance(Context context) {
        return INSTANCE;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public Policy getPolicy() throws PartnerManagementPolicyException {
        Policy current = policy;
        if (current == null) {
            throw new PartnerManagementPolicyException("No policy provisioned for partner " + partnerId);
        }
        return current;
    }

    /** The device side: provisions the partner and its policy (null key-values: none). */
    public void provision(String partnerId, Map<String, ?> keyValues) {
        this.partnerId = partnerId;
        this.policy = keyValues == null ? null : new Policy(keyValues);
    }
}
