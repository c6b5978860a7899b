/*
 * Dagger factory for Logger. Each get() call passes a fresh MembersInjector to
 * LogModule.provideLogger, so every call yields a new Logger that is already injected and started.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.log.Logger;

public final class LoggerProvider
  implements Factory
{
  private final Provider<MembersInjector<Logger>> injectorProvider;
  private final LogModule module;
  
  public LoggerProvider(LogModule paramLogModule, Provider<MembersInjector<Logger>> paramProvider)
  {
    module = paramLogModule;
    injectorProvider = paramProvider;
  }
  
  public static LoggerProvider create(LogModule paramLogModule, Provider<MembersInjector<Logger>> paramProvider)
  {
    return new LoggerProvider(paramLogModule, paramProvider);
  }
  
  public static Logger provideLogger(LogModule paramLogModule, MembersInjector<Logger> paramMembersInjector)
  {
    // A null from the module raises NullPointerException with the given message.
    return Preconditions.checkNotNull(paramLogModule.provideLogger(paramMembersInjector), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public Logger get()
  {
    LogModule localLogModule = module;
    MembersInjector<Logger> localMembersInjector = injectorProvider.get();
    return provideLogger(localLogModule, localMembersInjector);
  }
}
