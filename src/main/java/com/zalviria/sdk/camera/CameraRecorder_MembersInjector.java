/*
 * Sets the three dependency fields of a CameraRecorder by assigning them directly, since they are
 * package-private. injectMembers wraps the logger provider in a caching Lazy and takes the other
 * two values from their providers when injection runs.
 */
package com.zalviria.sdk.camera;

import dagger.internal.DoubleCheck;
import com.zalviria.sdk.DeviceUtils;
import dagger.Lazy;
import dagger.MembersInjector;

import javax.inject.Provider;
import com.zalviria.sdk.VideoManager;
import com.zalviria.sdk.log.Logger;

public final class CameraRecorder_MembersInjector implements MembersInjector<CameraRecorder> {
  private Provider<Logger> loggerProvider;

  private Provider<VideoManager> fileSinkProvider;

  private Provider<DeviceUtils> fileUtilsProvider;

  public CameraRecorder_MembersInjector(Provider<Logger> loggerProvider,
      Provider<VideoManager> fileSinkProvider, Provider<DeviceUtils> fileUtilsProvider) {
    this.loggerProvider = loggerProvider;
    this.fileSinkProvider = fileSinkProvider;
    this.fileUtilsProvider = fileUtilsProvider;
  }

  public static void injectFileSink(CameraRecorder cameraRecorder, VideoManager fileSink) {
    cameraRecorder.fileSink = fileSink;
  }

  public static void injectFileUtils(CameraRecorder cameraRecorder, DeviceUtils fileUtils) {
    cameraRecorder.fileUtils = fileUtils;
  }

  public static void injectLogger(CameraRecorder cameraRecorder, Lazy<Logger> logger) {
    cameraRecorder.logger = logger;
  }

  @Override
  public void injectMembers(CameraRecorder instance) {
    // DoubleCheck.lazy creates the logger on the first get() and returns that same instance
    // afterwards.
    injectLogger(instance, DoubleCheck.lazy(loggerProvider));
    injectFileSink(instance, fileSinkProvider.get());
    injectFileUtils(instance, fileUtilsProvider.get());
  }
}
