/*
 * Dagger factory producing SessionReplayCapture objects through AppModule2.provideSettings(). Each
 * get() pulls a MembersInjector from the stored provider and returns a newly built, injected
 * instance.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettingsFactory implements Factory{
    private final AppModule2 module;
    private final Provider<MembersInjector<SessionReplayCapture>> injectorProvider;

    public SettingsFactory(AppModule2 appModule, Provider<MembersInjector<SessionReplayCapture>> provider) {
        this.module = appModule;
        this.injectorProvider = provider;
    }

    /**
     * Dagger's Preconditions throws a NullPointerException with this message if the module returns
     * null.
     */
    public static SessionReplayCapture provideSettings(AppModule2 appModule, MembersInjector<SessionReplayCapture> membersInjector) {
        return Preconditions.checkNotNull(appModule.provideSettings(membersInjector), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SettingsFactory create(AppModule2 appModule, Provider<MembersInjector<SessionReplayCapture>> provider) {
        return new SettingsFactory(appModule, provider);
    }

    public SessionReplayCapture get() {
        // Nothing is cached, so each call yields a different object.
        return provideSettings(this.module, this.injectorProvider.get());
    }

    /**
     * Same result as get(), typed as Object.
     */
    public Object b() {
        return get();
    }
}
