/*
 * Extends Brand with a featured flag and four lists, and chains each value method to the parent.
 * The hash starts from Brand's hash, equality first requires Brand's equality, and the text embeds
 * Brand's text. As in the parent, nothing in the class assigns its fields.
 */
package com.amazon.p11.spy.ir;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class BrandWithIds extends Brand {
    private Boolean featured;
    private List<String> edidVendorIds;
    private List<Integer> cecVendorIds;
    private List<Object> featuredDeviceTypes;
    private List<Object> marketplaces;

    /**
     * Hides Brand's private seed with one built from this class name, so the subclass hash mixes a
     * second seed on top of the hash Brand already computed.
     */
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.BrandWithIds");

    public Boolean isFeatured() {
        return featured;
    }

    public List<String> getEdidVendorIds() {
        return edidVendorIds;
    }

    public List<Integer> getCecVendorIds() {
        return cecVendorIds;
    }

    public List<Object> getFeaturedDeviceTypes() {
        return featuredDeviceTypes;
    }

    public List<Object> getMarketplaces() {
        return marketplaces;
    }

    @Override
    public int hashCode() {
        // The lists hash through List.hashCode, which depends on element order, so the same ids in
        // a different order give a different hash and fail equals.
        return internalHashCodeCompute(super.hashCode(), classNameHashCode, isFeatured(), getEdidVendorIds(), getCecVendorIds(), getFeaturedDeviceTypes(), getMarketplaces());
    }

    @SuppressWarnings({
            "PMD.UseVarargs",
    })
    private static int internalHashCodeCompute(Object... objects) {
        return Arrays.hashCode(objects);
    }

    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof BrandWithIds)) {
            return false;
        }
        final BrandWithIds objCast = (BrandWithIds) o;
        // o is passed on unchanged; having passed the BrandWithIds test it also passes Brand's
        // instanceof test, so only the base fields decide that first step.
        return (super.equals(o))
               && (Objects.equals(this.isFeatured(), objCast.isFeatured()))
               && (Objects.equals(this.getEdidVendorIds(), objCast.getEdidVendorIds()))
               && (Objects.equals(this.getCecVendorIds(), objCast.getCecVendorIds()))
               && (Objects.equals(this.getFeaturedDeviceTypes(), objCast.getFeaturedDeviceTypes()))
               && (Objects.equals(this.getMarketplaces(), objCast.getMarketplaces()));
    }

    @Override
    public String toString() {
        return "BrandWithIds(super=" + super.toString() + ", , , , , featured=" + this.isFeatured() + ", edidVendorIds=" + this.getEdidVendorIds() + ", cecVendorIds=" + this.getCecVendorIds() + ", featuredDeviceTypes=" + this.getFeaturedDeviceTypes() + ", marketplaces=" + this.getMarketplaces() + ")";
    }
}
