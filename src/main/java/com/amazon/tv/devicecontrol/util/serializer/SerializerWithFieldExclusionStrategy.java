/*
 * Configures the inherited Gson serializer to skip fields by modifier and also any field named by
 * an ExcludedField pair. It writes nulls explicitly and serializes maps with complex keys.
 */
package com.amazon.tv.devicecontrol.util.serializer;

import com.amazon.tv.devicecontrol.util.Serializer;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.GsonBuilder;

import java.util.Arrays;
import java.util.List;

public class SerializerWithFieldExclusionStrategy extends Serializer {

    static class FieldExclusionStrategy implements ExclusionStrategy {
        private final List<ExcludedField> excludedFields;

        public FieldExclusionStrategy(List<ExcludedField> list) {
            this.excludedFields = list;
        }

        @Override
        public boolean shouldSkipClass(Class<?> cls) {
            return false;
        }

        @Override
        public boolean shouldSkipField(FieldAttributes fieldAttributes) {
            for (ExcludedField excludedField : this.excludedFields) {
                // The class check is by identity, so a pair matches only the class that declares
                // the field. A subclass entry will not hide a field inherited from its superclass.
                if (fieldAttributes.getDeclaringClass() == excludedField.declaringClass && fieldAttributes.getName().equals(excludedField.fieldName)) {
                    return true;
                }
            }
            return false;
        }
    }

    public SerializerWithFieldExclusionStrategy(ExcludedField... excludedFieldArr) {
        // The modifier values are the java.lang.reflect.Modifier constants FINAL, TRANSIENT and
        // STATIC. serializeNulls writes null fields as JSON null instead of omitting them, and
        // complex map keys are written as key/value arrays rather than via toString.
        this.serializer = new GsonBuilder().excludeFieldsWithModifiers(16, 128, 8).setExclusionStrategies(new FieldExclusionStrategy(Arrays.asList(excludedFieldArr))).serializeNulls().enableComplexMapKeySerialization().create();
    }
}
