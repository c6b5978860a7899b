package com.lanvotro.instrument.internal;

/**
 * Detects rage scrolling in a window: when a scroll turns direction three times within a second,
 * the rage listener is told, once per burst.
 */
public final class WindowTranslator {
    static final int TURNS = 3;
    static final long WINDOW_MS = 1000;

    private final RageListener listener;
    private final Clock2 clock;
    private final long[] turns = new long[TURNS];
    private int turnCount;
    private int lastDirection;

    public WindowTranslator(RageListener listener, SdkConfig config, Clock2 clock) {
        this.listener = listener;
        this.clock = clock;
    }

    /** A finished vertical scroll by the given amount (positive down, negative up). */
    public synchronized void onScroll(int amount) {
        if (amount == 0) {
            return;
        }
        int direction = amount > 0 ? 1 : -1;
        if (lastDirection != 0 && direction != lastDirection) {
            long now = clock.now();
            turns[turnCount % TURNS] = now;
            turnCount++;
            long oldest = turns[turnCount % TURNS];
            if (turnCount >= TURNS && now - oldest <= WINDOW_MS) {
                turnCount = 0;
                lastDirection = 0;
                listener.onRage();
                return;
            }
        }
        lastDirection = direction;
    }
}
