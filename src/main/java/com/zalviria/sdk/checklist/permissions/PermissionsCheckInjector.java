/*
 * Dagger members injector for PermissionsCheckStep. It keeps providers for permission status,
 * resources, device utilities and the logger, and injectMembers writes them into the step's
 * package-private fields. The static inject methods each set one field and can be called without
 * an injector instance.
 */
package com.zalviria.sdk.checklist.permissions;

import dagger.internal.DoubleCheck;
import dagger.Lazy;
import dagger.MembersInjector;
import com.zalviria.sdk.DeviceUtils;
import com.zalviria.sdk.PermissionsUtils;
import javax.inject.Provider;

import com.zalviria.sdk.ResourceManager;
import com.zalviria.sdk.log.Logger;

public final class PermissionsCheckInjector implements MembersInjector<PermissionsCheckStep> {

  private final Provider<PermissionsUtils> permissionStatusSource;
  private final Provider<ResourceManager> resourcesSource;
  private final Provider<DeviceUtils> settingsSource;
  private final Provider<Logger> loggerSource;

  public PermissionsCheckInjector(
      Provider<PermissionsUtils> permissionStatusSource,
      Provider<ResourceManager> resourcesSource,
      Provider<DeviceUtils> settingsSource,
      Provider<Logger> loggerSource) {
    this.permissionStatusSource = permissionStatusSource;
    this.resourcesSource = resourcesSource;
    this.settingsSource = settingsSource;
    this.loggerSource = loggerSource;
  }

  public static MembersInjector<PermissionsCheckStep> create(
      Provider<PermissionsUtils> permissionStatusSource,
      Provider<ResourceManager> resourcesSource,
      Provider<DeviceUtils> settingsSource,
      Provider<Logger> loggerSource) {
    return new PermissionsCheckInjector(permissionStatusSource, resourcesSource, settingsSource, loggerSource);
  }

  public static void injectPermissionStatus(
      PermissionsCheckStep instance, PermissionsUtils permissionStatus) {
    instance.permissionStatus = permissionStatus;
  }

  public static void injectResources(PermissionsCheckStep instance, ResourceManager resources) {
    instance.resources = resources;
  }

  public static void injectSettings(PermissionsCheckStep instance, DeviceUtils settings) {
    instance.settings = settings;
  }

  public static void injectLoggerProvider(
      PermissionsCheckStep instance, Lazy<Logger> loggerProvider) {
    instance.loggerProvider = loggerProvider;
  }

  @Override
  public void injectMembers(PermissionsCheckStep instance) {
    // The first three dependencies are resolved when the step is injected. The logger is wrapped
    // in DoubleCheck.lazy, so it is fetched on the first get() and reused after that.
    // PermissionsCheckStep.start reads resources straight away, so injection must happen before
    // start.
    injectPermissionStatus(instance, permissionStatusSource.get());
    injectResources(instance, resourcesSource.get());
    injectSettings(instance, settingsSource.get());
    injectLoggerProvider(instance, DoubleCheck.lazy(loggerSource));
  }
}
