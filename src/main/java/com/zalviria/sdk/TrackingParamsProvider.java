/*
 * Dagger factory for TrackingParams. Every get() call fetches a MembersInjector from its provider
 * and has SdkModule build and inject a new instance, so each call yields separate parameters.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TrackingParamsProvider
  implements Factory
{
  private final Provider<MembersInjector<TrackingParams>> injectorProvider;
  private final SdkModule module;
  
  public TrackingParamsProvider(SdkModule paramSdkModule, Provider<MembersInjector<TrackingParams>> paramProvider)
  {
    module = paramSdkModule;
    injectorProvider = paramProvider;
  }
  
  public static TrackingParamsProvider create(SdkModule paramSdkModule, Provider<MembersInjector<TrackingParams>> paramProvider)
  {
    return new TrackingParamsProvider(paramSdkModule, paramProvider);
  }
  
  public static TrackingParams provideTrackingParams(SdkModule paramSdkModule, MembersInjector<TrackingParams> paramMembersInjector)
  {
    // A null from the module is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(paramSdkModule.provideTrackingParams(paramMembersInjector), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public TrackingParams get()
  {
    SdkModule localSdkModule = module;
    MembersInjector<TrackingParams> localMembersInjector = injectorProvider.get();
    return provideTrackingParams(localSdkModule, localMembersInjector);
  }
}
