/*
 * Reports a window alert when an alert view is constructed. It reads the title and message text
 * from the view tree, joins them with a newline, and captures a WINDOW_ALERT event. Nothing is
 * reported if both texts are blank, if the root has no size, or if the joined text matches any
 * pattern in the static list. Text from a view whose tracker is pending sync or suppressed counts
 * as empty. setKnownAlerts replaces that shared list for every later construction.
 */
package com.lanvotro.instrument.internal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class AlertBlacklist extends ViewNode {
    /**
     * Regex patterns shared by all instances. It is created as an empty list on first construction
     * if setKnownAlerts has not supplied one.
     */
    private static List<String> knownAlerts;

    public AlertBlacklist(View alertRoot) {
        super(alertRoot);
        // Ensures a list exists before the first match check, even when setKnownAlerts was never
        // called.
        if (knownAlerts == null) {
            knownAlerts = new ArrayList<>();
        }
        String titleText = findAlertText("alertTitle", alertRoot);
        String bodyText = findAlertText("message", alertRoot);
        // One non-blank part is enough. For example, title "Error" with an empty message gives
        // "Error\n".
        if (!StringUtils.isBlank(titleText) || !StringUtils.isBlank(bodyText)) {
            String combinedText = titleText + "\n" + bodyText;
            if (alertRoot.getHeight() > 0 && alertRoot.getWidth() > 0 && !StringUtils.matchesAnyRegex(combinedText, knownAlerts)) {
                EventReporter.capture(EventType2.WINDOW_ALERT.id, combinedText, null, new EventParam[0]);
            }
        }
    }

    /**
     * Returns "" when no view matches, when the match is not a TextView, when its tracker is
     * pending sync or suppressed, or when any exception is thrown.
     */
    private String findAlertText(String alertViewName, View rootView) {
        try {
            View targetView = findViewByText(alertViewName, rootView);
            if (targetView instanceof TextView && ((TextView) targetView).getText() != null) {
                ViewTracker cachedView = (ViewTracker) InputBlocker.getTrackerMap().get(targetView.hashCode());
                if (cachedView instanceof TextViewTracker) {
                    TextViewTracker textTracker = (TextViewTracker) cachedView;
                    if (textTracker.pendingSync || textTracker.suppressed) {
                        return "";
                    }
                }
                return ((TextView) targetView).getText().toString();
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * Depth-first search in child order that returns the first TextView whose view name equals
     * viewName. It returns null for empty groups and for non-matching leaves.
     */
    private View findViewByText(String viewName, View currentView) {
        int index = 0;
        if (currentView instanceof ViewGroup) {
            View match = null;
            while (index < ((ViewGroup) currentView).getChildCount()) {
                match = findViewByText(viewName, ((ViewGroup) currentView).getChildAt(index));
                if (match != null) {
                    return match;
                }
                ++index;
            }
            return match;
        } else if (currentView instanceof TextView && ((TextView) currentView).getText() != null && StringUtils.getViewName(currentView).equals(viewName)) {
            return currentView;
        } else {
            return null;
        }
    }

    /**
     * Stores the caller's list reference itself, so later edits to that list affect matching.
     */
    public static void setKnownAlerts(List<String> alerts) {
        knownAlerts = alerts;
    }
}
