/*
 * Builds a NotificationIntentManager bound to the given Android context and runs the members
 * injector on it before returning it, so its injected fields are set when a caller first uses it.
 */
package com.zalviria.sdk;

import kotlin.jvm.internal.Intrinsics;
import dagger.MembersInjector;
import android.content.Context;

public final class NotificationModule {
    public final NotificationIntentManager provideNotificationView(MembersInjector<NotificationIntentManager> injector, Context context) {
        Intrinsics.checkParameterIsNotNull(injector, "injector");
        Intrinsics.checkParameterIsNotNull(context, "context");
        NotificationIntentManager view = new NotificationIntentManager(context);
        injector.injectMembers(view);
        return view;
    }
}
