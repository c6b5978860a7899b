/*
 * Fills a ShowContentTransition's two injected fields: the manager through
 * BaseTransitionMembersInjector's static setter, and chatHeadsManager by direct assignment. The
 * constructor and create only store the providers.
 */
package com.zalviria.sdk;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.chatheads.ChatHeadsManager;
import com.zalviria.sdk.presentation.PresentationManager;

public final class ShowContentTransitionMembersInjector implements MembersInjector<ShowContentTransition> {
  private final Provider<PresentationManager> presentationManagerProvider;

  private final Provider<ChatHeadsManager> chatHeadsManagerProvider;

  public ShowContentTransitionMembersInjector(
      Provider<PresentationManager> presentationManagerProvider,
      Provider<ChatHeadsManager> chatHeadsManagerProvider) {
    this.presentationManagerProvider = presentationManagerProvider;
    this.chatHeadsManagerProvider = chatHeadsManagerProvider;
  }

  public static MembersInjector<ShowContentTransition> create(
      Provider<PresentationManager> presentationManagerProvider,
      Provider<ChatHeadsManager> chatHeadsManagerProvider) {
    return new ShowContentTransitionMembersInjector(presentationManagerProvider, chatHeadsManagerProvider);
  }

  @Override
  public void injectMembers(ShowContentTransition instance) {
    BaseTransitionMembersInjector.setPresentationManager(instance, presentationManagerProvider.get());
    // Read fresh on every injection; inject throws its uninitialized-property error only when this
    // field is still null at a SHOW_CHAT_HEADS command.
    instance.chatHeadsManager = chatHeadsManagerProvider.get();
  }

  /**
   * Assigns chatHeadsManager on its own, leaving the manager field alone.
   */
  public static void setChatHeadsManager(ShowContentTransition instance,
      ChatHeadsManager chatHeadsManager) {
    instance.chatHeadsManager = chatHeadsManager;
  }
}
