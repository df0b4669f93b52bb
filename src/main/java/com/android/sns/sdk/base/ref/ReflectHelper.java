/*
 * Reads a static field by class name and field name through reflection. A missing class or field,
 * or an access failure, yields null rather than an exception.
 */
package com.android.sns.sdk.base.ref;

import java.lang.reflect.Field;

public class ReflectHelper {

    public static class Static {

        /**
         * The value of a static field, or null when the class or the field is not there.
         */
        public static Object getFieldObject(String className, String fieldName) {
            try {
                Field field = Class.forName(className).getDeclaredField(fieldName);
                // setAccessible lets private fields be read; get(null) has no instance to read
                // from, so it serves static fields only.
                field.setAccessible(true);
                return field.get(null);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
    }
}
