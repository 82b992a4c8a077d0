/*
 * Response for input-shortcut names: an int status code, a List of LocalizedInputShortcutName
 * under data, and a message, with no error qualifier field. Builder stages the three values, and
 * build() copies them into a new instance. Equals and hashCode cover exactly these three fields.
 */
package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
public class GetInputShortcutNamesProxyResponse {
    // Mixed into the hash so that different classes with equal fields hash differently.
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.GetInputShortcutNamesProxyResponse");

    public static Builder builder() { return new Builder(); }

    private @Getter @Setter int statusCode;
    private @Getter @Setter List<LocalizedInputShortcutName> data;
    private @Getter @Setter String message;

    @Override
    public int hashCode() {
        // With status 404, null data and null message, the fold runs 1, then 31+c, then
        // 31*(31+c)+404. Two more multiplications by 31 follow, each adding 0, all in wrapping int
        // arithmetic.
        return internalHashCodeCompute(classNameHashCode, getStatusCode(), getData(), getMessage());
    }

    private static int internalHashCodeCompute(Object... objects) {
        return Arrays.hashCode(objects);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GetInputShortcutNamesProxyResponse)) {
            return false;
        }
        GetInputShortcutNamesProxyResponse other = (GetInputShortcutNamesProxyResponse) o;
        // Lists compare element by element in order, so the same names in a different order give
        // unequal responses.
        return getStatusCode() == other.getStatusCode()
                && Objects.equals(getData(), other.getData())
                && Objects.equals(getMessage(), other.getMessage());
    }

    public static class Builder {
        
        protected int statusCode;
        protected List<LocalizedInputShortcutName> data;
        protected String message;

        public Builder withStatusCode(int statusCode) {
            this.statusCode = statusCode;
            return this;
        }
    
        public Builder withData(List<LocalizedInputShortcutName> data) {
            this.data = data;
            return this;
        }
    
        public Builder withMessage(String message) {
            this.message = message;
            return this;
        }
    
        /**
         * The list is passed on by reference, so the built response and the builder share it until
         * the builder is given another list.
         */
        protected void populate(GetInputShortcutNamesProxyResponse o) {
            o.setStatusCode(statusCode);
            o.setData(data);
            o.setMessage(message);
        }

        public GetInputShortcutNamesProxyResponse build() {
            GetInputShortcutNamesProxyResponse o = new GetInputShortcutNamesProxyResponse();
            populate(o);
            return o;
        }
    }
}
