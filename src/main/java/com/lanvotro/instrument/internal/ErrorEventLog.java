/*
 * Posts typed log entries as JSON to an HTTP endpoint. A type allow-list filters them and a
 * per-session counter caps them; resetCount sets the counter back to zero. Each entry carries the
 * ConfigStore session key and user id. When the SDK is enabled it also carries the replay link,
 * session id and app URL. Any failure while building or sending is swallowed, so callers never see
 * an exception.
 */
package com.lanvotro.instrument.internal;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public final class ErrorEventLog {
  /**
   * Default target, replaced only by a non-blank value passed to setEndpoint.
   */
  private static volatile String endpoint = "https://ingest.lanvotro.com/lgs/api/v1/logs";
  private static final List<String> logTypes = Arrays.asList("SDK_LOG", "SDK_ERROR","SDK_TEL","VOC");
  private static Set<String> allowedTypes = new HashSet<>(logTypes);
  /**
   * Starts at 30; setMaxPerSession keeps it within 0 to 36.
   */
  private static int maxPerSession = 30;
  private static final AtomicInteger sentCount = new AtomicInteger(0);

  public static void resetCount() {
    sentCount.set(0);
  }

  public static void setMaxPerSession(int maxPerSession) {
    // Clamps to 0..36: -5 becomes 0, which stops all sending, 50 becomes 36, and 20 stays 20.
    ErrorEventLog.maxPerSession = Math.min(Math.max(maxPerSession, 0), 36);
  }

  public static void setEndpoint(String endpoint) {
    if (!StringUtils.isBlank(endpoint)) {
      ErrorEventLog.endpoint = endpoint;
    }
  }
  public static void log(String name, String message) {
    try {
      // Types off the allow-list return here before the counter, so they never use up the cap.
      if (!ErrorEventLog.allowedTypes.contains(name)) {
        return;
      }
      if (ErrorEventLog.sentCount.get() >= ErrorEventLog.maxPerSession) {
        return;
      }
      // The count grows before the send, so a send that fails still uses one slot of the cap.
      ErrorEventLog.sentCount.incrementAndGet();

      ConfigStore sdk = ConfigStore.getInstance();
      UserState session = sdk.getEventLog2();

      String sub = session.getUserId() != null ? session.getUserId() : "";
      String ctx = sdk.getSessionKey();

      String appUrl = "";
      String sessionCookie = "";
      String uid = "";
      // When not enabled, uid, session_cookie and url are all sent as empty strings.
      if (sdk.isEnabled()) {
        uid = session.getReplayLink();
        sessionCookie = session.getSessionId();
        String baseUrl = sdk.getEventSink().getPageName();
        if (!StringUtils.isBlank(baseUrl)) {
          appUrl = StringUtils.buildAppUrl(baseUrl);
        }
      }
      // A null from buildAppUrl is turned into an empty string.
      if (appUrl == null) appUrl = "";

      JSONObject v = new JSONObject();
      v.put("url", appUrl);
      v.put("ts", String.valueOf(System.currentTimeMillis()));
      v.put("uid", uid);
      v.put("session_cookie", sessionCookie);
      v.put("message", message);

      JSONObject entry = new JSONObject();
      entry.put("t", "m");
      entry.put("ctx", ctx);
      entry.put("n", name);
      entry.put("sub", sub);
      // v is put in as a string, so the entry holds its JSON escaped rather than as a nested
      // object.
      entry.put("v", v.toString());

      HttpRequest.send(ErrorEventLog.endpoint, entry.toString());
    } catch (Throwable ignored) {
    }
  }

  /** Restricts which log types are sent. Passing null/empty sends nothing. */
  public static void setAllowedTypes(List<String> types) {
    // A new set is built and the reference swapped, so the caller's list is not kept and later
    // changes to it have no effect.
    Set<String> set = new HashSet<>();
    if (types != null) set.addAll(types);
    allowedTypes = set;
  }
}
