/*
 * Value object with an id and name, filled either through its setters or through the nested
 * Builder, which collects values and copies them in with populate when build is called.
 */
package com.amazon.p11.spy.userdata;

import java.util.Arrays;
import java.util.Objects;

import lombok.NoArgsConstructor;

@NoArgsConstructor
public class Lineup {
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.userdata.Lineup");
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
        if (!(o instanceof Lineup)) {
            return false;
        }
        Lineup other = (Lineup) o;
        return Objects.equals(getId(), other.getId()) && Objects.equals(getName(), other.getName());
    }

    @Override
    public String toString() {
        return "Lineup(id=" + id + ", name=" + name + ")";
    }

    /**
     * Each build call creates a fresh Lineup from the builder's current values, so one builder can
     * produce several instances; fields never set stay null.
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
         * Protected so a subclassed builder can extend population; it goes through the setters
         * rather than writing the fields directly.
         */
        protected void populate(Lineup instance) {
            instance.setId(this.id);
            instance.setName(this.name);
        }

        public Lineup build() {
            Lineup instance = new Lineup();
            populate(instance);
            return instance;
        }
    }

    /**
     * Example: builder().withId("a").build() yields a Lineup with id a and name null.
     */
    public static Lineup.Builder builder() {
        return new Lineup.Builder();
    }
}
