package com.zalviria.sdk;

import com.zalviria.sdk.log.Logger;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class StudyUtils_MembersInjector implements MembersInjector<CheckListConfig> {
  private final Provider<Logger> loggerProvider;

  private final Provider<TaskData> studyManagerProvider;

  public StudyUtils_MembersInjector(Provider<Logger> loggerProvider, Provider<TaskData> studyManagerProvider) {
    this.loggerProvider = loggerProvider;
    this.studyManagerProvider = studyManagerProvider;
  }

  public static MembersInjector<CheckListConfig> create(Provider<Logger> loggerProvider, Provider<TaskData> studyManagerProvider) {
    return new StudyUtils_MembersInjector(loggerProvider, studyManagerProvider);
  }

  @Override
  public void injectMembers(CheckListConfig instance) {
    instance.logger = loggerProvider.get();
    instance.studyManager = studyManagerProvider.get();
  }
}
