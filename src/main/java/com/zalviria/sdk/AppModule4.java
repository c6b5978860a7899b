package com.zalviria.sdk;

import com.zalviria.sdk.chatheads.ChatHeadsLocator;
import com.zalviria.sdk.chatheads.ChatHeadsManager;
import dagger.MembersInjector;

/**
 * Module of the chat heads and the locator that places them. Every provide method builds a new instance and injects it before returning.
 */
public final class AppModule4 {

    public final ChatHeadsLocator provideChatHeadsPresenter(MembersInjector<ChatHeadsLocator> injector) {
        ChatHeadsLocator chatHeadsLocator = new ChatHeadsLocator();
        injector.injectMembers(chatHeadsLocator);
        return chatHeadsLocator;
    }

    public final ChatHeadsManager provideChatHeadsManager(MembersInjector<ChatHeadsManager> injector) {
        ChatHeadsManager chatHeadsManager = new ChatHeadsManager();
        injector.injectMembers(chatHeadsManager);
        return chatHeadsManager;
    }
}
