/*
 * Fills the package-private dependency fields of a VideoPostUploader from four providers.
 * injectMembers must run before the uploader is used, since submitPost and its helpers read these
 * fields directly without null checks.
 */
package com.zalviria.sdk;

import dagger.internal.DoubleCheck;
import dagger.MembersInjector;
import dagger.Lazy;
import javax.inject.Provider;
import com.zalviria.sdk.log.Logger;

public final class VideoPostUploaderMembersInjector implements MembersInjector<VideoPostUploader> {
  /**
   * Providers are kept unresolved, so each injectMembers call reads them afresh.
   */
  private final Provider<Logger> logger;
  private final Provider<VideoManager> sessionSettings;
  private final Provider<HttpUploadTask> requestProvider;
  private final Provider<SurveyManager> uploadQueue;

  public VideoPostUploaderMembersInjector(Provider<Logger> logger, Provider<VideoManager> sessionSettings, Provider<HttpUploadTask> requestProvider, Provider<SurveyManager> uploadQueue) {
    this.logger = logger;
    this.sessionSettings = sessionSettings;
    this.requestProvider = requestProvider;
    this.uploadQueue = uploadQueue;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<VideoPostUploader> create(Provider<Logger> logger, Provider<VideoManager> sessionSettings, Provider<HttpUploadTask> requestProvider, Provider<SurveyManager> uploadQueue) {
    return new VideoPostUploaderMembersInjector(logger, sessionSettings, requestProvider, uploadQueue);
  }

  /**
   * Each static setter assigns one field directly, so a single dependency can be set alone.
   */
  public static void setLogger(VideoPostUploader instance, Logger logger) {
    instance.logger = logger;
  }

  public static void setSessionSettings(VideoPostUploader instance, Lazy<VideoManager> sessionSettings) {
    instance.sessionSettings = sessionSettings;
  }

  public static void setRequestProvider(VideoPostUploader instance, Provider<HttpUploadTask> requestProvider) {
    instance.requestProvider = requestProvider;
  }

  public static void setUploadQueue(VideoPostUploader instance, Lazy<SurveyManager> uploadQueue) {
    instance.uploadQueue = uploadQueue;
  }

  @Override
  public void injectMembers(VideoPostUploader instance) {
    // The logger is resolved now. Session settings and the upload queue are wrapped as Lazy and
    // resolved on first use. The request provider stays a Provider so each upload gets its own
    // task from requestProvider.get().
    setLogger(instance, logger.get());
    setSessionSettings(instance, DoubleCheck.lazy(sessionSettings));
    setRequestProvider(instance, requestProvider);
    setUploadQueue(instance, DoubleCheck.lazy(uploadQueue));
  }
}
