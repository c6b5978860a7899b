/*
 * Dagger members injector for SessionReplayCapture. It writes the package-private logger and
 * sessionProvider fields directly, setting the logger right away and the session provider as a
 * lazy wrapper.
 */
package com.zalviria.sdk;

import dagger.internal.DoubleCheck;
import dagger.MembersInjector;
import dagger.Lazy;
import javax.inject.Provider;
import com.zalviria.sdk.log.Logger;

public final class SessionReplayCaptureInjector implements MembersInjector<SessionReplayCapture> {
  private final Provider<Logger> loggerProvider;

  private final Provider<VideoManager> sessionProvider;

  public SessionReplayCaptureInjector(Provider<Logger> loggerProvider,
      Provider<VideoManager> sessionProvider) {
    this.loggerProvider = loggerProvider;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<SessionReplayCapture> create(
      Provider<Logger> loggerProvider, Provider<VideoManager> sessionProvider) {
    return new SessionReplayCaptureInjector(loggerProvider, sessionProvider);
  }

  @Override
  public void injectMembers(SessionReplayCapture instance) {
    injectLogger(instance, loggerProvider.get());
    // DoubleCheck.lazy delays getting the VideoManager until first use and then reuses it, while
    // the logger above is fetched at injection time.
    injectSessionProvider(instance, DoubleCheck.lazy(sessionProvider));
  }

  public static void injectLogger(SessionReplayCapture instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectSessionProvider(SessionReplayCapture instance,
      Lazy<VideoManager> sessionProvider) {
    instance.sessionProvider = sessionProvider;
  }
}
