/*
 * Holds a brand string and a numeric id, compared and hashed by both.
 */
package com.amazon.p11.spy.userdata;

import java.util.Arrays;
import java.util.Objects;

import lombok.NoArgsConstructor;

@NoArgsConstructor
public class Profile {
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.userdata.Profile");
    private String brand;
    private Long id;

    public String getBrand() {
        return brand;
    }

    public Long getId() {
        return id;
    }

    @Override
    public int hashCode() {
        // Example: with brand null and id 5, Arrays.hashCode gives 961 times (31 plus seed) plus
        // 5, because the null adds 0 and Long 5 hashes to 5; int arithmetic wraps on overflow.
        return internalHashCodeCompute(classNameHashCode, getBrand(), getId());
    }

    private static int internalHashCodeCompute(Object... values) {
        return Arrays.hashCode(values);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Profile)) {
            return false;
        }
        Profile other = (Profile) o;
        return Objects.equals(getBrand(), other.getBrand()) && Objects.equals(getId(), other.getId());
    }

    @Override
    public String toString() {
        return "Profile(brand=" + brand + ", id=" + id + ")";
    }
}
