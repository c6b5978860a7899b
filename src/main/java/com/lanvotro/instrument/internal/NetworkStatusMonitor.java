/*
 * Reports network status as NATIVE_NETWORK_STATUS events through EventReporter. startMonitoring
 * registers a default-network callback when ACCESS_NETWORK_STATE is granted; without it, one
 * "UNKNOWN" event is captured instead. Each onAvailable leads to onNetworkChanged, which captures
 * the current network type unless the SDK is paused. getNetworkStatus answers on demand with the
 * same type, or "NO_PERMISSION". stopMonitoring unregisters the callback registered by
 * startMonitoring.
 */
package com.lanvotro.instrument.internal;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkStatusMonitor implements DeliveryAlertFormatter {
  private final Context context;
  private ConnectivityManager connectivityManager;
  private ConnectivityManager.NetworkCallback callback;

  public NetworkStatusMonitor(Context context) {
    this.context = context;
  }

  @SuppressLint("MissingPermission")
  public void startMonitoring() {
    if (StringUtils.hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
      connectivityManager =
          (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      // Keeps the outer instance so the anonymous callback can call back into it.
      NetworkStatusMonitor self = this;
      callback =
          new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
              super.onAvailable(network);
              self.onNetworkChanged();
            }

            @Override
            public void onLost(Network network) {
              // A lost network sends no event; only a newly available one causes a report.
              super.onLost(network);
            }
          };
      connectivityManager.registerDefaultNetworkCallback(callback);
    } else {
      EventReporter.capture(
          RequestType.NATIVE_NETWORK_STATUS.key,
          "UNKNOWN",
          null);
    }
  }

  public void onNetworkChanged() {
    try {
      // Permission is checked again at each change, so a revoked permission stops reports.
      if (StringUtils.hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
        // Paused SDK: the change is skipped rather than queued.
        if (!SdkState.isPaused()) {
          EventReporter.capture(
              RequestType.NATIVE_NETWORK_STATUS.key,
              ColorComposables.getNetworkType(context),
              null);
        }
      }
    } catch (Exception ignore) {
      // no op 
    }
  }

  public void stopMonitoring() {
    // Without a granted permission, or before startMonitoring, the manager is null and this does
    // nothing.
    if (connectivityManager != null) {
      connectivityManager.unregisterNetworkCallback(callback);
    }
  }

  @Override
  public String getNetworkStatus() {
    if (!StringUtils.hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
      return "NO_PERMISSION";
    }
    return ColorComposables.getNetworkType(context);
  }
}
