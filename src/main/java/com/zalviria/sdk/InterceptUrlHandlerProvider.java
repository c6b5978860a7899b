/*
 * Lets Dagger obtain a new InterceptUrlHandler on each get(). InterceptModule2 builds it, and a
 * MembersInjector taken from the held Provider at call time injects it.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class InterceptUrlHandlerProvider
        implements Factory
{
	private final InterceptModule2 module;
	private final Provider<MembersInjector<InterceptUrlHandler>> injectorProvider;

	public InterceptUrlHandlerProvider(InterceptModule2 module, Provider<MembersInjector<InterceptUrlHandler>> injectorProvider)
	{
		this.module = module;
		this.injectorProvider = injectorProvider;
	}

	public static InterceptUrlHandler provideInterceptUrlHandler(InterceptModule2 module, MembersInjector<InterceptUrlHandler> injector)
	{
		// The static form works without a factory instance; checkNotNull turns a null module
		// result into NullPointerException with this message.
		return (InterceptUrlHandler)Preconditions.checkNotNull(module.provideInterceptUrlHandler(injector), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static InterceptUrlHandlerProvider create(InterceptModule2 module, Provider<MembersInjector<InterceptUrlHandler>> injectorProvider)
	{
		return new InterceptUrlHandlerProvider(module, injectorProvider);
	}

	public InterceptUrlHandler getInterceptUrlHandler()
	{
		return provideInterceptUrlHandler(module, injectorProvider.get());
	}

	@Override
	public Object get()
	{
		// The raw Factory returns Object, so callers that need the typed value use
		// getInterceptUrlHandler instead.
		return getInterceptUrlHandler();
	}
}
