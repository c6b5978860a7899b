package com.tortazo.dalsalio.tmxprofiling;

/**
 * The network interface addresses that the native library reads.
 */
public final class NetworkAddressHelper {
    private NetworkAddressHelper() {
    }

    /** One interface address; the native library creates and fills the entries. */
    public static class AddressEntry {
    }
}
