/*
 * Wraps one UserDataUpdates value, and its equality, hashing and text form defer to that value's
 * own equals, hashCode and toString. The fluent builder stores the reference it is given, and
 * build() places that reference into a new instance through the setter.
 */
package com.amazon.p11.spy.ir.proxy;

import com.amazon.devicecontrol.UserDataUpdates;

import java.util.Arrays;
import java.util.Objects;

public class StoreIntermediateUserDataRequest {

    /**
     * Seed equal to 31 plus the hashCode of the class-name string.
     */
    private static final int classNameHashCode = internalHashCodeCompute(
        "com.amazon.p11.spy.ir.proxy.StoreIntermediateUserDataRequest"
    );

    private UserDataUpdates userDataUpdates;

    public static StoreIntermediateUserDataRequest.Builder builder() {
        return new StoreIntermediateUserDataRequest.Builder();
    }

    public UserDataUpdates getUserDataUpdates() {
        return userDataUpdates;
    }

    public void setUserDataUpdates(UserDataUpdates userDataUpdates) {
        this.userDataUpdates = userDataUpdates;
    }

    @Override
    public int hashCode() {
        // Elements are [c, userDataUpdates]. A null value contributes 0, giving 31*(31 + c);
        // otherwise the value's own hashCode is added.
        return internalHashCodeCompute(classNameHashCode, getUserDataUpdates());
    }

    private static int internalHashCodeCompute(Object... values) {
        return Arrays.hashCode(values);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof StoreIntermediateUserDataRequest)) {
            return false;
        }
        StoreIntermediateUserDataRequest other = (StoreIntermediateUserDataRequest)obj;
        // Two requests match when both hold null or when UserDataUpdates.equals reports a match.
        return Objects.equals(getUserDataUpdates(), other.getUserDataUpdates());
    }

    @Override
    public String toString() {
        // The wrapped value prints through its own toString, or as null.
        return "StoreIntermediateUserDataRequest(userDataUpdates=" + userDataUpdates + ")";
    }

    public static class Builder {

        protected UserDataUpdates userDataUpdates;

        public Builder withUserDataUpdates(UserDataUpdates userDataUpdates) {
            this.userDataUpdates = userDataUpdates;
            return this;
        }

        protected void populate(StoreIntermediateUserDataRequest obj) {
            obj.setUserDataUpdates(userDataUpdates);
        }

        /**
         * userDataUpdates stays null if withUserDataUpdates was never called.
         */
        public StoreIntermediateUserDataRequest build() {
            StoreIntermediateUserDataRequest obj = new StoreIntermediateUserDataRequest();
            populate(obj);
            return obj;
        }
    }
}
