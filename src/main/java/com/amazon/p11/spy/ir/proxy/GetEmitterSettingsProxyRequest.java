/*
 * Request naming one emitter by its String id, with a Builder for construction and equals and
 * hashCode that depend on that id alone.
 */
package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.Objects;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
public class GetEmitterSettingsProxyRequest {
    // Mixed into the hash so that different classes with equal fields hash differently.
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.GetEmitterSettingsProxyRequest");

    public static Builder builder() { return new Builder(); }

    /**
     * May be null: nothing here checks it, and a null id hashes as 0.
     */
    private @Getter @Setter String emitterId;

    @Override
    public int hashCode() {
        return internalHashCodeCompute(classNameHashCode, getEmitterId());
    }

    private static int internalHashCodeCompute(Object... objects) {
        return Arrays.hashCode(objects);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GetEmitterSettingsProxyRequest)) {
            return false;
        }
        GetEmitterSettingsProxyRequest other = (GetEmitterSettingsProxyRequest) o;
        // Objects.equals lets two requests with null ids compare equal. Ids are compared exactly,
        // so any difference in case or whitespace makes requests unequal.
        return Objects.equals(getEmitterId(), other.getEmitterId());
    }

    public static class Builder {
        
        protected String emitterId;

        public Builder withEmitterId(String emitterId) {
            this.emitterId = emitterId;
            return this;
        }

        /**
         * Copies the staged id by reference. Calling populate on an existing request overwrites
         * its id, including with null.
         */
        protected void populate(GetEmitterSettingsProxyRequest o) {
            o.setEmitterId(emitterId);
        }

        public GetEmitterSettingsProxyRequest build() {
            GetEmitterSettingsProxyRequest o = new GetEmitterSettingsProxyRequest();
            populate(o);
            return o;
        }
    }
}
