/*
 * Fills a PresentTransition's injected fields from two providers: the manager through the shared
 * static setter in BaseTransitionMembersInjector, and chatHeadsManager directly. The constructor
 * and create only keep the providers.
 */
package com.zalviria.sdk;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.chatheads.ChatHeadsManager;
import com.zalviria.sdk.presentation.PresentationManager;

public final class PresentTransitionMembersInjector implements MembersInjector<PresentTransition> {
  private final Provider<PresentationManager> presentationManagerProvider;

  private final Provider<ChatHeadsManager> chatHeadsManagerProvider;

  public PresentTransitionMembersInjector(Provider<PresentationManager> presentationManagerProvider,
      Provider<ChatHeadsManager> chatHeadsManagerProvider) {
    this.presentationManagerProvider = presentationManagerProvider;
    this.chatHeadsManagerProvider = chatHeadsManagerProvider;
  }

  public static MembersInjector<PresentTransition> create(
      Provider<PresentationManager> presentationManagerProvider,
      Provider<ChatHeadsManager> chatHeadsManagerProvider) {
    return new PresentTransitionMembersInjector(presentationManagerProvider, chatHeadsManagerProvider);
  }

  @Override
  public void injectMembers(PresentTransition instance) {
    // Both providers are read on each injectMembers call, so every injected instance gets whatever
    // the providers hand out at that moment.
    BaseTransitionMembersInjector.setPresentationManager(instance, presentationManagerProvider.get());
    instance.chatHeadsManager = chatHeadsManagerProvider.get();
  }

  /**
   * Sets chatHeadsManager alone, without touching the manager field.
   */
  public static void setChatHeadsManager(PresentTransition instance,
      ChatHeadsManager chatHeadsManager) {
    instance.chatHeadsManager = chatHeadsManager;
  }
}
