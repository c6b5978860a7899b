/*
 * Stand-in for the Flutter engine's host view (io.flutter.embedding.android.FlutterView; the
 * Flutter embedding is not served by the registry). Flutter is a whole engine and is not rebuilt:
 * this view only carries the engine that the host app attaches to it.
 */
package io.flutter.embedding.android;

import android.content.Context;
import android.widget.FrameLayout;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterView extends FrameLayout {
    private FlutterEngine engine;

    public FlutterView(Context context) {
        super(context);
    }

    public void attachToFlutterEngine(FlutterEngine engine) {
        this.engine = engine;
    }

    public FlutterEngine getAttachedFlutterEngine() {
        return engine;
    }
}
