package com.zalviria.sdk;

import android.content.Context;

/**
 * The manager is built with the given context and then has its fields injected.
 */
public final class NotificationModule {
    public final NotificationIntentManager provideNotificationView(MembersInjector<NotificationIntentManager> injector, Context context) {
        NullChecks.checkParameterIsNotNull(injector, "injector");
        NullChecks.checkParameterIsNotNull(context, "context");
        NotificationIntentManager view = new NotificationIntentManager(context);
        injector.a(view);
        return view;
    }
}
