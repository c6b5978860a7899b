/*
 * Fills a DismissTransition's two injected fields: the manager through
 * BaseTransitionMembersInjector's static setter, and chatHeadsManager directly. The constructor
 * and create only store the providers, and values are fetched from them each time injectMembers
 * runs.
 */
package com.zalviria.sdk;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.chatheads.ChatHeadsManager;
import com.zalviria.sdk.presentation.PresentationManager;

public final class DismissTransitionMembersInjector implements MembersInjector<DismissTransition> {
  private final Provider<PresentationManager> presentationManagerProvider;

  private final Provider<ChatHeadsManager> chatHeadsManagerProvider;

  public DismissTransitionMembersInjector(Provider<PresentationManager> presentationManagerProvider,
      Provider<ChatHeadsManager> chatHeadsManagerProvider) {
    this.presentationManagerProvider = presentationManagerProvider;
    this.chatHeadsManagerProvider = chatHeadsManagerProvider;
  }

  public static MembersInjector<DismissTransition> create(
      Provider<PresentationManager> presentationManagerProvider,
      Provider<ChatHeadsManager> chatHeadsManagerProvider) {
    return new DismissTransitionMembersInjector(presentationManagerProvider, chatHeadsManagerProvider);
  }

  @Override
  public void injectMembers(DismissTransition instance) {
    BaseTransitionMembersInjector.setPresentationManager(instance, presentationManagerProvider.get());
    // A null from this provider would make inject throw its uninitialized-property error when
    // SHOW_CHAT_HEADS is pending.
    instance.chatHeadsManager = chatHeadsManagerProvider.get();
  }

  /**
   * Static setter that assigns chatHeadsManager alone; injectMembers writes the field inline
   * instead of calling it.
   */
  public static void setChatHeadsManager(DismissTransition instance, ChatHeadsManager chatHeadsManager) {
    instance.chatHeadsManager = chatHeadsManager;
  }
}
