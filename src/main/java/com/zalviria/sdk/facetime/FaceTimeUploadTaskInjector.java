/*
 * Dagger members injector for FaceTimeUploadTask. The logger and the SurveyManager are wrapped in
 * DoubleCheck.lazy, so each is fetched on first get() and then reused. ApplicationUtils is
 * resolved at injection time.
 */
package com.zalviria.sdk.facetime;

import dagger.internal.DoubleCheck;
import com.zalviria.sdk.ApplicationUtils;
import dagger.Lazy;
import dagger.MembersInjector;
import com.zalviria.sdk.SurveyManager;
import javax.inject.Provider;

import com.zalviria.sdk.log.Logger;

public final class FaceTimeUploadTaskInjector implements MembersInjector<FaceTimeUploadTask> {
  private final Provider<ApplicationUtils> appInfo;

  private final Provider<SurveyManager> packetSender;

  private final Provider<Logger> logger;

  /**
   * Only stores the providers; nothing is resolved until injectMembers.
   */
  public FaceTimeUploadTaskInjector(Provider<Logger> logger, Provider<ApplicationUtils> appInfo,
      Provider<SurveyManager> packetSender) {
    this.logger = logger;
    this.appInfo = appInfo;
    this.packetSender = packetSender;
  }

  public static MembersInjector<FaceTimeUploadTask> create(Provider<Logger> logger,
      Provider<ApplicationUtils> appInfo, Provider<SurveyManager> packetSender) {
    return new FaceTimeUploadTaskInjector(logger, appInfo, packetSender);
  }

  public static void injectAppInfo(FaceTimeUploadTask instance, ApplicationUtils appInfo) {
    instance.appInfo = appInfo;
  }

  public static void injectLogger(FaceTimeUploadTask instance, Lazy<Logger> logger) {
    instance.logger = logger;
  }

  /**
   * The packetSender provider goes into the task's uploadScheduler field.
   */
  public static void injectPacketSender(FaceTimeUploadTask instance,
      Lazy<SurveyManager> packetSender) {
    instance.uploadScheduler = packetSender;
  }

  @Override
  public void injectMembers(FaceTimeUploadTask instance) {
    injectLogger(instance, DoubleCheck.lazy(logger));
    injectAppInfo(instance, appInfo.get());
    injectPacketSender(instance, DoubleCheck.lazy(packetSender));
  }
}
