package com.zalviria.sdk;

import java.lang.reflect.Field;

/**
 * Reads fields that a platform class keeps to itself.
 */
public final class Reflection {
    private Reflection() {
    }

    /**
     * The value of the named field of target, looked up in its class and then in each superclass.
     */
    public static Object getField(Object target, String name) throws NoSuchFieldException, IllegalAccessException {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // looked up again in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}
