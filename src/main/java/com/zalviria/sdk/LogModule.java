/*
 * Builds the logging objects for the provider factories. Each provide method checks its injector,
 * creates a new instance, lets the MembersInjector fill its injected fields and returns it. The
 * listener given at construction goes only to Logger instances, and each Logger is started before
 * it is returned.
 */
package com.zalviria.sdk;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import dagger.MembersInjector;
import com.zalviria.sdk.log.LogEntry;
import com.zalviria.sdk.log.LogListener;
import com.zalviria.sdk.log.LogUploader;
import com.zalviria.sdk.log.Logger;

public final class LogModule
{
  /**
   * May be null; the no-argument constructor leaves it null.
   */
  private LogListener listener;
  
  public LogModule()
  {
    this(null, 1, null);
  }
  
  public LogModule(LogListener paramLogListener)
  {
    listener = paramLogListener;
  }
  
  /**
   * Bit 0 of paramInt set means the default applies, so the listener becomes null whatever was
   * passed. The no-argument constructor uses 1.
   */
  public LogModule(LogListener paramLogListener, int paramInt, DefaultConstructorMarker paramDefaultConstructorMarker)
  {
    this((paramInt & 1) != 0 ? null : paramLogListener);
  }
  
  public final BufferedQueue provideBufferedQueue(MembersInjector<BufferedQueue> paramMembersInjector)
  {
    // A null injector throws here, before any object is created.
    Intrinsics.checkParameterIsNotNull(paramMembersInjector, "injector");
    BufferedQueue localBufferedQueue = new BufferedQueue();
    paramMembersInjector.injectMembers(localBufferedQueue);
    return localBufferedQueue;
  }
  
  public final LogEntry provideLogEntry(MembersInjector<LogEntry> paramMembersInjector)
  {
    Intrinsics.checkParameterIsNotNull(paramMembersInjector, "injector");
    LogEntry localLogEntry = new LogEntry();
    paramMembersInjector.injectMembers(localLogEntry);
    return localLogEntry;
  }
  
  public final LogUploader provideLogUploader(MembersInjector<LogUploader> paramMembersInjector)
  {
    Intrinsics.checkParameterIsNotNull(paramMembersInjector, "injector");
    LogUploader localLogUploader = new LogUploader();
    paramMembersInjector.injectMembers(localLogUploader);
    return localLogUploader;
  }
  
  public final Logger provideLogger(MembersInjector<Logger> paramMembersInjector)
  {
    Intrinsics.checkParameterIsNotNull(paramMembersInjector, "injector");
    Logger localLogger = new Logger(listener);
    paramMembersInjector.injectMembers(localLogger);
    // Started only after injection, so its injected fields are already set when start runs.
    localLogger.start();
    return localLogger;
  }
}
