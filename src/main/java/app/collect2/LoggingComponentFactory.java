/*
 * Treats its parameter as a LogConfig and builds a SessionLogger from the shared component
 * context. The logger gets that context's application context and Clock, session settings derived
 * from the config, and the config's session id.
 */
package app.collect2;

import android.content.Context;

public final class LoggingComponentFactory extends components.InstanceFactory {
  @Override
  public final Object create(Object params) {
    LogConfig runtimeParams = (LogConfig) params;
    Object key = SessionLogger.KEY;
    components.ComponentContext ledger = components.ComponentContext.getInstance();
    Context context = components.ComponentContext.getInstance().getApplicationContext();
    SessionSettings sessionSettings = new SessionSettings(context, runtimeParams);
    String string = runtimeParams.sessionId();
    Context context2 = ledger.getApplicationContext();
    components.Clock clock = ledger.get(components.Clock.class);
    return new SessionLogger(context2, clock, sessionSettings, string);
  }
}
