/*
 * Payload for a providers lookup, holding a zip string and a three-state Boolean flag for
 * all-country lineups. Builder fills both through populate, and equals and hashCode read both.
 */
package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.Objects;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
public class GetProvidersPayload {
    // Mixed into the hash so that different classes with equal fields hash differently.
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.GetProvidersPayload");

    public static Builder builder() { return new Builder(); }
    
    private @Getter @Setter String zip;
    private @Setter Boolean allCountryLineups;

    /**
     * Returns the wrapper as is, which may be null. Unboxing it into a boolean at a call site
     * would throw NullPointerException when the flag is unset.
     */
    public Boolean isAllCountryLineups() {
        return allCountryLineups;
    }

    @Override
    public int hashCode() {
        return internalHashCodeCompute(classNameHashCode, getZip(), isAllCountryLineups());
    }

    private static int internalHashCodeCompute(Object... objects) {
        return Arrays.hashCode(objects);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GetProvidersPayload)) {
            return false;
        }
        GetProvidersPayload other = (GetProvidersPayload) o;
        // A null flag equals only another null flag, so an unset value and false are distinct.
        return Objects.equals(getZip(), other.getZip())
                && Objects.equals(isAllCountryLineups(), other.isAllCountryLineups());
    }

    public static class Builder {
        
        protected String zip;
        protected Boolean allCountryLineups;

        public Builder withZip(String zip) {
            this.zip = zip;
            return this;
        }
    
        public Builder withAllCountryLineups(Boolean allCountryLineups) {
            this.allCountryLineups = allCountryLineups;
            return this;
        }

        protected void populate(GetProvidersPayload o) {
            o.setZip(zip);
            o.setAllCountryLineups(allCountryLineups);
        }

        public GetProvidersPayload build() {
            GetProvidersPayload o = new GetProvidersPayload();
            populate(o);
            return o;
        }
    }
}
