/*
 * Dagger factory for ResourceManager. On each get() it takes a MembersInjector from its provider
 * and calls SdkModule.provideResourceManager, which constructs and injects a new manager, so
 * repeated calls return distinct instances.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ResourceManagerProvider
  implements Factory
{
  private final Provider<MembersInjector<ResourceManager>> injectorProvider;
  private final SdkModule module;
  
  public ResourceManagerProvider(SdkModule paramSdkModule, Provider<MembersInjector<ResourceManager>> paramProvider)
  {
    module = paramSdkModule;
    injectorProvider = paramProvider;
  }
  
  public static ResourceManagerProvider create(SdkModule paramSdkModule, Provider<MembersInjector<ResourceManager>> paramProvider)
  {
    return new ResourceManagerProvider(paramSdkModule, paramProvider);
  }
  
  public static ResourceManager provideResourceManager(SdkModule paramSdkModule, MembersInjector<ResourceManager> paramMembersInjector)
  {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(paramSdkModule.provideResourceManager(paramMembersInjector), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public ResourceManager get()
  {
    SdkModule localSdkModule = module;
    MembersInjector<ResourceManager> localMembersInjector = injectorProvider.get();
    return provideResourceManager(localSdkModule, localMembersInjector);
  }
}
