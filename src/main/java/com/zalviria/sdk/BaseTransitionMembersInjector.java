/*
 * Writes a PresentationManager into the manager field that each transition inherits from
 * PresentationBase.
 */
package com.zalviria.sdk;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.presentation.PresentationManager;

public final class BaseTransitionMembersInjector implements MembersInjector<PresentationBase> {
  private Provider<PresentationManager> presentationManagerProvider;

  @Override
  public void injectMembers(PresentationBase instance) {
    setPresentationManager(instance, presentationManagerProvider.get());
  }

  /**
   * Static so each transition's own injector can reuse it from its injectMembers to fill the
   * shared base field.
   */
  public static void setPresentationManager(PresentationBase instance,
      PresentationManager presentationManager) {
    instance.manager = presentationManager;
  }
}
