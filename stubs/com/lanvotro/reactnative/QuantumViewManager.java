/*
 * Stand-in for the SDK's React Native view manager (com.lanvotro.reactnative.QuantumViewManager),
 * which is not served: lanvotro.bridge.LanvoTroPackage registers it with React Native. It creates
 * a plain View for each instance.
 */
package com.lanvotro.reactnative;

import android.view.View;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

public final class QuantumViewManager extends SimpleViewManager<View> {

    @Override
    public String getName() {
        return "LanvoTroView";
    }

    @Override
    protected View createViewInstance(ThemedReactContext context) {
        return new View(context);
    }
}
