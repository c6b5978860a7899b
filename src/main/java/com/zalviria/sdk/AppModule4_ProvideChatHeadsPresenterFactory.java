package com.zalviria.sdk;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.zalviria.sdk.chatheads.ChatHeadsLocator;

/**
 * Factory over AppModule4#provideChatHeadsPresenter: each get() builds a new ChatHeadsLocator and runs the injector from the provider on it.
 */
public final class AppModule4_ProvideChatHeadsPresenterFactory implements Factory<ChatHeadsLocator> {
    private final AppModule4 module;

    private final Provider<MembersInjector<ChatHeadsLocator>> injectorProvider;

    public AppModule4_ProvideChatHeadsPresenterFactory(AppModule4 module, Provider<MembersInjector<ChatHeadsLocator>> injectorProvider) {
        this.module = module;
        this.injectorProvider = injectorProvider;
    }

    @Override
    public ChatHeadsLocator get() {
        return provide(module, injectorProvider.get());
    }

    public static AppModule4_ProvideChatHeadsPresenterFactory create(AppModule4 module, Provider<MembersInjector<ChatHeadsLocator>> injectorProvider) {
        return new AppModule4_ProvideChatHeadsPresenterFactory(module, injectorProvider);
    }

    public static ChatHeadsLocator provide(AppModule4 module, MembersInjector<ChatHeadsLocator> injector) {
        return Preconditions.checkNotNull(module.provideChatHeadsPresenter(injector), "Cannot return null from a non-@Nullable @Provides method");
    }
}
