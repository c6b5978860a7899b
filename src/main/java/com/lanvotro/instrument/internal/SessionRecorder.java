package com.lanvotro.instrument.internal;

import android.view.View;

/**
 * The last fallback for a view's label: its id's entry name, else its class's simple name.
 */
public final class SessionRecorder {
    private SessionRecorder() {
    }

    public static String getViewLabel(View view) {
        try {
            if (view.getId() != View.NO_ID) {
                return view.getResources().getResourceEntryName(view.getId());
            }
        } catch (RuntimeException ignored) {
        }
        return view.getClass().getSimpleName();
    }
}
