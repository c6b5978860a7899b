/*
 * Creates tracked entries and numbers dynamic keys. It keeps one running counter per key ending in
 * #, and the counters last until reset.
 */
package com.lanvotro.instrument.internal;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.compose.ui.node.LayoutNode;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("UnsafeOptInUsageError")
public final class LabelRegistry {
    private final Map<String, Integer> labelCounts = new HashMap<>();

    public final TrackedEntry newEntry(Object ref, String key, double ratio) {
        TrackedRef trackedRef = new TrackedRef(ref);
        // A trailing "#" is replaced by a running number per key
        boolean isDynamic = key.endsWith("#");
        // For example, row# gives row1 on first use and row2 on the next. Keys without # are used
        // unchanged.
        if (isDynamic) {
            Integer next = labelCounts.get(key);
            int index = next != null ? next + 1 : 1;
            labelCounts.put(key, index);
            key = key.substring(0, key.length() - 1) + index;
        }
        return new TrackedEntry(trackedRef, key, ratio, isDynamic);
    }


    /**
     * Returns an empty string for other types or if describing throws.
     */
    public static String describe(Object ref){
        try {
            if (ref instanceof View) {
                return ComposeNodeInfo.describeView((View) ref);
            } else if (ref instanceof LayoutNode) {
                return ComposeNodeInfo.describeNode((LayoutNode) ref);
            }
        } catch (Throwable th) {
        }
        return "";
    }

    /**
     * Returns the latest label issued for a dynamic key without advancing the counter, e.g. row2
     * after two entries. Returns an empty string if no label was issued since the last reset.
     */
    public final String labelFor(String key){
        Integer index = labelCounts.get(key);
        if (index == null) {
            return "";
        }
        return key.substring(0, key.length() - 1) +index;
    }

    public final void reset() {
        this.labelCounts.clear();
    }
}
