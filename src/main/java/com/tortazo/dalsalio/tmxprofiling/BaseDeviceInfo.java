package com.tortazo.dalsalio.tmxprofiling;

import java.lang.reflect.Method;

/**
 * Reflection for the device readers, so that they load on platform levels that lack a class or a
 * method: a missing one is found as null, and calling it yields null.
 */
public class BaseDeviceInfo {
    private static final String TAG = LogHelper.getTag(BaseDeviceInfo.class);

    protected static Class<?> findClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException | LinkageError e) {
            LogHelper.logDebug(TAG, "class not found " + name);
            return null;
        }
    }

    protected static Method findMethod(Class<?> type, String name, Class<?>... parameterTypes) {
        if (type == null) {
            return null;
        }
        try {
            return type.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException | SecurityException e) {
            LogHelper.logDebug(TAG, "method not found " + name);
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    protected static <T> T invokeMethod(Object target, Method method, Object... args) {
        if (target == null || method == null) {
            return null;
        }
        try {
            return (T) method.invoke(target, args);
        } catch (Exception e) {
            LogHelper.logDebug(TAG, "call failed " + method.getName() + ": " + e);
            return null;
        }
    }
}
