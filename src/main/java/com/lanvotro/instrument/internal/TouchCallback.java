/*
 * Describes the view a touch landed on. setTarget picks the view, or the fallback when the view is
 * null or detached. updateTargetInfo then fills the name, class, text, label, touch position in
 * percent and flags, which the getters return. For a group, text comes from a shallow child search
 * that may also set text and groupText. isOutsideFilter applies id and name blocklists only to
 * scroll-originated touches.
 */
package com.lanvotro.instrument.internal;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

public final class TouchCallback implements TextSource {
    private View targetView;
    /**
     * Touch coordinates in screen px, compared with the view's on-screen location to get the
     * percentages.
     */
    private final SwipeGesture touchPoint;
    private View fallbackView;
    /**
     * isOutsideFilter consults its lists only when this is true.
     */
    private final boolean fromScroll;

    private String text;
    private String hintText;
    private String contentDescription;
    private String simpleClassName;
    private String resourceName;
    private String tooltip;
    private String label;
    private String groupText;
    private boolean clickable;
    private boolean disabled;
    private int xPercent;
    private int yPercent;

    public TouchCallback(SwipeGesture gesture, boolean isScroll) {
        this.touchPoint = gesture;
        this.fromScroll = isScroll;
    }

    /**
     * Order matters here. simpleClassName must be set before the label, because it is
     * resolveLabel's last fallback. text must be resolved before label, because resolveLabel reads
     * this.text. If the target is null, all fields keep their earlier values.
     */
    private void updateTargetInfo() {
        if (this.targetView != null) {
            this.resourceName = StringUtils.getViewName(this.targetView);
            this.simpleClassName = this.targetView.getClass().getSimpleName();
            this.text = resolveText(this.targetView);
            this.contentDescription = EventLogger.getContentDescription(this.targetView);
            this.label = resolveLabel(this.targetView);

            int[] location = new int[]{0, 0};
            this.targetView.getLocationOnScreen(location);
            // Example: a view at x=100 with width 200 and a touch at x=150 gives (50/200)*100 =
            // 50. With zero width the float division is not finite, and the int cast gives
            // Integer.MAX_VALUE or 0.
            this.xPercent = (int) (((this.touchPoint.x - (float) location[0]) / (float) this.targetView.getWidth()) * 100.0f);
            this.yPercent = (int) (((this.touchPoint.y - (float) location[1]) / (float) this.targetView.getHeight()) * 100.0f);

            // Only a disabled EditText is marked disabled; other disabled views report false.
            this.disabled = this.targetView instanceof EditText && !this.targetView.isEnabled();

            // Compose views skip these reads, so hint and tooltip keep whatever they held before.
            if (!ViewTypes.isComposeView(this.targetView)) {
                this.hintText = ComposeNodeInfo.getHintText(this.targetView);
                this.tooltip = ComposeNodeInfo.getTooltip(this.targetView);
            }

            // WebView and Compose views count as clickable whatever isClickable says.
            this.clickable = this.targetView.isClickable() || (this.targetView instanceof WebView) || ViewTypes.isComposeView(this.targetView);
        }
    }

    @Override
    public final String getLabel() {
        return this.label;
    }

    @Override
    public final String getResourceName() {
        return this.resourceName;
    }

    @Override
    public final String getText() {
        return this.text;
    }

    @Override
    public final String getSimpleClassName() {
        return this.simpleClassName;
    }

    @Override
    public final String getContentDescription() {
        return this.contentDescription;
    }

    @Override
    public final String getTooltip() {
        return this.tooltip;
    }

    @Override
    public final String getHintText() {
        return this.hintText;
    }

    @Override
    public final int getXPercent() {
        return this.xPercent;
    }

    @Override
    public final int getYPercent() {
        return this.yPercent;
    }

    /**
     * TouchTargetFactory uses this to decide on list-scroll, self-tracked and Compose handling. It
     * is true only for an attached target with a non-blank label that is not a WebView.
     */
    @Override
    public final boolean isNestedInView() {
        return this.targetView != null
            && this.targetView.getParent() instanceof View
            && !StringUtils.isBlank(this.label)
            && !(this.targetView instanceof WebView);
    }

    @Override
    public final boolean isDisabled() {
        return this.disabled;
    }

    @Override
    public final Object getView() {
        return this.targetView;
    }

    @Override
    public final String getGroupText() {
        return this.groupText;
    }

    public final View getTargetView() {
        return this.targetView;
    }

    public final View getFallbackView() {
        return this.fallbackView;
    }

    public final SwipeGesture getTouchPoint() {
        return this.touchPoint;
    }

    public final boolean isClickable() {
        return this.clickable;
    }

    /**
     * Consulted only when the label is blank and the flag is on. It looks up the tracker by the
     * view's hashCode and returns the recorder's label if there is one. Otherwise the label passes
     * through unchanged.
     */
    private static String resolveOverrideLabel(View view, String currentLabel) {
        if (StringUtils.isBlank(currentLabel) && Flags.resolveRecorderLabels) {
            ViewTracker tracker = (ViewTracker) InputBlocker.getTrackerMap().get(view.hashCode());
            if (tracker != null && tracker.recorder != null) {
                return tracker.recorder.getLabel();
            }
        }
        return currentLabel;
    }

