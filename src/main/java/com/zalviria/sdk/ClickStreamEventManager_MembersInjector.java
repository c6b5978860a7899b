package com.zalviria.sdk;

import com.zalviria.sdk.log.Logger;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ClickStreamEventManager_MembersInjector implements MembersInjector<AppStateProvider> {
  private final Provider<UrlGenerator> urlGeneratorProvider;
  private final Provider<TaskQueue> taskQueueProvider;
  private final Provider<Logger> loggerProvider;
  private final Provider<SurveyManager> surveyManagerProvider;
  private final Provider<TaskInfoManager> taskInfoManagerProvider;

  public ClickStreamEventManager_MembersInjector(Provider<UrlGenerator> urlGeneratorProvider, Provider<TaskQueue> taskQueueProvider, Provider<Logger> loggerProvider, Provider<SurveyManager> surveyManagerProvider, Provider<TaskInfoManager> taskInfoManagerProvider) {
    this.urlGeneratorProvider = urlGeneratorProvider;
    this.taskQueueProvider = taskQueueProvider;
    this.loggerProvider = loggerProvider;
    this.surveyManagerProvider = surveyManagerProvider;
    this.taskInfoManagerProvider = taskInfoManagerProvider;
  }

  public static MembersInjector<AppStateProvider> create(Provider<UrlGenerator> urlGeneratorProvider, Provider<TaskQueue> taskQueueProvider, Provider<Logger> loggerProvider, Provider<SurveyManager> surveyManagerProvider, Provider<TaskInfoManager> taskInfoManagerProvider) {
    return new ClickStreamEventManager_MembersInjector(urlGeneratorProvider, taskQueueProvider, loggerProvider, surveyManagerProvider, taskInfoManagerProvider);
  }

  @Override
  public void injectMembers(AppStateProvider instance) {
    instance.urlGenerator = urlGeneratorProvider.get();
    instance.taskQueueProvider = taskQueueProvider;
    instance.logger = loggerProvider.get();
    instance.surveyManager = surveyManagerProvider.get();
    instance.taskInfoManager = taskInfoManagerProvider.get();
  }
}
