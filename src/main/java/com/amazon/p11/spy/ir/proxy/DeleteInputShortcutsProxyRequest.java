/*
 * Pairs an emitter id with a DeleteInputShortcutsProxyPayload, built through setters or through
 * the nested Builder's chained with* calls. equals and hashCode reach into the payload's own
 * equals and hashCode, so two requests match only when their ids match and their payloads'
 * shortcut lists and settings versions match too. build() returns a new instance each time, but
 * the payload object is shared by reference between the builder, the caller and the built request.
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
public class DeleteInputShortcutsProxyRequest {
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.DeleteInputShortcutsProxyRequest");

    private String emitterId;

    private DeleteInputShortcutsProxyPayload payload;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int hashCode() {
        // A null id or null payload hashes as 0 inside the array, so a request without a payload
        // can still be hashed.
        return internalHashCodeCompute(classNameHashCode, getEmitterId(), getPayload());
    }

    private static int internalHashCodeCompute(Object... objects) {
        return Arrays.hashCode(objects);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DeleteInputShortcutsProxyRequest)) {
            return false;
        }
        DeleteInputShortcutsProxyRequest that = (DeleteInputShortcutsProxyRequest) other;
        return Objects.equals(getEmitterId(), that.getEmitterId())
                && Objects.equals(getPayload(), that.getPayload());
    }
    
    public static class Builder {
        protected String emitterId;
        protected DeleteInputShortcutsProxyPayload payload;


        public Builder withEmitterId(String emitterId) {
            this.emitterId = emitterId;
            return this;
        }

        public Builder withPayload(DeleteInputShortcutsProxyPayload payload) {
            this.payload = payload;
            return this;
        }

        protected void populate(DeleteInputShortcutsProxyRequest input) {
            input.setEmitterId(this.emitterId);
            input.setPayload(this.payload);
        }

        public DeleteInputShortcutsProxyRequest build() {
            DeleteInputShortcutsProxyRequest input = new DeleteInputShortcutsProxyRequest();
            populate(input);
            return input;
        }
    }   
}
