package com.zalviria.sdk.intercept;

import com.zalviria.sdk.SdkEvent;

import dagger.Lazy;

/**
 * Sets the InterceptActivity fields for the component, which lives in another package.
 */
public final class InterceptActivityInjector {

    private InterceptActivityInjector() {
    }

    public static void injectInterceptConfig(InterceptActivity instance, InterceptConfig interceptConfig) {
        instance.interceptConfig = interceptConfig;
    }

    public static void injectInterceptListenerHolder(InterceptActivity instance, Lazy<SdkEvent> interceptListenerHolder) {
        instance.interceptListenerHolder = interceptListenerHolder;
    }
}
