/*
 * Wraps one UserData value, and its equality, hashing and text form defer to UserData's own
 * equals, hashCode and toString. The fluent builder keeps the reference it receives, and build()
 * sets it on a new instance.
 */
package com.amazon.p11.spy.ir.proxy;

import com.amazon.devicecontrol.UserData;

import java.util.Arrays;
import java.util.Objects;

public class StoreIntermediateUserDataResponse {

    /**
     * Seed equal to 31 plus the hashCode of the class-name string.
     */
    private static final int classNameHashCode = internalHashCodeCompute(
        "com.amazon.p11.spy.ir.proxy.StoreIntermediateUserDataResponse"
    );

    private UserData userData;

    public static StoreIntermediateUserDataResponse.Builder builder() {
        return new StoreIntermediateUserDataResponse.Builder();
    }

    public UserData getUserData() {
        return userData;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
    }

    @Override
    public int hashCode() {
        // A null userData contributes 0, giving 31*(31 + c), where c is the seed.
        return internalHashCodeCompute(classNameHashCode, getUserData());
    }

    private static int internalHashCodeCompute(Object... values) {
        return Arrays.hashCode(values);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof StoreIntermediateUserDataResponse)) {
            return false;
        }
        StoreIntermediateUserDataResponse other = (StoreIntermediateUserDataResponse)obj;
        // Both null counts as equal; otherwise UserData.equals decides.
        return Objects.equals(getUserData(), other.getUserData());
    }

    @Override
    public String toString() {
        return "StoreIntermediateUserDataResponse(userData=" + userData + ")";
    }

    public static class Builder {

        protected UserData userData;

        public Builder withUserData(UserData userData) {
            this.userData = userData;
            return this;
        }

        protected void populate(StoreIntermediateUserDataResponse obj) {
            obj.setUserData(userData);
        }

        /**
         * A new instance per call; userData is null unless withUserData was called.
         */
        public StoreIntermediateUserDataResponse build() {
            StoreIntermediateUserDataResponse obj = new StoreIntermediateUserDataResponse();
            populate(obj);
            return obj;
        }
    }
}
