package com.zalviria.sdk.camera;

import com.zalviria.sdk.DeviceUtils;
import com.zalviria.sdk.Lazy;
import com.zalviria.sdk.MembersInjector;
import com.zalviria.sdk.Providers;
import com.zalviria.sdk.Provider;
import com.zalviria.sdk.VideoManager;
import com.zalviria.sdk.log.Logger;

/**
 * Fills the injected fields of CameraRecorder. The logger is wrapped as lazy, so it is resolved on
 * first use. The other two dependencies are fetched immediately during injection.
 */
public final class CameraRecorder_MembersInjector implements MembersInjector<CameraRecorder> {
  private Provider<Logger> loggerProvider;

  private Provider<VideoManager> fileSinkProvider;

  private Provider<DeviceUtils> fileUtilsProvider;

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
    injectLogger(instance, Providers.lazy(loggerProvider));
    injectFileSink(instance, fileSinkProvider.get());
    injectFileUtils(instance, fileUtilsProvider.get());
  }
}
