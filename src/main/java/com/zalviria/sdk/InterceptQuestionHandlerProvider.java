/*
 * Supplies InterceptQuestionHandler instances through Dagger's Factory interface. get() takes a
 * MembersInjector from the held Provider, hands it with the stored InterceptModule2 to the
 * module's provide method, and null-checks what comes back. No instance is kept, so each request
 * builds a new handler.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class InterceptQuestionHandlerProvider
        implements Factory
{
	private final InterceptModule2 module;
	private final Provider<MembersInjector<InterceptQuestionHandler>> injectorProvider;

	public InterceptQuestionHandlerProvider(InterceptModule2 module, Provider<MembersInjector<InterceptQuestionHandler>> injectorProvider)
	{
		this.module = module;
		this.injectorProvider = injectorProvider;
	}

	public static InterceptQuestionHandler provideInterceptQuestionHandler(InterceptModule2 module, MembersInjector<InterceptQuestionHandler> injector)
	{
		// Preconditions.checkNotNull throws NullPointerException with this message if the module
		// returns null, so a value returned from here is never null.
		return (InterceptQuestionHandler)Preconditions.checkNotNull(module.provideInterceptQuestionHandler(injector), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static InterceptQuestionHandlerProvider create(InterceptModule2 module, Provider<MembersInjector<InterceptQuestionHandler>> injectorProvider)
	{
		return new InterceptQuestionHandlerProvider(module, injectorProvider);
	}

	public InterceptQuestionHandler getInterceptQuestionHandler()
	{
		return provideInterceptQuestionHandler(module, injectorProvider.get());
	}

	@Override
	public Object get()
	{
		return getInterceptQuestionHandler();
	}
}
