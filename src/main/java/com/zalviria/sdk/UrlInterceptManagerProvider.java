/*
 * Produces UrlInterceptManager instances on request. InterceptModule2 constructs each one and runs
 * the MembersInjector taken from injectorProvider on it, for example
 * UrlInterceptManagerMembersInjector.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class UrlInterceptManagerProvider
        implements Factory
{
private final InterceptModule2 module;
private final Provider<MembersInjector<UrlInterceptManager>> injectorProvider;

public UrlInterceptManagerProvider(InterceptModule2 module, Provider<MembersInjector<UrlInterceptManager>> injectorProvider)
{
	this.module = module;
	this.injectorProvider = injectorProvider;
}

public static UrlInterceptManager provideUrlInterceptManager(InterceptModule2 module, MembersInjector<UrlInterceptManager> injector)
{
	// A null module result is turned into NullPointerException with this message.
	return (UrlInterceptManager)Preconditions.checkNotNull(module.provideUrlInterceptManager(injector), "Cannot return null from a non-@Nullable @Provides method");
}

public static UrlInterceptManagerProvider create(InterceptModule2 module, Provider<MembersInjector<UrlInterceptManager>> injectorProvider)
{
	return new UrlInterceptManagerProvider(module, injectorProvider);
}

public UrlInterceptManager getUrlInterceptManager()
{
	// Nothing is cached, so each call returns a distinct manager built with a newly obtained
	// injector.
	return provideUrlInterceptManager(module, injectorProvider.get());
}

@Override
public Object get()
{
	return getUrlInterceptManager();
}
}
