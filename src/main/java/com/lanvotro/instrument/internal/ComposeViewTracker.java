/*
 * Keeps a weakly held set of Compose host views and, on request, returns those whose lifecycle is
 * RESUMED and that are shown on screen. Registered views drop out once they are garbage collected.
 */
package com.lanvotro.instrument.internal;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import kotlin.collections.CollectionsKt;

public final class ComposeViewTracker {

    /**
     * Used as a weak set: keys are the views and values stay null, so registering a view does not
     * keep it reachable.
     */
    private final WeakHashMap<AndroidComposeView, Void> views = new WeakHashMap<>();

    public void register(AndroidComposeView view) {
        views.put(view, null);
    }

    public List<AndroidComposeView> getResumedViews() {
        // Copies the keys first so the loop does not walk the live weak map, whose entries can
        // vanish during iteration.
        Iterable<AndroidComposeView> keys = CollectionsKt.toList(views.keySet());
        List<AndroidComposeView> result = new ArrayList<>();
        for (AndroidComposeView view : keys) {
            AndroidComposeView.ViewTreeOwners owners = view.getViewTreeOwners();
            // A view with no tree owners yet has a null state and is left out.
            Lifecycle lifecycle = owners != null ? owners.getLifecycleOwner().getLifecycle() : null;
            Lifecycle.State state = lifecycle != null
                      ? lifecycle.getCurrentState()
                      : null;
            if (state == Lifecycle.State.RESUMED && view.isShown()) {
                result.add(view);
            }
        }
        return result;
    }
}
