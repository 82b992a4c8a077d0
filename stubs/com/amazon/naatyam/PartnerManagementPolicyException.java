// Stand-in for the partner policy library's failure: no policy is available.
package com.amazon.naatyam;

public class PartnerManagementPolicyException extends Exception {
    public PartnerManagementPolicyException(String message) {
        super(message);
    }
}
