/*
 * Factory that supplies a FloatingBarManager. It passes the module and a members injector, taken
 * from its provider, to FloatingBarModule.provideFloatingBar. It then checks the result with
 * Dagger's Preconditions, so a null from the module fails at once with a NullPointerException
 * instead of spreading.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.task.floatingbar.FloatingBarManager;

public final class FloatingBarProvider implements Factory<FloatingBarManager> {
    private final FloatingBarModule module;

    private final Provider<MembersInjector<FloatingBarManager>> injector;

    public FloatingBarProvider(FloatingBarModule module, Provider<MembersInjector<FloatingBarManager>> injector) {
        this.module = module;
        this.injector = injector;
    }

    public static FloatingBarProvider create(FloatingBarModule module, Provider<MembersInjector<FloatingBarManager>> injector) {
        return new FloatingBarProvider(module, injector);
    }

    public static FloatingBarManager provideFloatingBar(FloatingBarModule instance, MembersInjector<FloatingBarManager> injector) {
        FloatingBarManager provided = instance.provideFloatingBar(injector);
        return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FloatingBarManager get() {
        // The injector is fetched again on every get(), and the module constructs a new manager
        // each time, so this factory caches no instance.
        return provideFloatingBar(module, injector.get());
    }
}
