/*
 * Carries the result of deleting input shortcuts: an int status code, an EmitterSettings object as
 * data, and message and error-qualifier strings. The nested Builder gathers values in any order
 * through chained with* calls, and build() creates a new response and copies all four fields in
 * through populate. Fields never set come out as 0 or null. equals and hashCode cover the same
 * four fields, with data compared and hashed through EmitterSettings' own methods.
 */
package com.amazon.p11.spy.ir.proxy;

import com.amazon.p11.spy.userdata.EmitterSettings;

import java.util.Arrays;
import java.util.Objects;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class DeleteInputShortcutsProxyResponse {
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.DeleteInputShortcutsProxyResponse");

    private int statusCode;
    private EmitterSettings data;
    private String message;
    private String errorQualifier;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int hashCode() {
        // classNameHashCode goes first, so the array has five elements; when every other field is
        // null or 0, the hash depends only on that constant and the boxed status code.
        return internalHashCodeCompute(classNameHashCode, getStatusCode(), getData(), getMessage(), getErrorQualifier());
    }

    private static int internalHashCodeCompute(Object... objects) {
        return Arrays.hashCode(objects);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DeleteInputShortcutsProxyResponse)) {
            return false;
        }
        DeleteInputShortcutsProxyResponse that = (DeleteInputShortcutsProxyResponse) other;
        return Objects.equals(getStatusCode(), that.getStatusCode())
                && Objects.equals(getData(), that.getData())
                && Objects.equals(getMessage(), that.getMessage())
                && Objects.equals(getErrorQualifier(), that.getErrorQualifier());
    }

    public static class Builder {
        protected int statusCode;
        protected EmitterSettings data;
        protected String message;
        protected String errorQualifier;


        public Builder withStatusCode(int statusCode) {
            this.statusCode = statusCode;
            return this;
        }

        public Builder withData(EmitterSettings data) {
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

        /**
         * Copies the fields one by one through the Lombok setters; being protected, it can also be
         * called from a subclass of Builder.
         */
        protected void populate(DeleteInputShortcutsProxyResponse output) {
            output.setStatusCode(this.statusCode);
            output.setData(this.data);
            output.setMessage(this.message);
            output.setErrorQualifier(this.errorQualifier);
        }

        public DeleteInputShortcutsProxyResponse build() {
            DeleteInputShortcutsProxyResponse output = new DeleteInputShortcutsProxyResponse();
            populate(output);
            return output;
        }
    }
}
