/*
 * Detects an active VPN on API level 30 by asking the connectivity manager for every network and
 * checking the capabilities of each for the VPN transport. fetchVPNInfo must run before
 * isConnected, which only reports the flag left by the last fetch.
 */
package com.tortazo.dalsalio.tmxprofiling;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * <p>
 * Defines a simple VPN detector class based on VpnDetectorBase.
 * </p>
 */
public class VpnNetworkInfo30 extends VpnDetectorBase {

    private final static String TAG = LogHelper.getTag(VpnNetworkInfo30.class);

    @TargetApi(30)
    @Override
    public void fetchVPNInfo(Context context) {
        try {
            ConnectivityManager connMgr = resolveConnectivityManager(context);

            // The flag is cleared only when a manager is available; otherwise the previous result
            // stays.
            if (connMgr != null) {
                vpnConnected = false;
                Network[] networks = connMgr.getAllNetworks();
                for (Network network : networks) {
                    NetworkCapabilities capabilities = connMgr.getNetworkCapabilities(network);
                    // Capabilities come back null for a network the manager no longer knows, so
                    // such a network is skipped. The loop stops at the first VPN it finds.
                    if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                        vpnConnected = true;
                        break;
                    }
                }
            }
        } catch (SecurityException se) {
            // A denied permission is logged at debug level and passed to ExceptionLogger, while
            // other failures are only logged as errors. In both cases the flag keeps whatever
            // value it had when the exception was thrown.
            LogHelper.logDebug(TAG, se.toString());
            ExceptionLogger.logException(se);
        } catch (Exception e) {
            LogHelper.logError(TAG, e.toString());
        }
    }

    @Override
    public boolean isConnected() {
        return vpnConnected;
    }
}
