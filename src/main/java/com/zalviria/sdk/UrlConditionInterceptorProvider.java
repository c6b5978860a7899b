/*
 * Supplies a newly built UrlConditionInterceptor for every get(). InterceptModule2 constructs it,
 * a MembersInjector obtained from injectorProvider at call time fills its fields, and checkNotNull
 * guards the result.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class UrlConditionInterceptorProvider
        implements Factory
{
	private final InterceptModule2 module;
	private final Provider<MembersInjector<UrlConditionInterceptor>> injectorProvider;

	public UrlConditionInterceptorProvider(InterceptModule2 module, Provider<MembersInjector<UrlConditionInterceptor>> injectorProvider)
	{
		this.module = module;
		this.injectorProvider = injectorProvider;
	}

	public static UrlConditionInterceptor provideUrlConditionInterceptor(InterceptModule2 module, MembersInjector<UrlConditionInterceptor> injector)
	{
		// checkNotNull raises NullPointerException with this message if the module returns null.
		return (UrlConditionInterceptor)Preconditions.checkNotNull(module.provideUrlConditionInterceptor(injector), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static UrlConditionInterceptorProvider create(InterceptModule2 module, Provider<MembersInjector<UrlConditionInterceptor>> injectorProvider)
	{
		return new UrlConditionInterceptorProvider(module, injectorProvider);
	}

	public UrlConditionInterceptor getUrlConditionInterceptor()
	{
		// The injector is fetched on each call rather than stored, so whatever that provider
		// returns at the time is the injector that gets used.
		return provideUrlConditionInterceptor(module, injectorProvider.get());
	}

	@Override
	public Object get()
	{
		// Wraps the typed getter for the raw Factory interface, whose get() returns Object.
		return getUrlConditionInterceptor();
	}
}
