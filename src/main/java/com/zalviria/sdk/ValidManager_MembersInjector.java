package com.zalviria.sdk;

import com.zalviria.sdk.log.Logger;
import dagger.MembersInjector;
import java.util.List;
import javax.inject.Provider;

public final class ValidManager_MembersInjector implements MembersInjector<ValidManager> {
  private final Provider<UrlGenerator> urlGeneratorProvider;
  private final Provider<DeviceUtils> deviceUtilsProvider;
  private final Provider<StudyProfile> modelProvider;
  private final Provider<TaskData> studyManagerProvider;
  private final Provider<List<Filter>> filtersProvider;
  private final Provider<CookieFilter> cookieFilterProvider;
  private final Provider<Logger> loggerProvider;
  private final Provider<HttpClient> httpClientProvider;

  public ValidManager_MembersInjector(Provider<UrlGenerator> urlGeneratorProvider, Provider<DeviceUtils> deviceUtilsProvider, Provider<StudyProfile> modelProvider, Provider<TaskData> studyManagerProvider, Provider<List<Filter>> filtersProvider, Provider<CookieFilter> cookieFilterProvider, Provider<Logger> loggerProvider, Provider<HttpClient> httpClientProvider) {
    this.urlGeneratorProvider = urlGeneratorProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.modelProvider = modelProvider;
    this.studyManagerProvider = studyManagerProvider;
    this.filtersProvider = filtersProvider;
    this.cookieFilterProvider = cookieFilterProvider;
    this.loggerProvider = loggerProvider;
    this.httpClientProvider = httpClientProvider;
  }

  public static MembersInjector<ValidManager> create(Provider<UrlGenerator> urlGeneratorProvider, Provider<DeviceUtils> deviceUtilsProvider, Provider<StudyProfile> modelProvider, Provider<TaskData> studyManagerProvider, Provider<List<Filter>> filtersProvider, Provider<CookieFilter> cookieFilterProvider, Provider<Logger> loggerProvider, Provider<HttpClient> httpClientProvider) {
    return new ValidManager_MembersInjector(urlGeneratorProvider, deviceUtilsProvider, modelProvider, studyManagerProvider, filtersProvider, cookieFilterProvider, loggerProvider, httpClientProvider);
  }

  @Override
  public void injectMembers(ValidManager instance) {
    instance.urlGenerator = urlGeneratorProvider.get();
    instance.deviceUtils = deviceUtilsProvider.get();
    instance.model = modelProvider.get();
    instance.studyManager = studyManagerProvider.get();
    instance.filters = filtersProvider.get();
    instance.cookieFilter = cookieFilterProvider.get();
    instance.logger = loggerProvider.get();
    instance.httpClient = httpClientProvider.get();
  }
}
