/*
 * Creates seven interceptor and handler types in the same way. Each method constructs the object
 * with no arguments, lets the supplied MembersInjector set its fields, and returns it. No instance
 * is cached, so every call produces a separate object. The matching Factory classes call these
 * methods and null-check the result.
 */
package com.zalviria.sdk;

import dagger.MembersInjector;

public final class InterceptModule2
{

  public final UrlInterceptManager provideUrlInterceptManager(MembersInjector<UrlInterceptManager> injector)
{
	UrlInterceptManager manager = new UrlInterceptManager();
	// Injection runs before the return, so callers receive the manager only after injectMembers
	// has finished; an injector that throws stops the method and nothing is returned.
	injector.injectMembers(manager);
	return manager;
}

  public final InterceptResultHandler provideInterceptResultHandler(MembersInjector<InterceptResultHandler> injector)
{
	InterceptResultHandler handler = new InterceptResultHandler();
	injector.injectMembers(handler);
	return handler;
}

  public final QuestionIntercept provideQuestionIntercept(MembersInjector<QuestionIntercept> injector)
{
		QuestionIntercept questionIntercept = new QuestionIntercept();
		injector.injectMembers(questionIntercept);
		return questionIntercept;
	}

  public final InterceptQuestionHandler provideInterceptQuestionHandler(MembersInjector<InterceptQuestionHandler> injector)
  {
		InterceptQuestionHandler handler = new InterceptQuestionHandler();
		injector.injectMembers(handler);
		return handler;
	}


public final UrlConditionInterceptor provideUrlConditionInterceptor(MembersInjector<UrlConditionInterceptor> injector)
  {
		UrlConditionInterceptor interceptor = new UrlConditionInterceptor();
		injector.injectMembers(interceptor);
		return interceptor;
	}


public final InterceptUrlHandler provideInterceptUrlHandler(MembersInjector<InterceptUrlHandler> injector)
  {
		InterceptUrlHandler handler = new InterceptUrlHandler();
		injector.injectMembers(handler);
		return handler;
	}


public final RedirectInterceptor provideRedirectInterceptor(MembersInjector<RedirectInterceptor> injector)
  {
		RedirectInterceptor interceptor = new RedirectInterceptor();
		injector.injectMembers(interceptor);
		return interceptor;
	}
}
