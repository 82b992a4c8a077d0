/*
 * Pairs a class with a field name to single out one field for serialization exclusion.
 */
package com.amazon.tv.devicecontrol.util.serializer;

public class ExcludedField {
    final Class declaringClass;
    final String fieldName;

    public ExcludedField(Class clazz, String str) {
        this.declaringClass = clazz;
        this.fieldName = str;
    }
}
