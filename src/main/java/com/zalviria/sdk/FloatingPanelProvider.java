/*
 * Factory that supplies a FloatingBarModelMapper. It calls FloatingBarModule.provideFloatingPanel
 * with a members injector taken from its provider, and it rejects a null result through Dagger's
 * Preconditions before returning.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.task.floatingbar.FloatingBarModelMapper;

public final class FloatingPanelProvider implements Factory<FloatingBarModelMapper> {

    private final FloatingBarModule module;

    private final Provider<MembersInjector<FloatingBarModelMapper>> injector;

    public FloatingPanelProvider(FloatingBarModule module, Provider<MembersInjector<FloatingBarModelMapper>> injector) {
        this.module = module;
        this.injector = injector;
    }

    public static FloatingPanelProvider create(FloatingBarModule module, Provider<MembersInjector<FloatingBarModelMapper>> injector) {
        return new FloatingPanelProvider(module, injector);
    }

    public static FloatingBarModelMapper provideFloatingPanel(FloatingBarModule instance, MembersInjector<FloatingBarModelMapper> injector) {
        FloatingBarModelMapper provided = instance.provideFloatingPanel(injector);
        return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FloatingBarModelMapper get() {
        // Each call asks the provider for an injector and has the module build a fresh mapper, so
        // two get() calls return two distinct objects.
        return provideFloatingPanel(module, injector.get());
    }
}
