/*
 * Supplies NotificationIntentManager instances through NotificationModule. Both the members
 * injector and the Android context are taken from their providers at the moment provide is called.
 * Each call builds a new manager. A null from the module becomes an exception carrying the given
 * message, and get serves the untyped Factory interface by calling provide.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;
import android.content.Context;

public final class NotificationViewFactory implements Factory {
    private final NotificationModule module;
    private final Provider<MembersInjector<NotificationIntentManager>> provider;
    private final Provider<Context> contextProvider;

    public NotificationViewFactory(NotificationModule module, Provider<MembersInjector<NotificationIntentManager>> provider, Provider<Context> contextProvider) {
        this.module = module;
        this.provider = provider;
        this.contextProvider = contextProvider;
    }

    public static NotificationIntentManager provideNotificationView(NotificationModule module, MembersInjector<NotificationIntentManager> membersInjector, Context context) {
        return Preconditions.checkNotNull(module.provideNotificationView(membersInjector, context), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static NotificationViewFactory create(NotificationModule module, Provider<MembersInjector<NotificationIntentManager>> provider, Provider<Context> contextProvider) {
        return new NotificationViewFactory(module, provider, contextProvider);
    }

    public NotificationIntentManager provide() {
        // Both providers are read on every call, so each manager is built with whatever context
        // the provider returns at that moment.
        return NotificationViewFactory.provideNotificationView(module, provider.get(), contextProvider.get());
    }

    @Override
    public Object get() {
        return provide();
    }
}
