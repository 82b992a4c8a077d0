/*
 * Carries the outcome of an emitter delete: an int status code plus data, message and
 * error-qualifier strings. The nested Builder collects values through chained with* calls, and
 * build() creates a new object and copies all four fields in via populate, so fields never set
 * stay at 0 or null. equals and hashCode both cover all four fields, which keeps the two
 * consistent.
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
public class DeleteEmitterProxyResponse {
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.DeleteEmitterProxyResponse");

    private int statusCode;
    private String data;
    private String message;
    private String errorQualifier;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int hashCode() {
        // The int status code is boxed into the varargs array; Arrays.hashCode folds each element
        // in order, and a null string contributes 0 rather than throwing.
        return internalHashCodeCompute(classNameHashCode, getStatusCode(), getData(), getMessage(), getErrorQualifier());
    }

    private static int internalHashCodeCompute(Object... objects) {
        return Arrays.hashCode(objects);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DeleteEmitterProxyResponse)) {
            return false;
        }
        DeleteEmitterProxyResponse that = (DeleteEmitterProxyResponse) other;
        // Objects.equals on the boxed ints compares values, so a status code of 200 on both sides
        // matches.
        return Objects.equals(getStatusCode(), that.getStatusCode())
                && Objects.equals(getData(), that.getData())
                && Objects.equals(getMessage(), that.getMessage())
                && Objects.equals(getErrorQualifier(), that.getErrorQualifier());
    }

    public static class Builder {
        /**
         * Stays 0 if withStatusCode is never called, and that 0 is copied into the built response.
         */
        protected int statusCode;
        protected String data;
        protected String message;
        protected String errorQualifier;


        public Builder withStatusCode(int statusCode) {
            this.statusCode = statusCode;
            return this;
        }

        public Builder withData(String data) {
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

        protected void populate(DeleteEmitterProxyResponse output) {
            output.setStatusCode(this.statusCode);
            output.setData(this.data);
            output.setMessage(this.message);
            output.setErrorQualifier(this.errorQualifier);
        }

        public DeleteEmitterProxyResponse build() {
            DeleteEmitterProxyResponse output = new DeleteEmitterProxyResponse();
            populate(output);
            return output;
        }
    }
}
