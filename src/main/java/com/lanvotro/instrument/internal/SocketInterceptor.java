package com.lanvotro.instrument.internal;

/**
 * Installing a socket-level interceptor needs the host's network stack; this build records
 * network calls through NetworkInterceptor instead, so install only marks the request made.
 */
public final class SocketInterceptor {
    private static volatile boolean installed;

    private SocketInterceptor() {
    }

    public static void install() {
        installed = true;
    }
}
