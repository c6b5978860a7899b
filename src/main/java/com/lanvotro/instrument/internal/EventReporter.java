/*
 * Each call fetches ConfigStore.getInstance() afresh. Both error-reporting methods hand the report
 * to the lifecycle before checking enabled, so those reports are made even while the store is
 * disabled.
 */
package com.lanvotro.instrument.internal;

import org.json.JSONObject;

/**
 * Static entry points that forward to the shared ConfigStore and only reach SdkConfig or EventModel
 * while the store reports enabled.
 */
public final class EventReporter
{
  public static void flush()
  {
    ConfigStore cfgStore = ConfigStore.getInstance();
    if (cfgStore.isEnabled())
    {
      Config sdkConfig = cfgStore.getSdkConfig();
      sdkConfig.flush();
    }
  }

  public static void capture(int captureMode, String traitName, JSONObject traitValue, EventParam... params)
  {
    ConfigStore cfgStore = ConfigStore.getInstance();
    if (cfgStore.isEnabled())
    {
      EventModel messaging = cfgStore.getMessageHandler();
      messaging.capture(captureMode, traitName, traitValue, params);
      return;
    }
    // While the store is disabled the capture is dropped, and a warning is logged only if some
    // param is the EventFlags.UNSET marker.
    boolean containsUnset = false;
    for (EventParam param : params)
    {
      if (param == EventFlags.UNSET)
      {
        containsUnset = true;
      }
    }
    if (containsUnset == true)
    {
      DebugLog.warn("Capture is currently uninitialized. Please call initialize and start first.");
    }
  }

  public static void recordEvent(ErrorCode errorCode)
  {
    ConfigStore cfgStore = ConfigStore.getInstance();
    cfgStore.getLifecycle().reportInternalError(errorCode);

    // The flush that follows each error report happens only while the store is enabled.
    ConfigStore store = ConfigStore.getInstance();
    if (store.isEnabled())
    {
      Config config = store.getSdkConfig();
      config.flush();
    }
  }

  public static void recordLabel(String label)
  {
    ConfigStore cfgStore = ConfigStore.getInstance();
    cfgStore.getLifecycle().reportError(label);

    ConfigStore store = ConfigStore.getInstance();
    if (store.isEnabled())
    {
      Config config = store.getSdkConfig();
      config.flush();
    }
  }
}
