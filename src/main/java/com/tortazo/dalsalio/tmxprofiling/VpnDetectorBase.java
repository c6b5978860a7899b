package com.tortazo.dalsalio.tmxprofiling;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * What the VPN detectors share: the last result, and the connectivity service they ask.
 */
public abstract class VpnDetectorBase implements VpnDetector {
    protected volatile boolean vpnConnected = false;

    /** The connectivity service, or null where the context has none. */
    protected ConnectivityManager resolveConnectivityManager(Context context) {
        Object service = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return service instanceof ConnectivityManager ? (ConnectivityManager) service : null;
    }
}
