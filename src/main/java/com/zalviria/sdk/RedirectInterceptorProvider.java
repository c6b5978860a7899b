/*
 * Builds a RedirectInterceptor on demand. InterceptModule2 constructs it, a MembersInjector
 * fetched from injectorProvider sets its fields, and the value is null-checked. Each get() yields
 * a separate object.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RedirectInterceptorProvider
        implements Factory
{
	private final InterceptModule2 module;
	private final Provider<MembersInjector<RedirectInterceptor>> injectorProvider;

	public RedirectInterceptorProvider(InterceptModule2 module, Provider<MembersInjector<RedirectInterceptor>> injectorProvider)
	{
		this.module = module;
		this.injectorProvider = injectorProvider;
	}

	public static RedirectInterceptor provideRedirectInterceptor(InterceptModule2 module, MembersInjector<RedirectInterceptor> injector)
	{
		// A null from the module surfaces as NullPointerException with this message, never as a
		// null return.
		return (RedirectInterceptor)Preconditions.checkNotNull(module.provideRedirectInterceptor(injector), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static RedirectInterceptorProvider create(InterceptModule2 module, Provider<MembersInjector<RedirectInterceptor>> injectorProvider)
	{
		// Only stores its arguments; neither the module nor the provider is called here.
		return new RedirectInterceptorProvider(module, injectorProvider);
	}

	public RedirectInterceptor getRedirectInterceptor()
	{
		return provideRedirectInterceptor(module, injectorProvider.get());
	}

	@Override
	public Object get()
	{
		return getRedirectInterceptor();
	}
}
