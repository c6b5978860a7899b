package com.zalviria.sdk;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.zalviria.sdk.chatheads.ChatHeadsManager;

/**
 * Factory over AppModule4#provideChatHeadsManager: each get() builds a new ChatHeadsManager and runs the injector from the provider on it.
 */
public final class AppModule4_ProvideChatHeadsManagerFactory implements Factory<ChatHeadsManager> {
    private final AppModule4 module;

    private final Provider<MembersInjector<ChatHeadsManager>> injectorProvider;

    public AppModule4_ProvideChatHeadsManagerFactory(AppModule4 module, Provider<MembersInjector<ChatHeadsManager>> injectorProvider) {
        this.module = module;
        this.injectorProvider = injectorProvider;
    }

    @Override
    public ChatHeadsManager get() {
        return provide(module, injectorProvider.get());
    }

    public static AppModule4_ProvideChatHeadsManagerFactory create(AppModule4 module, Provider<MembersInjector<ChatHeadsManager>> injectorProvider) {
        return new AppModule4_ProvideChatHeadsManagerFactory(module, injectorProvider);
    }

    public static ChatHeadsManager provide(AppModule4 module, MembersInjector<ChatHeadsManager> injector) {
        return Preconditions.checkNotNull(module.provideChatHeadsManager(injector), "Cannot return null from a non-@Nullable @Provides method");
    }
}
