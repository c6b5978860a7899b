/*
 * Builds SDK objects for the provider factories. Each method rejects a null injector, creates a
 * new ResourceManager, TrackingParams or PacketRatio, lets the injector fill its fields, and
 * returns it without keeping a reference.
 */
package com.zalviria.sdk;

import kotlin.jvm.internal.Intrinsics;
import dagger.MembersInjector;

public final class SdkModule
{
  public final ResourceManager provideResourceManager(MembersInjector<ResourceManager> paramMembersInjector)
  {
    // Throws before construction when the injector is null.
    Intrinsics.checkParameterIsNotNull(paramMembersInjector, "injector");
    ResourceManager localResourceManager = new ResourceManager();
    paramMembersInjector.injectMembers(localResourceManager);
    return localResourceManager;
  }
  
  public final TrackingParams provideTrackingParams(MembersInjector<TrackingParams> paramMembersInjector)
  {
    Intrinsics.checkParameterIsNotNull(paramMembersInjector, "injector");
    TrackingParams localTrackingParams = new TrackingParams();
    paramMembersInjector.injectMembers(localTrackingParams);
    return localTrackingParams;
  }
  
  public final PacketRatio providePacketRatio(MembersInjector<PacketRatio> paramMembersInjector)
  {
    Intrinsics.checkParameterIsNotNull(paramMembersInjector, "injector");
    PacketRatio localPacketRatio = new PacketRatio();
    paramMembersInjector.injectMembers(localPacketRatio);
    return localPacketRatio;
  }
}
