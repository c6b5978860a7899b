/*
 * Dagger factory for LogUploader. On every get() it takes a MembersInjector from its provider and
 * has LogModule build and inject a new uploader, so each call returns a separate instance.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.log.LogUploader;

public final class LogUploaderProvider
  implements Factory
{
  private final Provider<MembersInjector<LogUploader>> injectorProvider;
  private final LogModule module;
  
  public LogUploaderProvider(LogModule paramLogModule, Provider<MembersInjector<LogUploader>> paramProvider)
  {
    module = paramLogModule;
    injectorProvider = paramProvider;
  }
  
  public static LogUploaderProvider create(LogModule paramLogModule, Provider<MembersInjector<LogUploader>> paramProvider)
  {
    return new LogUploaderProvider(paramLogModule, paramProvider);
  }
  
  /**
   * Static entry point that builds an uploader from a module and an injector without a factory
   * instance. A null result throws NullPointerException with this message.
   */
  public static LogUploader provideLogUploader(LogModule paramLogModule, MembersInjector<LogUploader> paramMembersInjector)
  {
    return Preconditions.checkNotNull(paramLogModule.provideLogUploader(paramMembersInjector), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public LogUploader get()
  {
    LogModule localLogModule = module;
    MembersInjector<LogUploader> localMembersInjector = injectorProvider.get();
    return provideLogUploader(localLogModule, localMembersInjector);
  }
}
