/*
 * Fills four fields of a Logger from Dagger providers through MembersInjector. Each static inject
 * method writes one field, and injectMembers calls all four in turn. The BufferedQueue and
 * SurveyManager are resolved with get() at injection time. The LogEntry and LogUploader providers
 * are stored as they are, so the Logger decides when, and how often, to obtain those.
 */
package com.zalviria.sdk.log;

import com.zalviria.sdk.BufferedQueue;
import dagger.MembersInjector;
import com.zalviria.sdk.SurveyManager;
import javax.inject.Provider;

public final class LogControllerInjector implements MembersInjector<Logger> {
  private final Provider<BufferedQueue> apiClientProvider;

  private final Provider<SurveyManager> networkInfoProvider;

  private final Provider<LogEntry> eventSourceProvider;

  private final Provider<LogUploader> entrySourceProvider;

  /**
   * create forwards these arguments by position, so callers must pass the providers in this exact
   * type order: queue, survey manager, entry, uploader.
   */
  public LogControllerInjector(Provider<BufferedQueue> apiClientProvider, Provider<SurveyManager> networkInfoProvider, Provider<LogEntry> eventSourceProvider, Provider<LogUploader> entrySourceProvider) {
    this.apiClientProvider = apiClientProvider;
    this.networkInfoProvider = networkInfoProvider;
    this.eventSourceProvider = eventSourceProvider;
    this.entrySourceProvider = entrySourceProvider;
  }

  public static MembersInjector<Logger> create(Provider<BufferedQueue> apiClientProvider, Provider<SurveyManager> networkInfoProvider, Provider<LogEntry> eventSourceProvider, Provider<LogUploader> entrySourceProvider) {
    return new LogControllerInjector(apiClientProvider, networkInfoProvider, eventSourceProvider, entrySourceProvider);
  }

  public static void injectApiClient(Logger logger, BufferedQueue bufferedQueue) {
    logger.transport = bufferedQueue;
  }

  public static void injectEntrySource(Logger logger, Provider<LogUploader> senderProvider) {
    logger.senderProvider = senderProvider;
  }

  public static void injectEventSource(Logger logger, Provider<LogEntry> entryProvider) {
    logger.entryProvider = entryProvider;
  }

  public static void injectNetworkInfo(Logger logger, SurveyManager packetQueueManager) {
    logger.retryHandler = packetQueueManager;
  }

  @Override
  public void injectMembers(Logger logger) {
    // apiClientProvider feeds Logger.transport and networkInfoProvider feeds Logger.retryHandler;
    // the two provider fields passed below are handed over without calling get().
    injectApiClient(logger, this.apiClientProvider.get());
    injectNetworkInfo(logger, this.networkInfoProvider.get());
    injectEventSource(logger, this.eventSourceProvider);
    injectEntrySource(logger, this.entrySourceProvider);
  }
}
