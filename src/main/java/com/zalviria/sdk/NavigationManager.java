package com.zalviria.sdk;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.Window;

import com.zalviria.sdk.log.Logger;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Watches the touches on the host app's current screen while a task runs: between start() and
 * stop(), the window of the attached activity hands each touch to the ActivityLauncher before the
 * app gets it as usual.
 */
public class NavigationManager {
    private static final String LOG_TAG = "UZNavigationManager";

    ActivityLauncher activityLauncher;
    Logger logger;

    private Activity activity;
    private boolean started;
    private Window.Callback originalCallback;
    private Activity interceptedActivity;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        if (this.activity != activity) {
            release();
            this.activity = activity;
            if (started) {
                intercept();
            }
        }
    }

    public void attach(Activity activity) {
        setActivity(activity);
    }

    public void detach(Activity activity) {
        if (activity != null && activity == this.activity) {
            release();
            this.activity = null;
        }
    }

    public void start() {
        started = true;
        intercept();
    }

    public void stop() {
        started = false;
        release();
    }

    private void intercept() {
        if (activity == null || interceptedActivity == activity) {
            return;
        }
        final Window window = activity.getWindow();
        final Window.Callback original = window.getCallback();
        originalCallback = original;
        interceptedActivity = activity;
        window.setCallback((Window.Callback) Proxy.newProxyInstance(Window.Callback.class.getClassLoader(),
                new Class<?>[]{Window.Callback.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if ("dispatchTouchEvent".equals(method.getName()) && args != null && args[0] instanceof MotionEvent) {
                            activityLauncher.onTouchEvent((MotionEvent) args[0]);
                        }
                        try {
                            return method.invoke(original, args);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    }
                }));
        logger.logDeveloper(LOG_TAG, "Watching touches on " + activity.getLocalClassName());
    }

    private void release() {
        if (interceptedActivity != null) {
            interceptedActivity.getWindow().setCallback(originalCallback);
            interceptedActivity = null;
            originalCallback = null;
        }
    }
}
