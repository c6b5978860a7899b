package com.zalviria.sdk;

import com.zalviria.sdk.log.Logger;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TaskQueue_MembersInjector implements MembersInjector<TaskQueue> {
  private final Provider<HttpClient> httpClientProvider;
  private final Provider<Logger> loggerProvider;
  private final Provider<SurveyManager> surveyManagerProvider;

  public TaskQueue_MembersInjector(Provider<HttpClient> httpClientProvider, Provider<Logger> loggerProvider, Provider<SurveyManager> surveyManagerProvider) {
    this.httpClientProvider = httpClientProvider;
    this.loggerProvider = loggerProvider;
    this.surveyManagerProvider = surveyManagerProvider;
  }

  public static MembersInjector<TaskQueue> create(Provider<HttpClient> httpClientProvider, Provider<Logger> loggerProvider, Provider<SurveyManager> surveyManagerProvider) {
    return new TaskQueue_MembersInjector(httpClientProvider, loggerProvider, surveyManagerProvider);
  }

  @Override
  public void injectMembers(TaskQueue instance) {
    instance.httpClient = httpClientProvider.get();
    instance.logger = loggerProvider.get();
    instance.surveyManager = surveyManagerProvider.get();
  }
}
