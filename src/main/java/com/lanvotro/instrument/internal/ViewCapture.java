package com.lanvotro.instrument.internal;

import android.view.View;

public final class ViewCapture extends ViewNode
{
    public final String viewId;
    public final String viewTag;

    public ViewCapture(View currentView)
    {
        this(currentView, null, null);
    }

    public ViewCapture(View currentView, String id, String tag)
    {
        super(currentView);
        viewId = id;
        viewTag = tag;
        // The tracker is created and marked tracked before bounds are computed, so layout updates
        // see it.
        info = ViewTracker.createTracker(currentView);
        info.checked = true;
        updateLayoutBounds();
        alpha = currentView.getAlpha();
        hidden = currentView.getVisibility() != View.VISIBLE;
        // Visibility is applied with false after hidden has been set from the view.
        applyHidden(false);
    }
}
