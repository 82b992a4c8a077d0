/*
 * Wraps a single emitter id string as a mutable request with value-based equals, hashCode and
 * toString. Builder stores the id, and build copies it into a new request through the setter.
 */
package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.Objects;

public class PutAgentEmitterPairingProxyRequest {

	private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.PutAgentEmitterPairingProxyRequest");

    public static Builder builder() {
        return new Builder();
    }

    private String emitterId;

    public String getEmitterId() {
        return emitterId;
    }

    public void setEmitterId(String emitterId) {
        this.emitterId = emitterId;
    }

	@Override
	public int hashCode() {
		// Arrays.hashCode over the seed and the id gives (31 + s) * 31 + id.hashCode(), or plus 0
		// when the id is null, where s is the class seed.
		return internalHashCodeCompute(classNameHashCode, getEmitterId());
	}

	private static int internalHashCodeCompute(Object ...objs) {
		return Arrays.hashCode(objs);
	}

	@Override
	public boolean equals(Object obj) {
		// A null argument or another type gives false; otherwise the ids must match exactly, with
		// null equal only to null.
		if (!(obj instanceof PutAgentEmitterPairingProxyRequest)) return false;
		PutAgentEmitterPairingProxyRequest that = (PutAgentEmitterPairingProxyRequest) obj;
		return (Objects.equals(getEmitterId(), that.getEmitterId()));
	}

	@Override
	public String toString() {
		return "PutAgentEmitterPairingProxyRequest(emitterId=" + emitterId + ")";
	}

    public static class Builder {
        protected String emitterId;

        public Builder withEmitterId(String emitterId) {
            this.emitterId = emitterId;
            return this;
        }

        protected void populate(PutAgentEmitterPairingProxyRequest obj) {
            obj.setEmitterId(emitterId);
        }

       public PutAgentEmitterPairingProxyRequest build() {
            PutAgentEmitterPairingProxyRequest obj = new PutAgentEmitterPairingProxyRequest();
            populate(obj);
            return obj;
        }
    }
}
