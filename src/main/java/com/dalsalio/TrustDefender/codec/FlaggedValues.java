package com.dalsalio.TrustDefender.codec;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlaggedValues {
    public static int addend = 1;
    public static int modulus = 2;
    public static int expectedRemainder = 0;
    public static int factor = 58;

    private FlaggedValues() {
    }

    private static AtomicBoolean actionFlag;

    static {
        AtomicBoolean localFlag = new AtomicBoolean(false);
        if ((addend + factor) * factor % modulus != expectedRemainder) {
            factor = 72;
            expectedRemainder = constantNinetySeven();
        }

        actionFlag = localFlag;
    }

    public static int constantNinetySeven() {
        return 97;
    }

    // Once dbAction() has run, every returned value carries bit 41.
    public static Long getFlaggedValue(final int keyName) {
        long value = ValueSource.current().lookup(keyName);
        if (actionFlag.get()) {
            value |= 0x20000000000L;
            if ((factor + constantOne()) * factor % modulus != expectedRemainder) {
                factor = constantNinetySeven();
                expectedRemainder = constantNinetySeven();
            }
        }
        return value;
    }

    public static int constantOne() {
        return 1;
    }

    public static void dbAction()
    {
        AtomicBoolean localFlag = actionFlag;
        if ((factor + constantOne()) * factor % modulus != expectedRemainder) {
            factor = constantNinetySeven();
            expectedRemainder = 12;
        }

        localFlag.set(true);
    }
}
