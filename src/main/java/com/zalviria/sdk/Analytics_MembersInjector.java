package com.zalviria.sdk;

import com.zalviria.sdk.log.Logger;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class Analytics_MembersInjector implements MembersInjector<Analytics> {
  private final Provider<TaskInfoManager> taskInfoManagerProvider;
  private final Provider<TaskData> studyManagerProvider;
  private final Provider<Clock> clockProvider;
  private final Provider<DeviceUtils> deviceUtilsProvider;
  private final Provider<Logger> loggerProvider;

  public Analytics_MembersInjector(Provider<TaskInfoManager> taskInfoManagerProvider, Provider<TaskData> studyManagerProvider, Provider<Clock> clockProvider, Provider<DeviceUtils> deviceUtilsProvider, Provider<Logger> loggerProvider) {
    this.taskInfoManagerProvider = taskInfoManagerProvider;
    this.studyManagerProvider = studyManagerProvider;
    this.clockProvider = clockProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<Analytics> create(Provider<TaskInfoManager> taskInfoManagerProvider, Provider<TaskData> studyManagerProvider, Provider<Clock> clockProvider, Provider<DeviceUtils> deviceUtilsProvider, Provider<Logger> loggerProvider) {
    return new Analytics_MembersInjector(taskInfoManagerProvider, studyManagerProvider, clockProvider, deviceUtilsProvider, loggerProvider);
  }

  @Override
  public void injectMembers(Analytics instance) {
    instance.taskInfoManager = taskInfoManagerProvider.get();
    instance.studyManager = studyManagerProvider.get();
    instance.clock = clockProvider.get();
    instance.deviceUtils = deviceUtilsProvider.get();
    instance.logger = loggerProvider.get();
  }
}
