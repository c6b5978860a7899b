/*
 * Callbacks for list views: an item view attaching to or detaching from a list, and the list
 * scrolling with a float value.
 */
package com.lanvotro.instrument.internal;

import android.view.View;
import android.widget.AbsListView;

public interface ListScrollListener {
    void onItemAttached(View view, AbsListView absListView);

    void onScrolled(AbsListView absListView, float f);

    void onItemDetached(View view);
}
