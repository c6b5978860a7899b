/*
 * Dagger factory that supplies the Context kept in a ContextHolder. get delegates to the static
 * provideContext, which reads the holder each time.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import android.content.Context;

public final class ContextProvider implements Factory<Context> {
    private final ContextHolder holder;

    public ContextProvider(ContextHolder contextHolder) {
        this.holder = contextHolder;
    }

    public static ContextProvider create(ContextHolder contextHolder) {
        return new ContextProvider(contextHolder);
    }

    public static Context provideContext(ContextHolder contextHolder) {
        // Preconditions.checkNotNull throws with this message if the holder ever returns null, so
        // callers always receive a non-null Context.
        return Preconditions.checkNotNull(contextHolder.getContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Context get() {
        return provideContext(this.holder);
    }
}
