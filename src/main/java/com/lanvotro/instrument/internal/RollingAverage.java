package com.lanvotro.instrument.internal;

import java.util.LinkedList;

/**
 * keeps the last 20 values and their rounded average.
 *
 */
public final class RollingAverage {
    private final int count;
    private final LinkedList<Integer> entries;

    public RollingAverage() {
        count = 20;
        entries = new LinkedList<>();
    }

    /**
     *
     * @return get the average times
     */
    public int average() {
        float avg = 0;
        for (int val : entries) {
            avg += val;
        }
        // Integer entries are summed in a float and the result rounded, so (1 + 2) / 2 gives 2.
        // With no entries, 0/0 gives NaN, which Math.round turns into 0.
        return Math.round(avg / entries.size());
    }

    public void reset() {
        entries.clear();
    }

    @Override
    public String toString() {
        return entries.toString();
    }

    /**
     * adds a new entry, removing the oldest one once 20 entries are kept
     *
     * @param entry add to run
     */
    public void add(int entry) {
        // The window is capped at 20 entries, and the oldest entry is dropped before the new one
        // is added.
        if (entries.size() == count) {
            entries.poll();
        }
        entries.offer(entry);
    }

}
