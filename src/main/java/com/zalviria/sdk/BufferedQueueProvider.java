/*
 * Dagger factory that supplies a BufferedQueue. Each get() call takes a fresh MembersInjector from
 * its provider and hands it to LogModule.provideBufferedQueue, which builds a new queue and
 * injects its fields, so no instance is cached here.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BufferedQueueProvider
  implements Factory
{
  private final Provider<MembersInjector<BufferedQueue>> injectorProvider;
  private final LogModule module;
  
  public BufferedQueueProvider(LogModule paramLogModule, Provider<MembersInjector<BufferedQueue>> paramProvider)
  {
    module = paramLogModule;
    injectorProvider = paramProvider;
  }
  
  public static BufferedQueueProvider create(LogModule paramLogModule, Provider<MembersInjector<BufferedQueue>> paramProvider)
  {
    return new BufferedQueueProvider(paramLogModule, paramProvider);
  }
  
  public static BufferedQueue provideBufferedQueue(LogModule paramLogModule, MembersInjector<BufferedQueue> paramMembersInjector)
  {
    // Null check on the module's result: if the module ever returned null, a NullPointerException
    // with this message is thrown here instead of reaching the caller.
    return Preconditions.checkNotNull(paramLogModule.provideBufferedQueue(paramMembersInjector), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public BufferedQueue get()
  {
    LogModule localLogModule = module;
    MembersInjector<BufferedQueue> localMembersInjector = injectorProvider.get();
    return provideBufferedQueue(localLogModule, localMembersInjector);
  }
}
