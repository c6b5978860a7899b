/*
 * Sets only the manager field of a ResizeTransition, reusing BaseTransitionMembersInjector's
 * static setter. The single provider is read each time injectMembers runs.
 */
package com.zalviria.sdk;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.presentation.PresentationManager;

public final class ResizeTransitionMembersInjector implements MembersInjector<ResizeTransition> {
  private final Provider<PresentationManager> presentationManagerProvider;

  /**
   * create and this constructor both just keep the provider for later injections.
   */
  public ResizeTransitionMembersInjector(Provider<PresentationManager> presentationManagerProvider) {
    this.presentationManagerProvider = presentationManagerProvider;
  }

  public static MembersInjector<ResizeTransition> create(
      Provider<PresentationManager> presentationManagerProvider) {
    return new ResizeTransitionMembersInjector(presentationManagerProvider);
  }

  @Override
  public void injectMembers(ResizeTransition instance) {
    BaseTransitionMembersInjector.setPresentationManager(instance, presentationManagerProvider.get());
  }
}
