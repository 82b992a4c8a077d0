/*
 * Wraps a single UserData value with a Builder and bases equals and hashCode on that value alone,
 * so its behaviour follows UserData's own equals and hashCode.
 */
package com.amazon.p11.spy.ir.proxy;

import com.amazon.devicecontrol.UserData;

import java.util.Arrays;
import java.util.Objects;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
public class GetIntermediateUserDataResponse {
    // Mixed into the hash so that different classes with equal fields hash differently.
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.GetIntermediateUserDataResponse");

    public static Builder builder() { return new Builder(); }

    private @Getter @Setter UserData userData;

    @Override
    public int hashCode() {
        // A null UserData contributes 0, so every such response yields the same hash, 31*(31+c)
        // with c the class hash.
        return internalHashCodeCompute(classNameHashCode, getUserData());
    }

    private static int internalHashCodeCompute(Object... objects) {
        return Arrays.hashCode(objects);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GetIntermediateUserDataResponse)) {
            return false;
        }
        GetIntermediateUserDataResponse other = (GetIntermediateUserDataResponse) o;
        // Two responses holding null both compare equal; instanceof rejects null and other types.
        return Objects.equals(getUserData(), other.getUserData());
    }

    public static class Builder {
        
        protected UserData userData;

        public Builder withUserData(UserData userData) {
            this.userData = userData;
            return this;
        }

        /**
         * Assigns the builder's reference, so the response holds the same UserData object rather
         * than a copy.
         */
        protected void populate(GetIntermediateUserDataResponse o) {
            o.setUserData(userData);
        }

        public GetIntermediateUserDataResponse build() {
            GetIntermediateUserDataResponse o = new GetIntermediateUserDataResponse();
            populate(o);
            return o;
        }
    }
}
