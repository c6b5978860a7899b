/*
 * Dagger factory that builds a TutorialPresenter. It passes a MembersInjector from its provider to
 * AppModule.provideTutorialPresenter and rejects a null result, and each get() repeats the whole
 * sequence.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.checklist.tutorial.TutorialPresenter;

public final class ChecklistTutorialProvider implements Factory {
	  private final AppModule module;

	  private final Provider<MembersInjector<TutorialPresenter>> provider;

	  public ChecklistTutorialProvider(AppModule module,
	      Provider<MembersInjector<TutorialPresenter>> provider) {
	    this.module = module;
	    this.provider = provider;
	  }

	  public static ChecklistTutorialProvider create(AppModule module,
	      Provider<MembersInjector<TutorialPresenter>> provider) {
	    return new ChecklistTutorialProvider(module, provider);
	  }

	  /**
	   * Can be called without a factory instance. A null returned by the module becomes a
	   * NullPointerException carrying the message below.
	   */
	  public static TutorialPresenter proxyProvideTutorial(AppModule instance,
			  MembersInjector<TutorialPresenter> injector) {
	    return Preconditions.checkNotNull(
	        instance.provideTutorialPresenter(injector),
	        "Cannot return null from a non-@Nullable @Provides method");
	  }

	  public TutorialPresenter getTutorial() {
	    // Fetches the injector from the provider each time instead of holding one.
	    return proxyProvideTutorial(module, provider.get());
	  }

	  @Override
	  public Object get() {
	    return getTutorial();
	  }
	}
