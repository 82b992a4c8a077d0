/*
 * Merges three versions of an object graph through reflective getters and setters, walking every
 * property declared in the class hierarchy. For collections and simple types, when the updated
 * source equals the target, the target takes the value from the source as it was before the
 * update. When both are null, the target likewise takes that earlier source value. Other nested
 * objects are handled by recursion only when all three values are non-null, and one-sided nulls
 * are left alone. Fields marked @IgnoreUpdate are skipped.
 */
package com.amazon.tv.devicecontrol.ir;

import com.amazon.tv.devicecontrol.commons.updater.IgnoreUpdate;
import com.amazon.tv.devicecontrol.util.ClassUtils;
import com.amazon.tv.devicecontrol.util.CollectionUtils;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.ReflectionUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public class Updater {
    private Updater() {
    }

    /**
     * The type parameter makes callers pass three objects of the same class; the recursion below
     * uses untyped objects.
     */
    public static <T> boolean update(T updatedSource, T targetToUpdate, T sourceBeforeUpdate, Class<T> clazz) {
        return updateInternal(updatedSource, targetToUpdate, sourceBeforeUpdate, clazz);
    }

    private static boolean updateInternal(Object updatedSource, Object targetToUpdate, Object
            sourceBeforeUpdate, Class<?> clazz) {
        List<ReflectionUtils.Property> fields = ReflectionUtils.getDeclaredPropertiesInHierarchy(clazz);

        try {
            boolean updateOk = true;

            for (ReflectionUtils.Property property : fields) {
                Field field = property.getField();

                if (fieldShouldBeIgnored(field)) {
                    continue;
                }

                Object updatedSourceChild = property.getGetter().invoke(updatedSource);
                Object targetChildToUpdate = property.getGetter().invoke(targetToUpdate);
                Object sourceBeforeUpdateChild = property.getGetter().invoke(sourceBeforeUpdate);

                // Collection fields are compared as whole values and never merged element by
                // element.
                if (fieldIsCollection(field)) {
                    Collection sourceChild = (Collection) updatedSourceChild;
                    Collection targetChild = (Collection) targetChildToUpdate;

                    if (CollectionUtils.areEqual(sourceChild, targetChild)) {
                        property.getSetter().invoke(targetToUpdate, sourceBeforeUpdateChild);
                    }
                } else if (fieldIsPrimitive(field)) {
                    // For example, if the target is "A", the updated source is "A" and the earlier
                    // source is "B", the target becomes "B"; if the target is "C", it stays "C".
                    if (Objects.equals(updatedSourceChild, targetChildToUpdate)) {
                        property.getSetter().invoke(targetToUpdate, sourceBeforeUpdateChild);
                    }
                } else if (targetChildToUpdate == null && updatedSourceChild == null) {
                    property.getSetter().invoke(targetToUpdate, sourceBeforeUpdateChild);
                } else if (targetChildToUpdate != null && updatedSourceChild != null
                        && sourceBeforeUpdateChild != null) {
                    // The recursion uses the field's declared type, so properties that exist only
                    // on a runtime subclass are not visited; one failing child makes the whole
                    // result false, but the remaining siblings are still processed.
                    updateOk &= updateInternal(updatedSourceChild, targetChildToUpdate, sourceBeforeUpdateChild, field
                            .getType());
                }
            }

            return updateOk;
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Setters already invoked before the failure stay applied, and the remaining
            // properties at this level are skipped.
            Logger.e(Updater.class.getName(), "Failed to update: " + targetToUpdate, e);
            return false;
        }
    }

    private static boolean fieldShouldBeIgnored(Field field) {
        return fieldIsAnnotatedWith(field, IgnoreUpdate.class);
    }

    private static boolean fieldIsPrimitive(Field field) {
        return ClassUtils.isSimpleType(field.getType());
    }

    private static boolean fieldIsCollection(Field field) {
        return ClassUtils.isCollection(field.getType());
    }

    private static <T extends Annotation> boolean fieldIsAnnotatedWith(Field field, Class<T> annotationClass) {
        return field.getAnnotation(annotationClass) != null;
    }
}
