/*
 * Collects, for a class and each of its superclasses up to Object, every declared field that has
 * both a public getter and a public setter on the starting class, following bean naming.
 */
package com.amazon.tv.devicecontrol.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Reflection utils class
 *
 */
public class ReflectionUtils {

    private ReflectionUtils() {
    }

    /**
     * Retrieves the fields and matching getters and setters found at the class, including its
     * heritage.
     */
    public static List<Property> getDeclaredPropertiesInHierarchy(Class<?> type) {

        List<Property> propertyList = new LinkedList<>();
        Class<?> currentType = type;

        do {
            final Field[] fields = currentType.getDeclaredFields();

            for (Field field : fields) {
                // Accessors are looked up on the original type, not currentType, and getMethod
                // finds only public methods, inherited ones included. A superclass field therefore
                // counts only if the starting class exposes matching public accessors.
                final Method getter = getGetter(type, field.getName());
                final Method setter = getSetter(type, field.getName(), field.getType());

                if (getter != null && setter != null) {
                    propertyList.add(new Property(field, getter, setter));
                }
            }

            currentType = currentType.getSuperclass();

        }
        while (currentType != null);

        return propertyList;
    }

    private static Method getGetter(Class<?> type, String fieldName) {
        // For a field named count this tries getCount, then falls back to isCount when no such
        // method exists.
        final String methodNameSuffix = StringUtils.capitalize(fieldName);
        final Method getter = getMethod(type, "get" + methodNameSuffix);

        return getter == null ?
            getMethod(type, "is" + methodNameSuffix) : getter;
    }

    private static Method getSetter(Class<?> type, String fieldName, Class fieldType) {
        final String methodNameSuffix = StringUtils.capitalize(fieldName);

        // The setter must take exactly the field's declared type, so setCount(Integer) does not
        // match an int field.
        return getMethod(type, "set" + methodNameSuffix, fieldType);
    }

    /**
     * Returns null instead of throwing when no public method matches the name and parameter types.
     */
    private static Method getMethod(Class<?> type, String methodName, Class... parameterTypes) {
        try {
            return type.getMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException ex) {
            return null;
        }
    }

    public static class Property {

        private Field field;
        private Method getter;
        private Method setter;

        public Property(Field field, Method getter, Method setter) {
            this.field = field;
            this.getter = getter;
            this.setter = setter;
        }

        public Field getField() {
            return field;
        }

        public Method getGetter() {
            return getter;
        }

        public Method getSetter() {
            return setter;
        }
    }
}
