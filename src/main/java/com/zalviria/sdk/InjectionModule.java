/*
 * Builds a TaskInfoManager or a TaskModelParser with its no-argument constructor, then runs the
 * given MembersInjector on it before returning it, so each call yields a separate instance.
 */
package com.zalviria.sdk;

import dagger.MembersInjector;

public final class InjectionModule
{

	public final TaskInfoManager provideTaskState(MembersInjector<TaskInfoManager> injector)
	{
		TaskInfoManager taskState = new TaskInfoManager();
		injector.injectMembers(taskState);
		return taskState;
	}

	public final TaskModelParser provideTaskModelParser(MembersInjector<TaskModelParser> injector)
  {
		TaskModelParser parser = new TaskModelParser();
		injector.injectMembers(parser);
		return parser;
	}
}
