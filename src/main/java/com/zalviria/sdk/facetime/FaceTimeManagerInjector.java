/*
 * Dagger members injector that fills FaceTimeManager's package-private dependency fields from
 * eight providers. injectMembers resolves each provider and assigns the result. The logger is the
 * exception: it is wrapped in DoubleCheck.lazy, so the Logger is fetched on first get() and then
 * reused. Each static inject method sets one field and can be called on its own.
 */
package com.zalviria.sdk.facetime;

import dagger.internal.DoubleCheck;
import android.content.Context;

import com.zalviria.sdk.DeviceUtils;
import dagger.Lazy;
import dagger.MembersInjector;
import com.zalviria.sdk.SurveyManager;
import javax.inject.Provider;

import com.zalviria.sdk.TaskElapsedTimeManager;
import com.zalviria.sdk.TaskInfoManager;
import com.zalviria.sdk.VideoManager;
import com.zalviria.sdk.log.Logger;

public final class FaceTimeManagerInjector implements MembersInjector<FaceTimeManager> {
  private final Provider<VideoManager> recordingListener;

  private final Provider<Context> context;

  private final Provider<SurveyManager> packetSender;

  private final Provider<FaceTimeUploadTask> uploadTask;

  private final Provider<TaskElapsedTimeManager> clock;

  private final Provider<TaskInfoManager> deviceProfile;

  private final Provider<DeviceUtils> deviceInfo;

  private final Provider<Logger> injectLogger;

  /**
   * The parameter order, logger first and deviceProfile last, is shared with create and differs
   * from the field order. Every argument is only stored; nothing is resolved here.
   */
  public FaceTimeManagerInjector(Provider<Logger> injectLogger,
      Provider<VideoManager> recordingListener, Provider<Context> context,
      Provider<SurveyManager> packetSender, Provider<FaceTimeUploadTask> uploadTask,
      Provider<DeviceUtils> deviceInfo, Provider<TaskElapsedTimeManager> clock,
      Provider<TaskInfoManager> deviceProfile) {
    this.injectLogger = injectLogger;
    this.recordingListener = recordingListener;
    this.context = context;
    this.packetSender = packetSender;
    this.uploadTask = uploadTask;
    this.deviceInfo = deviceInfo;
    this.clock = clock;
    this.deviceProfile = deviceProfile;
  }

  /**
   * Factory that gives the same result as calling the constructor with the same arguments.
   */
  public static MembersInjector<FaceTimeManager> create(Provider<Logger> injectLogger,
      Provider<VideoManager> recordingListener, Provider<Context> context,
      Provider<SurveyManager> packetSender, Provider<FaceTimeUploadTask> uploadTask,
      Provider<DeviceUtils> deviceInfo, Provider<TaskElapsedTimeManager> clock,
      Provider<TaskInfoManager> deviceProfile) {
    return new FaceTimeManagerInjector(injectLogger, recordingListener, context, packetSender, uploadTask, deviceInfo, clock, deviceProfile);
  }

  public static void injectContext(FaceTimeManager instance, Context context) {
    instance.context = context;
  }

  public static void injectUploadTask(FaceTimeManager instance, FaceTimeUploadTask uploadTask) {
    instance.uploadTask = uploadTask;
  }

  public static void injectPacketSender(FaceTimeManager instance,
      SurveyManager packetSender) {
    instance.packetSender = packetSender;
  }

  public static void injectRecordingListener(FaceTimeManager instance,
      VideoManager recordingListener) {
    instance.recordingListener = recordingListener;
  }

  public static void injectClock(FaceTimeManager instance, TaskElapsedTimeManager clock) {
    instance.clock = clock;
  }

  public static void injectDeviceProfile(FaceTimeManager instance, TaskInfoManager deviceProfile) {
    instance.deviceProfile = deviceProfile;
  }

  public static void injectDeviceInfo(FaceTimeManager instance, DeviceUtils deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  /**
   * Takes a Lazy rather than a Logger, matching the manager's field, so the logger is not resolved
   * at injection.
   */
  public static void injectLogger(FaceTimeManager instance, Lazy<Logger> logger) {
    instance.logger = logger;
  }

  /**
   * The logger is set first, then the other seven fields. Each non-logger provider's get() runs
   * here, so those dependencies are resolved at injection time, not on first use.
   */
  @Override
  public void injectMembers(FaceTimeManager instance) {
    injectLogger(instance, DoubleCheck.lazy(injectLogger));
    injectRecordingListener(instance, recordingListener.get());
    injectContext(instance, context.get());
    injectPacketSender(instance, packetSender.get());
    injectUploadTask(instance, uploadTask.get());
    injectDeviceInfo(instance, deviceInfo.get());
    injectClock(instance, clock.get());
    injectDeviceProfile(instance, deviceProfile.get());
  }
}
