/*
 * Produces a fresh InterceptResultHandler per request. The module constructs it, the
 * MembersInjector obtained from injectorProvider fills its fields, and the result is null-checked
 * before being returned through the raw Factory get().
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class InterceptResultHandlerProvider
        implements Factory
{
    private final InterceptModule2 module;
    private final Provider<MembersInjector<InterceptResultHandler>> injectorProvider;

    public InterceptResultHandlerProvider(InterceptModule2 module, Provider<MembersInjector<InterceptResultHandler>> injectorProvider)
    {
        this.module = module;
        this.injectorProvider = injectorProvider;
    }

    public static InterceptResultHandler provideInterceptResultHandler(InterceptModule2 module, MembersInjector<InterceptResultHandler> injector)
    {
        // A null from InterceptModule2 becomes a NullPointerException carrying this message
        // instead of reaching callers.
        return (InterceptResultHandler)Preconditions.checkNotNull(module.provideInterceptResultHandler(injector), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static InterceptResultHandlerProvider create(InterceptModule2 module, Provider<MembersInjector<InterceptResultHandler>> injectorProvider)
    {
        return new InterceptResultHandlerProvider(module, injectorProvider);
    }

    public InterceptResultHandler getInterceptResultHandler()
    {
        // injectorProvider.get() runs on every call, so the injector itself is also requested anew
        // each time.
        return provideInterceptResultHandler(module, injectorProvider.get());
    }

    @Override
    public Object get()
    {
        return getInterceptResultHandler();
    }
}
