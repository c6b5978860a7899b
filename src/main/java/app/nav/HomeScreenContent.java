package app.nav;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * debugEnabled is a compile-time constant, so every guard on it is fixed at false; enabled starts
 * off.
 */
public final class HomeScreenContent {

    public static final boolean debugEnabled = false;
    public static final AtomicBoolean enabled = new AtomicBoolean(false);
}
