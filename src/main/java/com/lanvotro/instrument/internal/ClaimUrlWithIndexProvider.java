package com.lanvotro.instrument.internal;

import android.view.View;
import android.view.ViewGroup;

/**
 * The label the recorder gives a view with no label of its own: its id's entry name (or its
 * class's simple name) and its index among its parent's children, as "name[index]".
 */
public final class ClaimUrlWithIndexProvider {
    private final String label;

    private ClaimUrlWithIndexProvider(String label) {
        this.label = label;
    }

    public static ClaimUrlWithIndexProvider forView(View view) {
        String name = view.getClass().getSimpleName();
        try {
            if (view.getId() != View.NO_ID) name = view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException ignored) {
        }
        int index = view.getParent() instanceof ViewGroup ? ((ViewGroup) view.getParent()).indexOfChild(view) : 0;
        return new ClaimUrlWithIndexProvider(name + "[" + index + "]");
    }

    public String getLabel() {
        return label;
    }
}
