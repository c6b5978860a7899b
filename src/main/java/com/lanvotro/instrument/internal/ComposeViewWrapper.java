package com.lanvotro.instrument.internal;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.AndroidComposeView;

public final class ComposeViewWrapper extends ViewNode
{
    public ComposeViewWrapper(View view) {
        super(view);
    }

    @SuppressLint("UnsafeOptInUsageError")
    public static LayoutNode isNonInteractive(View view) {
        LayoutNode root = null;
        try {
            if (ViewTypes.isComposeView(view)) {
                AndroidComposeView androidComposeView = (AndroidComposeView) view;
                root = androidComposeView.getRoot();
                ConfigStore.getInstance().getClock()
                        .register(androidComposeView);
            }
        } catch (Throwable ignored) {
        }
        return root;
    }
}
