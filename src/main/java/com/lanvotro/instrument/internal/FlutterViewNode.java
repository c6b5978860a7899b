package com.lanvotro.instrument.internal;

import android.view.View;

import io.flutter.embedding.android.FlutterView;

public final class FlutterViewNode extends ViewNode
{
    public FlutterViewNode(View view)
    {
        super(view);
        // The cast assumes callers pass only FlutterView instances; any other view throws
        // ClassCastException.
        FlutterBridge sessionView = ConfigStore.getInstance().getSessionEvents();
        sessionView.attachView((FlutterView) view);
    }
}
