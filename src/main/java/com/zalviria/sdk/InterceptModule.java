/*
 * Builds the intercept manager and the web view client. Each method rejects a null injector
 * through the Kotlin parameter check, constructs a new object, injects its members and returns it.
 * Nothing is cached, so each call yields a separate instance.
 */
package com.zalviria.sdk;

import kotlin.jvm.internal.Intrinsics;
import dagger.MembersInjector;
import com.zalviria.sdk.intercept.InterceptManager;
import com.zalviria.sdk.intercept.InterceptWebViewClient;

public final class InterceptModule {
    public final InterceptManager provideInterceptManager(MembersInjector<InterceptManager> injector) {
        Intrinsics.checkNotNullParameter(injector, "injector");
        InterceptManager interceptManager = new InterceptManager();
        injector.injectMembers(interceptManager);
        return interceptManager;
    }

    public final InterceptWebViewClient provideInterceptWebViewClient(MembersInjector<InterceptWebViewClient> injector) {
        Intrinsics.checkNotNullParameter(injector, "injector");
        InterceptWebViewClient interceptWebViewClient = new InterceptWebViewClient();
        injector.injectMembers(interceptWebViewClient);
        return interceptWebViewClient;
    }
}
