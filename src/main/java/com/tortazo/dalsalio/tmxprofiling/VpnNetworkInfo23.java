/*
 * Reports whether the active network carries a VPN transport. fetchVPNInfo queries it
 * synchronously and stores the answer in the inherited vpnConnected flag, which isConnected
 * returns.
 */
package com.tortazo.dalsalio.tmxprofiling;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Checks if VPN is enabled.
 * Requires minimum APIlevel 23
 */
public class VpnNetworkInfo23 extends VpnDetectorBase {
    private static final String logTag = LogHelper.getTag(VpnNetworkInfo23.class);

    @Override
    @TargetApi(23)
    public void fetchVPNInfo(Context ctx) {
        try {
            final ConnectivityManager cm = resolveConnectivityManager(ctx);

            if (cm != null) {
                // Reset only when a manager was resolved; with a null manager the flag keeps its
                // earlier value.
                vpnConnected = false;

                Network network = cm.getActiveNetwork();
                // With no active network the method returns with the flag left false.
                if (network == null) {
                    return;
                }

                NetworkCapabilities nc = cm.getNetworkCapabilities(network);
                if (nc != null) {
                    vpnConnected = nc.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
                }
            }
        } catch (final SecurityException e) {
            // Permission failures are logged as errors and reported, while any other exception is
            // only logged as a warning.
            LogHelper.logError(logTag, e.toString());
            ExceptionLogger.logException(e);
        } catch (Exception e) {
            LogHelper.logWarning(logTag, e.toString());
        }
    }

    @Override
    public boolean isConnected() {
        return vpnConnected;
    }
}
