package com.lanvotro.instrument.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Names the transport of the device's active network, as the network status events report it.
 * Callers hold ACCESS_NETWORK_STATE before asking.
 */
final class ColorComposables {
    private ColorComposables() {
    }

    /** "WIFI", "CELLULAR", "ETHERNET", "NONE" without an active network, else "UNKNOWN". */
    @SuppressLint("MissingPermission")
    static String getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = manager == null ? null : manager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        if (capabilities == null) {
            return "NONE";
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "WIFI";
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return "CELLULAR";
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return "ETHERNET";
        }
        return "UNKNOWN";
    }
}
