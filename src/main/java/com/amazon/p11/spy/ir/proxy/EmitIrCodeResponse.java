package com.amazon.p11.spy.ir.proxy;

import lombok.Getter;
import lombok.Setter;

import java.util.Arrays;
import java.util.Objects;

/**
 * statusCode is a primitive int, so unlike the three String fields it is never null. It reads 0
 * until it is set.
 */
public class EmitIrCodeResponse {
    @Getter
    @Setter
    private int statusCode;

    @Getter
    @Setter
    private String data;

    @Getter
    @Setter
    private String message;

    @Getter
    @Setter
    private String errorQualifier;

    private static final int classNameHashCode
            = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.EmitIrCodeResponse");

    public EmitIrCodeResponse() {
    }

    /**
     * Creates a new `Builder` instance.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int hashCode() {
        // The int status code is boxed to Integer here, and Integer's hash is its value. For
        // example, a status of 200 contributes 200 at its position.
        return internalHashCodeCompute(
                classNameHashCode,
                getStatusCode(),
                getData(),
                getMessage(),
                getErrorQualifier()
        );
    }
    
    private static int internalHashCodeCompute(Object... objects) {
        return Arrays.hashCode(objects);
    }

    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof EmitIrCodeResponse)) {
            return false;
        }
        final EmitIrCodeResponse other = (EmitIrCodeResponse) o;
        // Both status codes are autoboxed. Integer.equals compares values, so this behaves like ==
        // on the two ints.
        return Objects.equals(getStatusCode(), other.getStatusCode())
                && Objects.equals(getData(), other.getData())
                && Objects.equals(getMessage(), other.getMessage())
                && Objects.equals(getErrorQualifier(), other.getErrorQualifier());
    }

    @Override
    public String toString() {
        // All four fields are printed. A null data, message or errorQualifier shows as "null".
        return "EmitIrCodeResponse"
                + "(statusCode=" + statusCode
                + ", data=" + data
                + ", message=" + message
                + ", errorQualifier=" + errorQualifier + ")";
    }

    /**
     * Fluent builder for {@link EmitIrCodeResponse}.
     */
    public static class Builder {
        /**
         * Defaults to 0 when withStatusCode is never called, and populate copies that 0 into the
         * response.
         */
        protected int statusCode;
        protected String data;
        protected String message;
        protected String errorQualifier;

        /**
         * Sets the value to be returned by {@link EmitIrCodeResponse#getStatusCode()}.
         *
         * @param statusCode
         *     The statusCode.
         *
         * @return
         *     This builder instance.
         */
        public Builder withStatusCode(final int statusCode) {
            this.statusCode = statusCode;
            return this;
        }

        /**
         * Sets the value to be returned by {@link EmitIrCodeResponse#getData()}.
         *
         * @param data
         *     The data.
         *
         * @return
         *     This builder instance.
         */
        public Builder withData(final String data) {
            this.data = data;
            return this;
        }

        /**
         * Sets the value to be returned by {@link EmitIrCodeResponse#getMessage()}.
         *
         * @param message
         *     The message.
         *
         * @return
         *     This builder instance.
         */
        public Builder withMessage(final String message) {
            this.message = message;
            return this;
        }

        /**
         * Sets the value to be returned by {@link EmitIrCodeResponse#getErrorQualifier()}.
         *
         * @param errorQualifier
         *     The errorQualifier.
         *
         * @return
         *     This builder instance.
         */
        public Builder withErrorQualifier(final String errorQualifier) {
            this.errorQualifier = errorQualifier;
            return this;
        }

        /**
         * Populates all of the fields on the supplied {@link EmitIrCodeResponse} instance
         * using respective field values populated on this {@code Builder}.
         *
         * @param instance the instance to populate.
         * @see #build()
         */
        protected void populate(final EmitIrCodeResponse instance) {
            // Copies every field, including the default 0 status, so a built response never keeps
            // values from an earlier build.
            instance.setStatusCode(this.statusCode);
            instance.setData(this.data);
            instance.setMessage(this.message);
            instance.setErrorQualifier(this.errorQualifier);
        }

        /**
         * Create a new {@link EmitIrCodeResponse} instance using field values
         * populated on this {@code Builder}.
         *
         * @return a new instance of {@link EmitIrCodeResponse}.
         */
        public EmitIrCodeResponse build() {
            final EmitIrCodeResponse result = new EmitIrCodeResponse();
            this.populate(result);
            return result;
        }
    }
}
