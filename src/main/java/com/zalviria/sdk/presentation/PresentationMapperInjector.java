/*
 * A Dagger members injector for PresentationMapper. It holds providers for the resource manager
 * and the device utilities. injectMembers assigns one value from each to the mapper's public
 * fields through the static inject methods. Nothing is wrapped lazily here.
 */
package com.zalviria.sdk.presentation;

import com.zalviria.sdk.DeviceUtils;
import com.zalviria.sdk.ResourceManager;

public final class PresentationMapperInjector implements dagger.MembersInjector<PresentationMapper> {
  private final javax.inject.Provider<ResourceManager> resourceManagerProvider;
  private final javax.inject.Provider<DeviceUtils> deviceUtilsProvider;

  public PresentationMapperInjector(javax.inject.Provider<ResourceManager> resourceManagerProvider, javax.inject.Provider<DeviceUtils> deviceUtilsProvider) {
      this.resourceManagerProvider = resourceManagerProvider;
      this.deviceUtilsProvider = deviceUtilsProvider;
    }
  
  
  public static dagger.MembersInjector<PresentationMapper> create(javax.inject.Provider<ResourceManager> resourceManagerProvider, javax.inject.Provider<DeviceUtils> deviceUtilsProvider) {  
    return new PresentationMapperInjector(resourceManagerProvider, deviceUtilsProvider);
  }
  
  public static void injectResourceManager(PresentationMapper instance, ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }
  
  public static void injectDeviceUtils(PresentationMapper instance, DeviceUtils deviceUtils) {
    instance.deviceUtils = deviceUtils;
  }
  
  @Override
  public void injectMembers(PresentationMapper instance) {
    // applyPresentationData uses both fields, so injection must finish before it is called.
    injectResourceManager(instance, resourceManagerProvider.get());
    injectDeviceUtils(instance, deviceUtilsProvider.get());
  }
  
}
