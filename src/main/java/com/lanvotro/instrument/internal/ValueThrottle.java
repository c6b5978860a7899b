package com.lanvotro.instrument.internal;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Multi-mode throttle gate driven by rule config.
 *
 * Two orthogonal dials:
 *   mode:  VALUE_ONCE   - accept only the first event for this rule, drop the rest
 *          VALUE_UNIQUE - accept each unique EventKey once, drop duplicates
 *          (anything else) - pass-through
 *   scope: VALUE_ONCE      - additionally reject events whose value matches the last accepted value
 *          anything else - no value comparison
 */
public final class ValueThrottle implements ThrottleGate {
    private final boolean onceMode;
    private final boolean uniqueMode;
    private final boolean compareLast;
    private final Set<EventModel.EventKey> seenValues;
    private int lastValue;

    /**
     * Mode VALUE_ONCE takes priority, so unique mode is never on together with once mode.
     */
    public ValueThrottle(EventModel.RuleConfig config) {
        seenValues = Collections.newSetFromMap(new ConcurrentHashMap<>());
        // -1 means nothing accepted yet; an accepted value of -1 therefore leaves the gate looking
        // unused.
        lastValue = -1;
        onceMode = config.mode.equals(Flags.VALUE_ONCE);
        uniqueMode = !onceMode && config.mode.equals(Flags.VALUE_UNIQUE);
        compareLast = config.scope.equals(Flags.VALUE_ONCE);
    }

    @Override
    public final boolean isLocked() {
        return onceMode && lastValue != -1;
    }

    @Override
    public final int getLastValue() {
        return lastValue;
    }

    @Override
    public final boolean tryAcquire(EventModel.EventKey key, int eventValue) {
        // In once mode the first accepted value locks the gate for good.
        if (onceMode && lastValue != -1) return false;

        boolean allow = true;
        // With compareLast, a repeat of the last accepted value is rejected: 5, 5, 6 accepts 5 and
        // 6.
        if (compareLast) allow = lastValue != eventValue;
        if (allow && uniqueMode) allow = !seenValues.contains(key);

        if (allow) {
            lastValue = eventValue;
            // Keys are recorded in every mode, though only unique mode reads them.
            seenValues.add(key);
        }
        return allow;
    }
}
