package com.tortazo.dalsalio.tmxprofiling;

import java.lang.reflect.Method;

/**
 * A probe into an optional component that the app may bundle: the component hands in an instance,
 * and the probe calls its methods by reflection, so the SDK runs whether the component is there
 * or not.
 */
public class BaseProbe {
    private static final String TAG = LogHelper.getTag(BaseProbe.class);

    protected final Object classInstance;
    protected final String entryClassName;

    public BaseProbe(Object classInstance, String entryClassName) {
        this.classInstance = classInstance;
        this.entryClassName = entryClassName;
    }

    /** Ready once the component handed in an instance. */
    public boolean isReady() {
        return classInstance != null;
    }

    protected boolean isValidHandler(Object handler) {
        return handler instanceof Method;
    }

    /**
     * Calls the method, on no instance for a static one, and returns its result; null when the call
     * fails.
     */
    protected Object invokeMethod(Method method, boolean isStatic, Object[] args) {
        try {
            return method.invoke(isStatic ? null : classInstance, args);
        } catch (Exception e) {
            LogHelper.logWarning(TAG, "{} failed: {}", method.getName(), e.toString());
            return null;
        }
    }
}
