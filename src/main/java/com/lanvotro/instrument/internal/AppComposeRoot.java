package com.lanvotro.instrument.internal;

import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Follows the fragments of a Compose activity: each fragment that resumes with a view is handed
 * to the page tracker, and once the page was captured each change also moves the page index on.
 */
public final class AppComposeRoot extends FragmentManager.FragmentLifecycleCallbacks {
    /** A fragment with its root view: the view's hash is its key in the captured tree. */
    public static final class FragmentEntry {
        public final int key;
        public final String tag;
        public final Class<?> fragmentClass;

        public FragmentEntry(Fragment fragment, View view) {
            this.key = view.hashCode();
            this.tag = fragment.getTag() != null ? fragment.getTag() : fragment.getClass().getSimpleName();
            this.fragmentClass = fragment.getClass();
        }
    }

    private final PageTracker.FragmentCallback callback;
    private final LoginViewModel pages;
    private final EventModel events;
    private final DataStoreManager counters;
    private final ConfigStore store;
    private int index;
    private boolean captured;

    public AppComposeRoot(PageTracker.FragmentCallback callback, LoginViewModel pages, EventModel events,
                          DataStoreManager counters, ConfigStore store) {
        this.callback = callback;
        this.pages = pages;
        this.events = events;
        this.counters = counters;
        this.store = store;
    }

    public void onPageStarted() {
        index = 0;
        captured = false;
    }

    public void onPageCaptured() {
        captured = true;
    }

    public void trackFragment(Fragment fragment) {
        View view = fragment.getView();
        if (view == null) return;
        callback.onFragmentChanged(new FragmentEntry(fragment, view));
        if (captured) callback.onIndexChanged(++index);
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment fragment) {
        trackFragment(fragment);
    }
}
