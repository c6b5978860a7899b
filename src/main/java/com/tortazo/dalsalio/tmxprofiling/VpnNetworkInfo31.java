/*
 * Detects a VPN asynchronously: fetchVPNInfo registers a default-network callback, the callback
 * updates the inherited vpnConnected flag as networks come and go, and isConnected unregisters it
 * and returns the flag. Calls need that order, since the callback lives only between the two and
 * reads the connectivityManager field the fetch stores.
 */
package com.tortazo.dalsalio.tmxprofiling;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Checks if VPN is enabled.
 * Requires minimum APIlevel 31
 */
public class VpnNetworkInfo31 extends VpnDetectorBase {
    private static final String logTag = LogHelper.getTag(VpnNetworkInfo31.class);

    /**
     * A single instance, so the callback registered in fetchVPNInfo is the same one unregistered
     * in isConnected.
     */
    private final VpnNetworkCallback networkCallback;
    private ConnectivityManager connectivityManager;

    public VpnNetworkInfo31() {
        networkCallback = new VpnNetworkCallback();
        connectivityManager = null;
    }

    @TargetApi(31)
    public class VpnNetworkCallback extends ConnectivityManager.NetworkCallback {
        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);

            if (connectivityManager != null) {
                try {
                    NetworkCapabilities nc = connectivityManager.getNetworkCapabilities(network);

                    // Only ever sets the flag true; a non-VPN network leaves it unchanged, and
                    // only onLost clears it.
                    if (nc != null && nc.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                        vpnConnected = true;
                    }
                } catch (SecurityException e) {
                    ExceptionLogger.logException(e);
                } catch (Exception e) {
                    LogHelper.logWarning(logTag, e.toString());
                }
            }
        }

        @Override
        public void onLost(Network network) {
            super.onLost(network);

            vpnConnected = false;
        }
    }

    @Override
    @TargetApi(31)
    public void fetchVPNInfo(Context ctx) {
        try {
            connectivityManager = resolveConnectivityManager(ctx);

            if (connectivityManager != null) {
                vpnConnected = false;

                final PermissionUtil.PermissionChecker permissionChecker =
                        new PermissionUtil.PermissionChecker(ctx);
                final String packageName = ctx.getPackageName();

                // Without the network-state permission nothing is registered and the flag stays
                // false.
                if (permissionChecker.hasPermission(Manifest.permission.ACCESS_NETWORK_STATE, packageName)) {
                    connectivityManager.registerDefaultNetworkCallback(networkCallback);
                }
            }
        } catch (final SecurityException e) {
            LogHelper.logError(logTag, e.toString());
            ExceptionLogger.logException(e);
        } catch (Exception e) {
            LogHelper.logWarning(logTag, e.toString());
        }
    }

    @Override
    @TargetApi(31)
    public boolean isConnected() {
        // Null when fetchVPNInfo has not run or resolved no manager.
        if (connectivityManager == null) {
            return false;
        }

        try {
            // Fails if the callback was never registered or was already removed, for example on a
            // second call; the exception is logged and the current flag is still returned.
            connectivityManager.unregisterNetworkCallback(networkCallback);
        } catch (Exception e) {
            LogHelper.logWarning(logTag, e.toString());
        }

        return vpnConnected;
    }
}
