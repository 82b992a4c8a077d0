/*
 * Holds a single emitter id string, created through setters or through the nested Builder, whose
 * build() makes a fresh instance and copies the id in via populate. Equality and hashing depend
 * only on that id, so two requests with the same id, or both with null, are equal and hash alike.
 */
package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.Objects;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class DeleteEmitterProxyRequest {
    /**
     * Computed once when the class loads; as a fixed first array element it shifts every hash of
     * this type by the same constant, so equal objects still get equal hashes.
     */
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.DeleteEmitterProxyRequest");

    private String emitterId;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int hashCode() {
        return internalHashCodeCompute(classNameHashCode, getEmitterId());
    }

    private static int internalHashCodeCompute(Object... objects) {
        return Arrays.hashCode(objects);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DeleteEmitterProxyRequest)) {
            return false;
        }
        DeleteEmitterProxyRequest that = (DeleteEmitterProxyRequest) other;
        return Objects.equals(getEmitterId(), that.getEmitterId());
    }
    
    public static class Builder {
        protected String emitterId;


        public Builder withEmitterId(String emitterId) {
            this.emitterId = emitterId;
            return this;
        }

        protected void populate(DeleteEmitterProxyRequest input) {
            input.setEmitterId(this.emitterId);
        }

        public DeleteEmitterProxyRequest build() {
            DeleteEmitterProxyRequest input = new DeleteEmitterProxyRequest();
            populate(input);
            return input;
        }
    }
}
