/*
 * Reflection helpers that sort a Class into simple value types and collections.
 */
package com.amazon.tv.devicecontrol.util;

import java.util.Collection;

public final class ClassUtils {

    private ClassUtils() {
    }

    /**
     * Primitives, their wrappers, strings and enums: types compared by value rather than walked
     * field by field.
     */
    public static boolean isSimpleType(Class<?> clazz) {
        // Number covers every subclass, so Integer, BigDecimal and AtomicLong pass. isPrimitive is
        // true for int.class and also for void.class.
        return clazz.isPrimitive() || clazz.isEnum() || clazz == String.class || clazz == Boolean.class
                || clazz == Character.class || Number.class.isAssignableFrom(clazz);
    }

    public static boolean isCollection(Class<?> clazz) {
        return Collection.class.isAssignableFrom(clazz);
    }
}
