/*
 * Injects a TransitionSelector's six public fields. The PresentationManager provider is wrapped in
 * a Lazy, and the five transition providers are passed through unchanged, so each getTransition
 * call asks a provider for its transition. The constructor and create only store the providers
 * until injectMembers runs. The static setters each assign one field without touching the rest.
 */
package com.zalviria.sdk;

import dagger.internal.DoubleCheck;
import dagger.MembersInjector;
import dagger.Lazy;
import javax.inject.Provider;
import com.zalviria.sdk.presentation.PresentationManager;

public final class TransitionSelectorMembersInjector implements MembersInjector<TransitionSelector> {
  private final Provider<PresentationManager> presentationManagerProvider;

  /**
   * The five transition providers map one-to-one onto the selector's transition fields.
   */
  private final Provider<PresentTransition> transitionPresentProvider;

  private final Provider<RemoveContentTransition> transitionRemoveContentProvider;

  private final Provider<ResizeTransition> transitionResizeProvider;

  private final Provider<ShowContentTransition> transitionShowContentProvider;

  private final Provider<DismissTransition> transitionDismissProvider;

  /**
   * Keeps all six providers; nothing is resolved until injectMembers.
   */
  public TransitionSelectorMembersInjector(
      Provider<PresentationManager> presentationManagerProvider,
      Provider<PresentTransition> transitionPresentProvider,
      Provider<RemoveContentTransition> transitionRemoveContentProvider,
      Provider<ResizeTransition> transitionResizeProvider,
      Provider<ShowContentTransition> transitionShowContentProvider,
      Provider<DismissTransition> transitionDismissProvider) {
    this.presentationManagerProvider = presentationManagerProvider;
    this.transitionPresentProvider = transitionPresentProvider;
    this.transitionRemoveContentProvider = transitionRemoveContentProvider;
    this.transitionResizeProvider = transitionResizeProvider;
    this.transitionShowContentProvider = transitionShowContentProvider;
    this.transitionDismissProvider = transitionDismissProvider;
  }

  /**
   * Static factory with the same argument order as the constructor.
   */
  public static MembersInjector<TransitionSelector> create(
      Provider<PresentationManager> presentationManagerProvider,
      Provider<PresentTransition> transitionPresentProvider,
      Provider<RemoveContentTransition> transitionRemoveContentProvider,
      Provider<ResizeTransition> transitionResizeProvider,
      Provider<ShowContentTransition> transitionShowContentProvider,
      Provider<DismissTransition> transitionDismissProvider) {
    return new TransitionSelectorMembersInjector(presentationManagerProvider, transitionPresentProvider, transitionRemoveContentProvider, transitionResizeProvider, transitionShowContentProvider, transitionDismissProvider);
  }

  @Override
  public void injectMembers(TransitionSelector instance) {
    // DoubleCheck.lazy memoizes: the first get on the selector's Lazy calls the provider, and
    // later calls return that same manager.
    instance.presentationManager = DoubleCheck.lazy(presentationManagerProvider);
    // Providers, not instances, are stored, so the selector can fetch a transition each time it
    // picks one.
    instance.transitionPresent = transitionPresentProvider;
    instance.transitionRemoveContent = transitionRemoveContentProvider;
    instance.transitionResize = transitionResizeProvider;
    instance.transitionShowContent = transitionShowContentProvider;
    instance.transitionDismiss = transitionDismissProvider;
  }

  /**
   * Takes a ready Lazy, unlike injectMembers, which builds one from the provider.
   */
  public static void setPresentationManager(TransitionSelector instance,
      Lazy<PresentationManager> presentationManager) {
    instance.presentationManager = presentationManager;
  }

  /**
   * Each of these setters replaces one provider field and leaves the others as they are.
   */
  public static void setTransitionPresent(TransitionSelector instance,
      Provider<PresentTransition> transitionPresent) {
    instance.transitionPresent = transitionPresent;
  }

  public static void setTransitionRemoveContent(TransitionSelector instance,
      Provider<RemoveContentTransition> transitionRemoveContent) {
    instance.transitionRemoveContent = transitionRemoveContent;
  }

  public static void setTransitionResize(TransitionSelector instance,
      Provider<ResizeTransition> transitionResize) {
    instance.transitionResize = transitionResize;
  }

  public static void setTransitionShowContent(TransitionSelector instance,
      Provider<ShowContentTransition> transitionShowContent) {
    instance.transitionShowContent = transitionShowContent;
  }

  /**
   * The provider set here is used by getTransition only when DISMISS is the first matching
   * command.
   */
  public static void setTransitionDismiss(TransitionSelector instance,
      Provider<DismissTransition> transitionDismiss) {
    instance.transitionDismiss = transitionDismiss;
  }
}
