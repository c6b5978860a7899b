/*
 * Sends SDK telemetry as SDK_TEL entries through ErrorEventLog, once per key per session. The
 * constructor registers a session cookie listener, so each cookie change calls sendInitTelemetry.
 * sendInitTelemetry clears the sent keys and resets ErrorEventLog's cap, then sends an init
 * payload with app, SDK and attribute details. sendAttributeTelemetry sends a single-attribute
 * payload only the first time a given name is seen after the last reset. Both payloads still pass
 * ErrorEventLog's allow-list and cap, so either can be dropped silently.
 */
package com.lanvotro.instrument.internal;

import com.lanvotro.instrument.SessionCookieOnChangeListener;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class SdkTelemetry {
  private final ConfigStore sdk;
  /**
   * Concurrent set whose add returns false for a key already present; that result is the
   * once-per-session check.
   */
  private final Set<String> reportedKeys = Collections.newSetFromMap(new ConcurrentHashMap<>());

  public SdkTelemetry(ConfigStore sdk, Config config) {
    SdkTelemetry self = this;
    this.sdk = sdk;
    config.addSessionCookieListener(
        new SessionCookieOnChangeListener() {
          @Override
          public void onChange(String previousCookie, String newCookie) {
            self.sendInitTelemetry();
          }
        });
  }

  public void sendInitTelemetry() {
    reportedKeys.clear(); // Reset so telemetry can be re-sent on new session
    // Resetting here gives each new session a fresh cap, shared with every other ErrorEventLog
    // sender.
    ErrorEventLog.resetCount();
    // Right after the clear, this add fails only if another thread added the key in between.
    if (!reportedKeys.add("sdk_init")) {
      return;
    }

    try {
      AppDeviceInfo deviceInfo = sdk.getAppDeviceInfo();
      // Short-circuit: getCurrentSession is not called before the SDK is initialized, and
      // encryption is then false.
      boolean encryption = sdk.isInitialized() && sdk.getCurrentSession().isEncryptApiData();
      boolean apiRequests = sdk.getIdSource().isApiRequestCaptureEnabled();

      String appId = deviceInfo.getPlatform();
      String appVersion = deviceInfo.getRawVersion();
      String coreSdkVersion = deviceInfo.getInstallId();
      String flutterPluginVersion = deviceInfo.getTimezone();
      String compileSdkVersion = deviceInfo.getUnknownValue();
      boolean certificatePinning = Flags.certificatePinning;
      boolean crashReporting = sdk.getSdkConfig().isCrashReportingEnabled();
      boolean webviewInjection = SettingsSink.isWebViewInjectionEnabled();
      String jetpackComposeVersion = deviceInfo.getReferrer();
      String reactNativeFrameworkVersion = deviceInfo.getExtra();
      String reactNativeModuleVersion = Flags.reactNativeModuleVersion;

      JSONObject payload = new JSONObject();

      JSONObject app = new JSONObject();
      app.put("id", appId);
      app.put("version", appVersion);
      payload.put("app", app);

      JSONObject qm = new JSONObject();
      qm.put("platform", "android");
      qm.put("coreSdkVersion", coreSdkVersion);
      // Blank or null values are sent as "" so the key stays present; org.json's put with a null
      // value would drop the key instead.
      qm.put(
          "flutterPluginVersion",
          StringUtils.isBlank(flutterPluginVersion) ? "" : flutterPluginVersion);
      qm.put(
          "reactNativeModuleVersion",
          StringUtils.isBlank(reactNativeModuleVersion) ? "" : reactNativeModuleVersion);
      payload.put("qm", qm);

      JSONObject attributes = new JSONObject();
      attributes.put("compileSdkVersion", compileSdkVersion);
      attributes.put("certificatePinning", certificatePinning);
      attributes.put("crashReporting", crashReporting);
      attributes.put("encryption", encryption);
      attributes.put("webviewInjection", webviewInjection);
      attributes.put("apiRequests", apiRequests);
      attributes.put(
          "jetpackComposeVersion",
          StringUtils.isBlank(jetpackComposeVersion) ? "" : jetpackComposeVersion);
      attributes.put(
          "reactNativeFrameworkVersion",
          StringUtils.isBlank(reactNativeFrameworkVersion) ? "" : reactNativeFrameworkVersion);
      payload.put("attributes", attributes);

      // Sent only if SDK_TEL is in ErrorEventLog's allowed types and its cap is not yet reached.
      ErrorEventLog.log("SDK_TEL", payload.toString());
    } catch (Exception ignored) {
    }
  }

  public void sendAttributeTelemetry(String attributeName) {
    // For name "webview" the key is "attribute:webview"; a second call with it before the next
    // init returns early.
    String key = "attribute:" + attributeName;
    if (!reportedKeys.add(key)) {
      return;
    }

    try {
      JSONObject payload = new JSONObject();

      JSONObject attributes = new JSONObject();
      // The attribute is always reported as true; only its first use per session is recorded.
      attributes.put(attributeName, true);
      payload.put("attributes", attributes);

      ErrorEventLog.log("SDK_TEL", payload.toString());
    } catch (Exception ignored) {
    }
  }
}