    /**
     * Precedence is the text first (or the recorder label for a React view with blank text), then
     * the view name, then the simple class name. Example: a view named "btn_ok" with text "OK"
     * gives "OK". With blank text and no name it gives the class name.
     */
    private String resolveLabel(View view) {
        String label = StringUtils.getViewName(view);
        String textContent = this.text;
        if (StringUtils.isBlank(textContent) && Flags.reactNative && StringUtils.isReactView(view)) {
            textContent = resolveOverrideLabel(view, label);
        }
        if (!StringUtils.isBlank(textContent)) {
            label = textContent;
        }
        return StringUtils.isBlank(label) ? this.simpleClassName : label;
    }

    /**
     * A TextView's text is used only if its tracker is a TextViewTracker that is neither pending
     * sync nor suppressed; a missing tracker also yields "". For an EditText with non-empty text,
     * a non-null hint replaces the text. The result is capped at 100 chars, so 150 chars keep the
     * first 100. An exception leaves whatever textContent held at that point.
     */
    private String resolveText(View sourceView) {
        String textContent = "";
        try {
            if (sourceView instanceof TextView) {
                TextView textView = (TextView) sourceView;
                CharSequence charSequence = textView.getText();
                if (charSequence != null && charSequence.length() > 0) {
                    ViewTracker textTracker = InputBlocker.trackersByHash.get(textView.hashCode());
                    boolean isReadable = textTracker instanceof TextViewTracker
                        && !((TextViewTracker) textTracker).isPendingSync() && !((TextViewTracker) textTracker).isSuppressed();
                    String workingText = isReadable ? charSequence.toString() : "";
                    if (textView instanceof EditText) {
                        CharSequence hint = textView.getHint();
                        if (hint != null) {
                            workingText = hint.toString();
                        }
                    }
                    textContent = workingText;
                    if (workingText.length() > 100) {
                        textContent = workingText.substring(0, 100);
                    }
                }
            } else if (sourceView instanceof ViewGroup) {
                // findTextInChildren may return null, which is then returned as is. Because
                // this.text has just been set non-blank, resolveLabel on the group returns that
                // same text as groupText.
                textContent = findTextInChildren((ViewGroup) sourceView, 0);
                if (!StringUtils.isBlank(textContent)) {
                    this.text = textContent;
                    this.groupText = resolveLabel(sourceView);
                }
            }
        } catch (Exception ignored) {
        }
        return textContent;
    }

    public final void setFallbackView(View container) {
        this.fallbackView = container;
    }

    /**
     * Targeting the fallback when the view is null or detached ensures derived fields describe a
     * view that is still in a hierarchy. If both are null, updateTargetInfo changes nothing.
     */
    public final void setTarget(View container) {
        this.targetView = container;
        if (this.fallbackView != null && (container == null || !(container.getParent() instanceof View))) {
            this.targetView = this.fallbackView;
        }
        updateTargetInfo();
    }

    // Searches small, short, non-clickable groups up to four levels deep for a label text
    private String findTextInChildren(ViewGroup parentView, int depth) {
        String result = null;
        int childCount = parentView.getChildCount();
        boolean isScrollable = ScrollConfig.isScrollable(parentView);
        // && binds tighter than ||, so any group with fewer than five children passes, scrollable
        // or not.
        boolean fewChildren = !isScrollable && childCount < 3 || childCount < 5;
        // The height limit comes from the configuration's metrics queue.
        boolean isShort = parentView.getHeight() < ConfigStore.getInstance().getMetricsQueueForUpload().getMaxHeight();
        // Depths 0 to 3 are searched; at depth 4 the method returns null.
        if (!fewChildren || !isShort || depth >= 4) {
            return result;
        }
        int nextDepth = depth + 1;
        for (int ci = 0; ci < parentView.getChildCount(); ci++) {
            View child = parentView.getChildAt(ci);
            // A clickable child ends the search at this level. Earlier hits would already have
            // broken the loop, so the result here is null.
            if (child.isClickable()) {
                return result;
            }
            if (child instanceof TextView) {
                TextView labelView = (TextView) child;
                // The text must be visible and longer than one character. The loop stops even if
                // resolveText masks the text to "" or shortens it.
                if (StringUtils.isVisible(labelView) && labelView.getText() != null && labelView.length() > 1) {
                    result = resolveText(labelView);
                    break;
                }
            } else if (child instanceof ViewGroup) {
                result = findTextInChildren((ViewGroup) child, nextDepth);
                if (!StringUtils.isBlank(result)) {
                    break;
                }
            }
        }
        return result;
    }

    public final void setView(View view) {
        setTarget(view);
    }

    @Override
    public final void writeTo(EventDispatcher2 dispatcher) {
        dispatcher.dispatch2(this.targetView);
    }

    /**
     * Returns true for every touch that did not come from a scroll, and also when the target is
     * null. For scrolls, a resource name in blockedIds gives false. Otherwise up to six views, the
     * target and five ancestors, are checked: the view name of each named view is compared with
     * blockedClasses. Unnamed views keep the previous result, and the walk stops at the first
     * match or at a non-View parent.
     */
    @Override
    public final boolean isOutsideFilter(List<String> blockedIds, List<String> blockedClasses) {
        View current = this.targetView;
        boolean inFilter = true;
        if (this.fromScroll) {
            inFilter = blockedIds.contains(getResourceName());
            if (!inFilter && !blockedClasses.isEmpty()) {
                int depth = 0;
                View iter = current;
                while (depth < 6 && iter != null) {
                    String name = StringUtils.getViewName(iter);
                    if (!StringUtils.isBlank(name)) {
                        inFilter = blockedClasses.contains(name);
                    }
                    if (inFilter || !(iter.getParent() instanceof View)) {
                        break;
                    }
                    iter = (View) iter.getParent();
                    depth++;
                }
            }
        }
        return !inFilter;
    }
}
