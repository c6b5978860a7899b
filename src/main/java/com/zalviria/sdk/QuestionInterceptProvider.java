/*
 * Creates a new QuestionIntercept every time it is asked. Construction and field injection are
 * delegated to InterceptModule2, and a null result is refused.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class QuestionInterceptProvider
        implements Factory
{
	private final InterceptModule2 module;
	private final Provider<MembersInjector<QuestionIntercept>> injectorProvider;

	public QuestionInterceptProvider(InterceptModule2 module, Provider<MembersInjector<QuestionIntercept>> injectorProvider)
	{
		this.module = module;
		this.injectorProvider = injectorProvider;
	}

	public static QuestionIntercept provideQuestionIntercept(InterceptModule2 module, MembersInjector<QuestionIntercept> injector)
  {
		// checkNotNull raises NullPointerException with this text when the module returns null.
		return (QuestionIntercept)Preconditions.checkNotNull(module.provideQuestionIntercept(injector), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static QuestionInterceptProvider create(InterceptModule2 module, Provider<MembersInjector<QuestionIntercept>> injectorProvider)
  {
		return new QuestionInterceptProvider(module, injectorProvider);
	}

  public QuestionIntercept getQuestionIntercept()
{
	// Requests the MembersInjector at call time rather than at construction, so nothing is
	// resolved until the first get().
	return provideQuestionIntercept(module, injectorProvider.get());
}
	@Override
	public Object get()
  {
		return getQuestionIntercept();
	}
}
