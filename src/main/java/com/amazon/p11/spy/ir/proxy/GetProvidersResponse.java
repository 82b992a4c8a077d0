/*
 * Response body of a provider lookup, holding an int status code, a list of MSO and a message.
 * Lombok adds getters, setters and toString, and the hand-written equals and hashCode cover the
 * same three fields so that they agree.
 */
package com.amazon.p11.spy.ir.proxy;

import com.amazon.p11.spy.ir.MSO;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Status, list of MSO and message.
 */
@ToString
public class GetProvidersResponse {
    // Mixed into the hash so that different classes with equal fields hash differently.
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.GetProvidersResponse");

    private @Getter @Setter int statusCode;
    private @Getter @Setter List<MSO> data;
    private @Getter @Setter String message;

    @Override
    public int hashCode() {
        // The status code is boxed, and a null data list or message adds 0 to the hash.
        return internalHashCodeCompute(classNameHashCode, getStatusCode(), getData(), getMessage());
    }

    private static int internalHashCodeCompute(Object... objects) {
        return Arrays.hashCode(objects);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GetProvidersResponse)) {
            return false;
        }
        GetProvidersResponse other = (GetProvidersResponse) o;
        // The status code compares by value and the list by List.equals, which needs the same MSOs
        // in the same order.
        return getStatusCode() == other.getStatusCode()
                && Objects.equals(getData(), other.getData())
                && Objects.equals(getMessage(), other.getMessage());
    }
}
