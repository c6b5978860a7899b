/*
 * Dagger factory for LogEntry objects. Each get() call takes a MembersInjector from its provider
 * and passes it, with the stored LogModule, to provideLogEntry, which builds a new entry and
 * injects it.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.log.LogEntry;

public final class LogEntryProvider
  implements Factory
{
  private final Provider<MembersInjector<LogEntry>> injectorProvider;
  private final LogModule module;
  
  public LogEntryProvider(LogModule paramLogModule, Provider<MembersInjector<LogEntry>> paramProvider)
  {
    module = paramLogModule;
    injectorProvider = paramProvider;
  }
  
  public static LogEntryProvider create(LogModule paramLogModule, Provider<MembersInjector<LogEntry>> paramProvider)
  {
    return new LogEntryProvider(paramLogModule, paramProvider);
  }
  
  public static LogEntry provideLogEntry(LogModule paramLogModule, MembersInjector<LogEntry> paramMembersInjector)
  {
    // A null from the module is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(paramLogModule.provideLogEntry(paramMembersInjector), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public LogEntry get()
  {
    LogModule localLogModule = module;
    // The injector provider is queried on every call, so nothing is cached between calls.
    MembersInjector<LogEntry> localMembersInjector = injectorProvider.get();
    return provideLogEntry(localLogModule, localMembersInjector);
  }
}
