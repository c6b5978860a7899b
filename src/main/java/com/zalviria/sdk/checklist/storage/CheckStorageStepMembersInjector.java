/*
 * Dagger members injector that fills the four dependency fields of a CheckStorageStep after the
 * step is built. injectMembers takes a value from each provider in turn. The logger is the
 * exception: it is wrapped so that its provider is not called until the step first uses it.
 */
package com.zalviria.sdk.checklist.storage;

import dagger.internal.DoubleCheck;
import com.zalviria.sdk.DeviceUtils;
import dagger.Lazy;
import dagger.MembersInjector;
import javax.inject.Provider;

import com.zalviria.sdk.ResourceManager;
import com.zalviria.sdk.StorageChecker;
import com.zalviria.sdk.log.Logger;

public final class CheckStorageStepMembersInjector implements MembersInjector<CheckStorageStep> {
  private final Provider<DeviceUtils> screenInfoProvider;

  private final Provider<StorageChecker> storageCheckerProvider;

  private final Provider<ResourceManager> themeProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Only the providers are stored here; no value is fetched until injectMembers runs.
   */
  public CheckStorageStepMembersInjector(Provider<DeviceUtils> screenInfoProvider,
      Provider<StorageChecker> storageCheckerProvider, Provider<ResourceManager> themeProvider,
      Provider<Logger> loggerProvider) {
    this.screenInfoProvider = screenInfoProvider;
    this.storageCheckerProvider = storageCheckerProvider;
    this.themeProvider = themeProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<CheckStorageStep> create(Provider<DeviceUtils> screenInfoProvider,
      Provider<StorageChecker> storageCheckerProvider, Provider<ResourceManager> themeProvider,
      Provider<Logger> loggerProvider) {
    return new CheckStorageStepMembersInjector(screenInfoProvider, storageCheckerProvider, themeProvider, loggerProvider);
  }

  /**
   * These static setters write the package-visible fields directly, so those fields in
   * CheckStorageStep cannot be made private.
   */
  public static void injectTheme(CheckStorageStep instance, ResourceManager theme) {
    instance.theme = theme;
  }

  public static void injectScreenInfo(CheckStorageStep instance, DeviceUtils screenInfo) {
    instance.screenInfo = screenInfo;
  }

  public static void injectStorageChecker(CheckStorageStep instance,
      StorageChecker storageChecker) {
    instance.storageChecker = storageChecker;
  }

  public static void injectLogger(CheckStorageStep instance, Lazy<Logger> logger) {
    instance.logger = logger;
  }

  @Override
  public void injectMembers(CheckStorageStep instance) {
    injectScreenInfo(instance, screenInfoProvider.get());
    injectStorageChecker(instance, storageCheckerProvider.get());
    injectTheme(instance, themeProvider.get());
    // DoubleCheck.lazy calls the provider on the first get() and returns that same cached instance
    // on later calls.
    injectLogger(instance, DoubleCheck.lazy(loggerProvider));
  }
}
