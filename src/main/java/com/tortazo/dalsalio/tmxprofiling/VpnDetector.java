package com.tortazo.dalsalio.tmxprofiling;

import android.content.Context;

/**
 * Interface for classes that retrieve different VPN information
 */
public interface VpnDetector {

    boolean isConnected();

    void fetchVPNInfo(final Context context);
}
