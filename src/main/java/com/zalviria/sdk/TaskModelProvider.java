/*
 * Hands out TaskModelParser instances through Dagger's raw Factory. Each get() asks
 * InjectionModule to construct one and to run a freshly obtained MembersInjector on it.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TaskModelProvider
  implements Factory
{
  private final InjectionModule module;
  private final Provider<MembersInjector<TaskModelParser>> injectorProvider;
  
  public TaskModelProvider(InjectionModule module, Provider<MembersInjector<TaskModelParser>> injectorProvider)
  {
    this.module = module;
    this.injectorProvider = injectorProvider;
  }
  
  public static TaskModelParser provideTaskModelParser(InjectionModule module, MembersInjector<TaskModelParser> injector)
  {
    // checkNotNull guarantees a non-null parser and throws NullPointerException with this message
    // otherwise.
    return (TaskModelParser)Preconditions.checkNotNull(module.provideTaskModelParser(injector), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static TaskModelProvider create(InjectionModule module, Provider<MembersInjector<TaskModelParser>> injectorProvider)
  {
    return new TaskModelProvider(module, injectorProvider);
  }
  
  public TaskModelParser getTaskModelParser()
  {
    // The parser is returned after injectMembers has run on it, and a new one is built on every
    // call.
    return provideTaskModelParser(module, injectorProvider.get());
  }
  
  @Override
  public Object get()
  {
    return getTaskModelParser();
  }
}
