/*
 * Pairs a perceived role name with a display name as a mutable value object with value-based
 * equals, hashCode and toString. Instances come from the setters or from Builder, whose build
 * makes a new object and copies both strings in through the setters.
 */
package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.Objects;

public class LocalizedInputShortcutName {

	/**
	 * Type seed for the hash, equal to 31 plus the hash of the class name string.
	 */
	private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.LocalizedInputShortcutName");

    public static Builder builder() {
        return new Builder();
    }

    private String perceivedRoleName;
    private String displayName;

    public String getPerceivedRoleName() {
        return perceivedRoleName;
    }

    public void setPerceivedRoleName(String perceivedRoleName) {
        this.perceivedRoleName = perceivedRoleName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

	@Override
	public int hashCode() {
		// Arrays.hashCode over the seed, the role name and the display name. When both names are
		// null and the seed is s, the result is (31 + s) * 961, since each null adds 0 after a
		// multiply by 31.
		return internalHashCodeCompute(classNameHashCode, getPerceivedRoleName(), getDisplayName());
	}

	private static int internalHashCodeCompute(Object ...objs) {
		return Arrays.hashCode(objs);
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof LocalizedInputShortcutName)) return false;
		LocalizedInputShortcutName that = (LocalizedInputShortcutName) obj;
		// Both strings must match by Objects.equals, so null equals only null and the comparison
		// is case-sensitive.
		return (Objects.equals(getPerceivedRoleName(), that.getPerceivedRoleName()) && Objects.equals(getDisplayName(), that.getDisplayName()));
	}

	@Override
	public String toString() {
		return "LocalizedInputShortcutName(perceivedRoleName=" + perceivedRoleName + ", displayName=" + displayName + ")";
	}

    public static class Builder {
        protected String perceivedRoleName;
        protected String displayName;

        public Builder withPerceivedRoleName(String perceivedRoleName) {
            this.perceivedRoleName = perceivedRoleName;
            return this;
        }

        public Builder withDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        /**
         * Copies both values, nulls included, so a value left unset in the builder clears the
         * target's field.
         */
        protected void populate(LocalizedInputShortcutName obj) {
            obj.setPerceivedRoleName(perceivedRoleName);
            obj.setDisplayName(displayName);
        }

       public LocalizedInputShortcutName build() {
            LocalizedInputShortcutName obj = new LocalizedInputShortcutName();
            populate(obj);
            return obj;
        }
    }
}
