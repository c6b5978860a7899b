/*
 * Dagger factory for PacketRatio. Each get() call pairs the stored SdkModule with a fresh
 * MembersInjector, so every call returns a newly built and injected PacketRatio.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PacketRatioProvider
  implements Factory
{
  private final Provider<MembersInjector<PacketRatio>> injectorProvider;
  private final SdkModule module;
  
  public PacketRatioProvider(SdkModule paramSdkModule, Provider<MembersInjector<PacketRatio>> paramProvider)
  {
    module = paramSdkModule;
    injectorProvider = paramProvider;
  }
  
  public static PacketRatioProvider create(SdkModule paramSdkModule, Provider<MembersInjector<PacketRatio>> paramProvider)
  {
    return new PacketRatioProvider(paramSdkModule, paramProvider);
  }
  
  public static PacketRatio providePacketRatio(SdkModule paramSdkModule, MembersInjector<PacketRatio> paramMembersInjector)
  {
    // A null from the module raises NullPointerException carrying this message.
    return Preconditions.checkNotNull(paramSdkModule.providePacketRatio(paramMembersInjector), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public PacketRatio get()
  {
    SdkModule localSdkModule = module;
    MembersInjector<PacketRatio> localMembersInjector = injectorProvider.get();
    return providePacketRatio(localSdkModule, localMembersInjector);
  }
}
