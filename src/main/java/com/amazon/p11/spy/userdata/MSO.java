/*
 * Value object with an id and name, shaped like Lineup: mutable through setters or assembled by
 * the nested Builder, and compared and hashed by both fields.
 */
package com.amazon.p11.spy.userdata;

import java.util.Arrays;
import java.util.Objects;

import lombok.NoArgsConstructor;

@NoArgsConstructor
public class MSO {
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.userdata.MSO");
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int hashCode() {
        return internalHashCodeCompute(classNameHashCode, getId(), getName());
    }

    private static int internalHashCodeCompute(Object... values) {
        return Arrays.hashCode(values);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MSO)) {
            return false;
        }
        MSO other = (MSO) o;
        // Both fields go through Objects.equals, so an MSO with a null id equals another only if
        // that id is null too.
        return Objects.equals(getId(), other.getId()) && Objects.equals(getName(), other.getName());
    }

    @Override
    public String toString() {
        return "MSO(id=" + id + ", name=" + name + ")";
    }

    /**
     * Holds pending values until build, which makes a new MSO and copies them in through populate;
     * the builder is not reset, so later builds repeat earlier values unless they are overwritten.
     */
    @NoArgsConstructor
    public static class Builder {
        protected String id;
        protected String name;

        public Builder withId(String id) {
            this.id = id;
            return this;
        }

        public Builder withName(String name) {
            this.name = name;
            return this;
        }

        /**
         * Uses the public setters, so a builder subclass can override this and set further state
         * after calling super.
         */
        protected void populate(MSO instance) {
            instance.setId(this.id);
            instance.setName(this.name);
        }

        public MSO build() {
            MSO instance = new MSO();
            populate(instance);
            return instance;
        }
    }

    public static MSO.Builder builder() {
        return new MSO.Builder();
    }
}
