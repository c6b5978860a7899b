/*
 * Construction is delegated to InjectionModule.provideTaskState, which is given a MembersInjector
 * pulled from the held Provider at the moment of each request. The class keeps no instance of its
 * own.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A factory that produces a new, injected TaskInfoManager on each get().
 */
public final class SessionProvider
  implements Factory
{
  private final InjectionModule module;
  private final Provider<MembersInjector<TaskInfoManager>> injectorProvider;
  
  public SessionProvider(InjectionModule module, Provider<MembersInjector<TaskInfoManager>> injectorProvider)
  {
    this.module = module;
    this.injectorProvider = injectorProvider;
  }
  
  public static TaskInfoManager provideTaskState(InjectionModule module, MembersInjector<TaskInfoManager> injector)
  {
    // checkNotNull converts a null module result into NullPointerException with this message.
    return (TaskInfoManager)Preconditions.checkNotNull(module.provideTaskState(injector), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static SessionProvider create(InjectionModule module, Provider<MembersInjector<TaskInfoManager>> injectorProvider)
  {
    return new SessionProvider(module, injectorProvider);
  }
  
  public TaskInfoManager getTaskState()
  {
    // Both the injector lookup and the module call happen on each invocation, so two calls return
    // two distinct objects.
    return provideTaskState(module, injectorProvider.get());
  }
  
  @Override
  public Object get()
  {
    return getTaskState();
  }
}
