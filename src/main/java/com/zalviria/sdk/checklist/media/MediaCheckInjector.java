/*
 * Dagger members injector for MediaCheckStep. It holds one provider per dependency, and
 * injectMembers writes the device utilities, the resource manager and a lazily resolved logger
 * straight into the step's package-private fields. The static inject methods set a single field
 * without needing an injector instance.
 */
package com.zalviria.sdk.checklist.media;

import dagger.internal.DoubleCheck;
import dagger.Lazy;
import dagger.MembersInjector;
import com.zalviria.sdk.DeviceUtils;
import javax.inject.Provider;

import com.zalviria.sdk.ResourceManager;
import com.zalviria.sdk.log.Logger;

public final class MediaCheckInjector implements MembersInjector<MediaCheckStep> {

  private final Provider<DeviceUtils> settingsSource;
  private final Provider<ResourceManager> resourcesSource;
  private final Provider<Logger> loggerSource;

  public MediaCheckInjector(
      Provider<DeviceUtils> settingsSource,
      Provider<ResourceManager> resourcesSource,
      Provider<Logger> loggerSource) {
    this.settingsSource = settingsSource;
    this.resourcesSource = resourcesSource;
    this.loggerSource = loggerSource;
  }

  public static MembersInjector<MediaCheckStep> create(
      Provider<DeviceUtils> settingsSource,
      Provider<ResourceManager> resourcesSource,
      Provider<Logger> loggerSource) {
    return new MediaCheckInjector(settingsSource, resourcesSource, loggerSource);
  }

  public static void injectResources(MediaCheckStep instance, ResourceManager resources) {
    instance.resources = resources;
  }

  public static void injectSettings(
      MediaCheckStep instance, DeviceUtils settingsSource) {
    instance.settingsSource = settingsSource;
  }

  public static void injectLoggerProvider(MediaCheckStep instance, Lazy<Logger> loggerProvider) {
    instance.loggerProvider = loggerProvider;
  }

  @Override
  public void injectMembers(MediaCheckStep instance) {
    // Settings and resources are taken from their providers when the step is injected. The logger
    // is wrapped by DoubleCheck.lazy, so it is fetched on the first get() and that same instance
    // is returned afterwards.
    injectSettings(instance, settingsSource.get());
    injectResources(instance, resourcesSource.get());
    injectLoggerProvider(instance, DoubleCheck.lazy(loggerSource));
  }
}
