package com.lanvotro.instrument.internal;

/**
 * Whether navigation transitions between back stack entries are marked hidden; nothing in the SDK
 * turns it on, so it is off.
 */
public final class ClosePaymentAction {
    private ClosePaymentAction() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
