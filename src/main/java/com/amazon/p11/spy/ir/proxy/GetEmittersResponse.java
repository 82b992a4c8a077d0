/*
 * Response listing emitters: an int status code, a List of Emitter under data, and a message and
 * error qualifier. Builder collects the values, and build() creates a new response and fills it
 * through populate. Equality and hash both cover all four fields. For the list they defer to the
 * List's own equals and hashCode, which depend on the elements and their order.
 */
package com.amazon.p11.spy.ir.proxy;

import com.amazon.p11.spy.userdata.Emitter;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
public class GetEmittersResponse {
    // Mixed into the hash so that different classes with equal fields hash differently.
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.GetEmittersResponse");

    public static Builder builder() { return new Builder(); }

    private @Getter @Setter int statusCode;
    /**
     * The list reference is stored as given, so later changes to the caller's list show up in this
     * response and in its hash code.
     */
    private @Getter @Setter List<Emitter> data;
    private @Getter @Setter String message;
    private @Getter @Setter String errorQualifier;

    @Override
    public int hashCode() {
        return internalHashCodeCompute(classNameHashCode, getStatusCode(), getData(), getMessage(), getErrorQualifier());
    }

    private static int internalHashCodeCompute(Object... objects) {
        return Arrays.hashCode(objects);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GetEmittersResponse)) {
            return false;
        }
        GetEmittersResponse other = (GetEmittersResponse) o;
        // An empty list and a null list are not equal here, since Objects.equals matches null only
        // with null.
        return getStatusCode() == other.getStatusCode()
                && Objects.equals(getData(), other.getData())
                && Objects.equals(getMessage(), other.getMessage())
                && Objects.equals(getErrorQualifier(), other.getErrorQualifier());
    }

    public static class Builder {
        
        protected int statusCode;
        protected List<Emitter> data;
        protected String message;
        protected String errorQualifier;

        public Builder withStatusCode(int statusCode) {
            this.statusCode = statusCode;
            return this;
        }
    
        /**
         * Null is accepted and stays null after build(); nothing replaces it with an empty list.
         */
        public Builder withData(List<Emitter> data) {
            this.data = data;
            return this;
        }
    
        public Builder withMessage(String message) {
            this.message = message;
            return this;
        }
    
        public Builder withErrorQualifier(String errorQualifier) {
            this.errorQualifier = errorQualifier;
            return this;
        }
    
        protected void populate(GetEmittersResponse o) {
            o.setStatusCode(statusCode);
            o.setData(data);
            o.setMessage(message);
            o.setErrorQualifier(errorQualifier);
        }

        public GetEmittersResponse build() {
            GetEmittersResponse o = new GetEmittersResponse();
            populate(o);
            return o;
        }
    }
}
