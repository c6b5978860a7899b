package com.dalsalio.TrustDefender.internal;

import java.util.List;

/**
 * Writes a sample list for the motion history: the values joined by commas, and a closing
 * semicolon where another list follows.
 */
public final class ListFormatter {
    private ListFormatter() {
    }

    public static String formatFloatList(List<Float> values, boolean separated) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < values.size(); i++) {
            if (i > 0) {
                out.append(',');
            }
            out.append(values.get(i));
        }
        return separated ? out.append(';').toString() : out.toString();
    }
}
