/*
 * Dagger factory whose get builds a new ActivityLauncher each time through
 * AppModule3.provideActivityLauncher. Unlike the single-provider factories, it also holds a
 * Context provider, and both providers are queried on every call.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;
import android.content.Context;

public final class SessionManagerFactory implements Factory {
    private final AppModule3 module;
    private final Provider<MembersInjector<ActivityLauncher>> injectorProvider;
    private final Provider<Context> contextProvider;

    public SessionManagerFactory(
            AppModule3 module,
            Provider<MembersInjector<ActivityLauncher>> injector,
            Provider<Context> context) {
        this.module = module;
        this.injectorProvider = injector;
        this.contextProvider = context;
    }

    public static ActivityLauncher provideSessionManager(AppModule3 module, MembersInjector<ActivityLauncher> injector, Context context) {
        // The context goes to the ActivityLauncher constructor and the injector fills its fields
        // afterwards. A null module result throws a NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideActivityLauncher(injector, context), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SessionManagerFactory create(
            AppModule3 module,
            Provider<MembersInjector<ActivityLauncher>> injector,
            Provider<Context> context) {
        return new SessionManagerFactory(module, injector, context);
    }

    public ActivityLauncher getSessionManager() {
        // The injector and the context are fetched in that order on each call.
        return provideSessionManager(module, injectorProvider.get(), contextProvider.get());
    }

    @Override
    public Object get() {
        return getSessionManager();
    }
}
