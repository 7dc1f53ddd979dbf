/*
 * Static fields and methods reached by class name; failures are printed and give null.
 */
package com.android.sns.sdk.base.ref;

import java.lang.reflect.Field;

public class ReflectHelper {
    public static class Static {
        /**
         * getDeclaredField finds only fields declared on that class itself, not inherited ones,
         * and setAccessible lets private ones be read. Any failure, such as a missing class or
         * field, gives null, which cannot be told apart from a field that holds null.
         */
        public static Object getFieldObject(String className, String fieldName) {
            try {
                Field field = Class.forName(className).getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(null);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * getMethod finds only public methods, inherited ones included, and invoking with a null
         * target works only for static methods. The result is null both on any failure and for a
         * void method.
         */
        public static Object invokeMethod(String className, String methodName, Class<?>[] types, Object... args) {
            try {
                return Class.forName(className).getMethod(methodName, types).invoke(null, args);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
