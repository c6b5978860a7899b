/*
 * Dagger members injector that fills HttpUploadTask's package-private httpClient, logger and
 * taskQueue fields from three providers. injectMembers calls get() on the client and logger
 * providers at once, but wraps the SurveyManager provider in DoubleCheck.lazy, so the queue is
 * resolved only on the task's first taskQueue.get() and that result is reused by the task
 * afterwards.
 */
package com.zalviria.sdk;

import dagger.internal.DoubleCheck;
import dagger.MembersInjector;
import dagger.Lazy;
import javax.inject.Provider;
import com.zalviria.sdk.log.Logger;

public final class UploadTaskMembersInjector implements MembersInjector<HttpUploadTask> {
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<SurveyManager> queueProvider;

  public UploadTaskMembersInjector(
      Provider<HttpClient> httpClientProvider,
      Provider<Logger> loggerProvider,
      Provider<SurveyManager> queueProvider) {
    this.httpClientProvider = httpClientProvider;
    this.loggerProvider = loggerProvider;
    this.queueProvider = queueProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<HttpUploadTask> create(
      Provider<HttpClient> httpClientProvider,
      Provider<Logger> loggerProvider,
      Provider<SurveyManager> queueProvider) {
    return new UploadTaskMembersInjector(httpClientProvider, loggerProvider, queueProvider);
  }

  @Override
  public void injectMembers(HttpUploadTask instance) {
    injectHttpClient(instance, httpClientProvider.get());
    injectLogger(instance, loggerProvider.get());
    // Each injected task gets its own lazy wrapper, memoizing the first queue it resolves.
    injectQueue(instance, DoubleCheck.lazy(queueProvider));
  }

  /**
   * The static inject methods set a single field and can be used without an injector instance.
   */
  public static void injectHttpClient(HttpUploadTask instance, HttpClient httpClient) {
    instance.httpClient = httpClient;
  }

  public static void injectLogger(HttpUploadTask instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectQueue(HttpUploadTask instance, Lazy<SurveyManager> taskQueue) {
    instance.taskQueue = taskQueue;
  }
}
