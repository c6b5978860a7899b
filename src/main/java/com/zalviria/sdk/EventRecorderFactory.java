/*
 * Dagger factory that yields an AppStateProvider on each get. It fetches a MembersInjector from
 * its provider and passes it to AppModule3.provideAppStateProvider. No instance is cached, so
 * every call constructs and injects a new object.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class EventRecorderFactory implements Factory {
    private final AppModule3 module;
    private final Provider<MembersInjector<AppStateProvider>> injectorProvider;

    public EventRecorderFactory(AppModule3 module, Provider<MembersInjector<AppStateProvider>> injectorProvider) {
        this.module = module;
        this.injectorProvider = injectorProvider;
    }

    public static AppStateProvider provideEventRecorder(AppModule3 module, MembersInjector<AppStateProvider> injector) {
        // Preconditions.checkNotNull throws a NullPointerException with this message if the module
        // returns null; the module method shown never does.
        return Preconditions.checkNotNull(module.provideAppStateProvider(injector), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static EventRecorderFactory create(
            AppModule3 module,
            Provider<MembersInjector<AppStateProvider>> injector) {
        return new EventRecorderFactory(module, injector);
    }

    public AppStateProvider getEventRecorder() {
        return provideEventRecorder(module, injectorProvider.get());
    }

    @Override
    public Object get() {
        return getEventRecorder();
    }
}
