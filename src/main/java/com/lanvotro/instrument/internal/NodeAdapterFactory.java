/*
 * Wraps a UI node for uniform access: Android Views become ViewWrapper, Compose LayoutNodes become
 * LayoutNodeWrapper, and anything else, including null, yields null.
 */
package com.lanvotro.instrument.internal;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.compose.ui.node.LayoutNode;

/**
 * @exclude
 */
@SuppressLint("UnsafeOptInUsageError")
public final class NodeAdapterFactory {

    public static ValueSource<?> createNodeAdapter(Object node) {
        if (node instanceof View) {
            return new ViewWrapper((View) node);
        } else if (node instanceof LayoutNode) {
            return new LayoutNodeWrapper((LayoutNode) node);
        }
        return null;
    }
}
