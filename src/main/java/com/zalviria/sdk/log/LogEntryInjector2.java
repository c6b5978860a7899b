/*
 * Fills a LogUploader's four fields from Dagger providers. injectMembers wraps the UrlGenerator
 * provider with DoubleCheck.lazy, so the generator is obtained on the first get() of the stored
 * Lazy and that instance is returned afterwards. The Logger, HttpClient and SurveyManager are
 * resolved immediately. Together with LogControllerInjector this links the two types both ways: a
 * Logger keeps a Provider of uploaders, and each uploader keeps a concrete Logger.
 */
package com.zalviria.sdk.log;

import dagger.internal.DoubleCheck;
import com.zalviria.sdk.HttpClient;
import dagger.Lazy;
import dagger.MembersInjector;
import com.zalviria.sdk.SurveyManager;
import javax.inject.Provider;

import com.zalviria.sdk.UrlGenerator;

public final class LogEntryInjector2 implements MembersInjector<LogUploader> {
  private final Provider<UrlGenerator> sessionProvider;

  private final Provider<Logger> logControllerProvider;

  private final Provider<HttpClient> settingsProvider;

  private final Provider<SurveyManager> networkProvider;

  public LogEntryInjector2(Provider<UrlGenerator> sessionProvider, Provider<Logger> logControllerProvider, Provider<HttpClient> settingsProvider, Provider<SurveyManager> networkProvider) {
    this.sessionProvider = sessionProvider;
    this.logControllerProvider = logControllerProvider;
    this.settingsProvider = settingsProvider;
    this.networkProvider = networkProvider;
  }

  public static MembersInjector<LogUploader> create(Provider<UrlGenerator> sessionProvider, Provider<Logger> logControllerProvider, Provider<HttpClient> settingsProvider, Provider<SurveyManager> networkProvider) {
    return new LogEntryInjector2(sessionProvider, logControllerProvider, settingsProvider, networkProvider);
  }

  public static void injectHttpClient(LogUploader logUploader, HttpClient httpClient) {
    logUploader.httpClient = httpClient;
  }

  public static void injectPacketQueueManager(LogUploader logUploader, SurveyManager packetQueueManager) {
    logUploader.retryHandler = packetQueueManager;
  }

  public static void injectLogController(LogUploader logUploader, Logger logger) {
    logUploader.logger = logger;
  }

  public static void injectSession(LogUploader logUploader, Lazy<UrlGenerator> endpointProvider) {
    logUploader.endpointProvider = endpointProvider;
  }

  @Override
  public void injectMembers(LogUploader logUploader) {
    // Only the session dependency is deferred; the other three providers must be able to supply
    // instances at the moment injectMembers runs.
    injectSession(logUploader, DoubleCheck.lazy(this.sessionProvider));
    injectLogController(logUploader, this.logControllerProvider.get());
    injectHttpClient(logUploader, this.settingsProvider.get());
    injectPacketQueueManager(logUploader, this.networkProvider.get());
  }
}
