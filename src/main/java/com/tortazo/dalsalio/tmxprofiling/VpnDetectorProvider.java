package com.tortazo.dalsalio.tmxprofiling;

import android.os.Build;

/**
 * Singleton that returns a VPN detector implementation chosen by the
 * Android version.
 */
public class VpnDetectorProvider {

    /**
     * The holder class creates the instance on first access, and the JVM's class initialisation
     * makes that creation thread-safe.
     */
    public static class Holder {

        private static final VpnDetectorProvider INSTANCE = new VpnDetectorProvider();

        private Holder() {
        }

        public static VpnDetectorProvider getInstance() {
            return INSTANCE;
        }
    }

    public static VpnDetectorProvider getInstance() {
        return VpnDetectorProvider.Holder.getInstance();
    }


    private VpnDetector vpnDetector = null;

    /**
     * Returns the VPN detector specific to os version
     *
     * @return VpnDetector
     */
    public VpnDetector getVpnDetector() {
        // The first detector chosen is cached for the life of the singleton.
        if (vpnDetector != null) {
            return vpnDetector;
        }

        // based on OS version return VPN Detector class
        int version = Build.VERSION.SDK_INT;
        // Versions below M match no branch, so null is returned and is not cached; callers must
        // handle null.
        if (version >= Build.VERSION_CODES.M
                && version <= Build.VERSION_CODES.Q) {
            vpnDetector = new VpnNetworkInfo23();
        } else if (version == Build.VERSION_CODES.R) {
            vpnDetector = new VpnNetworkInfo30();
        } else if (version >= Build.VERSION_CODES.S) {
            vpnDetector = new VpnNetworkInfo31();
        }

        return vpnDetector;
    }


}
