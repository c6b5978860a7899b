/*
 * Injects only the PresentationManager into a RemoveContentTransition, through the shared base
 * setter. The provider is stored by the constructor or create and read on each injectMembers call.
 */
package com.zalviria.sdk;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.presentation.PresentationManager;

public final class RemoveContentTransitionMembersInjector implements MembersInjector<RemoveContentTransition> {
  private final Provider<PresentationManager> presentationManagerProvider;

  public RemoveContentTransitionMembersInjector(
      Provider<PresentationManager> presentationManagerProvider) {
    this.presentationManagerProvider = presentationManagerProvider;
  }

  public static MembersInjector<RemoveContentTransition> create(
      Provider<PresentationManager> presentationManagerProvider) {
    return new RemoveContentTransitionMembersInjector(presentationManagerProvider);
  }

  @Override
  public void injectMembers(RemoveContentTransition instance) {
    // No chatHeadsManager is set here, since RemoveContentTransition has no such field.
    BaseTransitionMembersInjector.setPresentationManager(instance, presentationManagerProvider.get());
  }
}
