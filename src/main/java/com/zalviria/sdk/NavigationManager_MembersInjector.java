package com.zalviria.sdk;

import com.zalviria.sdk.log.Logger;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class NavigationManager_MembersInjector implements MembersInjector<NavigationManager> {
  private final Provider<ActivityLauncher> activityLauncherProvider;
  private final Provider<Logger> loggerProvider;

  public NavigationManager_MembersInjector(Provider<ActivityLauncher> activityLauncherProvider, Provider<Logger> loggerProvider) {
    this.activityLauncherProvider = activityLauncherProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<NavigationManager> create(Provider<ActivityLauncher> activityLauncherProvider, Provider<Logger> loggerProvider) {
    return new NavigationManager_MembersInjector(activityLauncherProvider, loggerProvider);
  }

  @Override
  public void injectMembers(NavigationManager instance) {
    instance.activityLauncher = activityLauncherProvider.get();
    instance.logger = loggerProvider.get();
  }
}
