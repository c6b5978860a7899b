/*
 * Dagger members injector that fills VideoManager's six package-private collaborators from
 * providers: uploader, frame buffer, session recorder, settings, logger and activity tracker.
 * injectMembers reads five providers eagerly and wraps only the logger provider lazily. It must
 * run before configure() or start(), since configure() dereferences settings, sessionRecorder and
 * context-derived state, and the recording loop uses frameBuffer, videoUploader and
 * activityTracker, without null checks on most paths.
 */
package com.zalviria.sdk;

import dagger.internal.DoubleCheck;
import dagger.MembersInjector;
import dagger.Lazy;
import javax.inject.Provider;
import com.zalviria.sdk.log.Logger;

public final class VideoManagerMembersInjector implements MembersInjector<VideoManager> {
  private final Provider<VideoPostUploader> videoUploaderProvider;

  private final Provider<PendingSnapshots> frameBufferProvider;

  private final Provider<SessionReplayCapture> sessionRecorderProvider;

  private final Provider<TaskData> settingsProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<CoordinatorSelector> activityTrackerProvider;

  public VideoManagerMembersInjector(
      Provider<VideoPostUploader> videoUploaderProvider,
      Provider<PendingSnapshots> frameBufferProvider,
      Provider<SessionReplayCapture> sessionRecorderProvider,
      Provider<TaskData> settingsProvider,
      Provider<Logger> loggerProvider,
      Provider<CoordinatorSelector> activityTrackerProvider) {
    this.videoUploaderProvider = videoUploaderProvider;
    this.frameBufferProvider = frameBufferProvider;
    this.sessionRecorderProvider = sessionRecorderProvider;
    this.settingsProvider = settingsProvider;
    this.loggerProvider = loggerProvider;
    this.activityTrackerProvider = activityTrackerProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the same six providers in the same order.
   */
  public static MembersInjector<VideoManager> create(
      Provider<VideoPostUploader> videoUploaderProvider,
      Provider<PendingSnapshots> frameBufferProvider,
      Provider<SessionReplayCapture> sessionRecorderProvider,
      Provider<TaskData> settingsProvider,
      Provider<Logger> loggerProvider,
      Provider<CoordinatorSelector> activityTrackerProvider) {
    return new VideoManagerMembersInjector(
        videoUploaderProvider,
        frameBufferProvider,
        sessionRecorderProvider,
        settingsProvider,
        loggerProvider,
        activityTrackerProvider);
  }

  @Override
  public void injectMembers(VideoManager instance) {
    // Each eager provider is read once per injectMembers call, so the VideoManager keeps whichever
    // instances the providers returned at that moment.
    injectVideoUploader(instance, videoUploaderProvider.get());
    injectFrameBuffer(instance, frameBufferProvider.get());
    injectSessionRecorder(instance, sessionRecorderProvider.get());
    injectSettings(instance, settingsProvider.get());
    // VideoManager calls loggerProvider.get() for every log line; the DoubleCheck wrapper resolves
    // the Logger on the first call and returns that same instance afterwards.
    injectLogger(instance, DoubleCheck.lazy(loggerProvider));
    injectActivityTracker(instance, activityTrackerProvider.get());
  }

  /**
   * The static inject methods each assign one field and can be called on their own, for example to
   * replace a single collaborator.
   */
  public static void injectVideoUploader(
      VideoManager instance, VideoPostUploader videoUploader) {
    instance.videoUploader = videoUploader;
  }

  public static void injectFrameBuffer(
      VideoManager instance, PendingSnapshots frameBuffer) {
    instance.frameBuffer = frameBuffer;
  }

  public static void injectSessionRecorder(
      VideoManager instance, SessionReplayCapture sessionRecorder) {
    instance.sessionRecorder = sessionRecorder;
  }

  public static void injectSettings(VideoManager instance, TaskData settings) {
    instance.settings = settings;
  }

  public static void injectLogger(VideoManager instance, Lazy<Logger> loggerProvider) {
    instance.loggerProvider = loggerProvider;
  }

  public static void injectActivityTracker(
      VideoManager instance, CoordinatorSelector activityTracker) {
    instance.activityTracker = activityTracker;
  }
}
