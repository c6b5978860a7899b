package com.lanvotro.instrument.internal;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Accessibility delegate of a window's decor view: a click that an accessibility service
 * performs (which no touch shows) is recorded as a tap on its view. Everything else goes to the
 * delegate that was there before. The config's "accessibility.enabled" switches it on.
 */
public final class AccessibilitySettings extends View.AccessibilityDelegate {
    private static volatile boolean enabled;

    private final View.AccessibilityDelegate original;
    private final ClickEventHandler clicks;

    public AccessibilitySettings(View.AccessibilityDelegate original, ClickEventHandler clicks) {
        this.original = original;
        this.clicks = clicks;
    }

    public static boolean isSupported() {
        return enabled;
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        if (enabled && action == AccessibilityNodeInfo.ACTION_CLICK && clicks != null) {
            TouchCallback target = new TouchCallback(new SwipeGesture(0, 0, 0, 0), false);
            target.setView(host);
            TaskExecutor.post(new CheckoutContentKt(clicks, target));
        }
        return original != null ? original.performAccessibilityAction(host, action, args)
                : super.performAccessibilityAction(host, action, args);
    }
}
