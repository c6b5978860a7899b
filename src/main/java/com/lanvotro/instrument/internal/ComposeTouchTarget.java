package com.lanvotro.instrument.internal;

import android.view.View;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

import java.util.List;
import java.util.Map;

/**
 * A touch on a Compose node: its names and texts come from the semantics of the node and of its
 * ancestors (the first that says a thing wins), and the touch point is given in percent of the
 * node's bounds.
 */
public final class ComposeTouchTarget implements TextSource {
    private final View composeView;
    private final LayoutNode node;
    private final boolean fromScroll;
    private final boolean readDescriptions = ConfigStore.getInstance().getStartupStarter().isComposeDescriptionEnabled();
    private String text;
    private String contentDescription;
    private String testTag;
    private String editableText;
    private boolean disabled;
    private int xPercent;
    private int yPercent;

    ComposeTouchTarget(View composeView, LayoutNode node, SwipeGesture touchPoint, boolean fromScroll) {
        this.composeView = composeView;
        this.node = node;
        this.fromScroll = fromScroll;
        for (LayoutNode n = node; n != null; n = n.getParent$ui()) {
            readSemantics(n.getSemanticsConfiguration());
        }
        BoundsRect bounds = ComposeNodeUtil.getCoordinates(node.getCoordinates(), false);
        if (bounds != null && bounds.right > bounds.left && bounds.bottom > bounds.top) {
            xPercent = Math.round((touchPoint.x - bounds.left) * 100 / (bounds.right - bounds.left));
            yPercent = Math.round((touchPoint.y - bounds.top) * 100 / (bounds.bottom - bounds.top));
        }
    }

    private void readSemantics(SemanticsConfiguration config) {
        if (config == null) {
            return;
        }
        for (Map.Entry<? extends SemanticsPropertyKey<?>, ?> entry : config) {
            String name = entry.getKey().getName();
            Object value = entry.getValue();
            if ("Text".equals(name) && text == null) {
                text = join(value);
            } else if ("ContentDescription".equals(name) && contentDescription == null && readDescriptions) {
                contentDescription = join(value);
            } else if ("TestTag".equals(name) && testTag == null) {
                testTag = String.valueOf(value);
            } else if ("EditableText".equals(name) && editableText == null) {
                editableText = String.valueOf(value);
            } else if ("Disabled".equals(name)) {
                disabled = true;
            }
        }
    }

    private static String join(Object value) {
        if (value instanceof List) {
            StringBuilder out = new StringBuilder();
            for (Object part : (List<?>) value) {
                if (out.length() > 0) {
                    out.append(' ');
                }
                out.append(part);
            }
            return out.toString();
        }
        return value == null ? null : value.toString();
    }

    @Override
    public String getLabel() {
        return !StringUtils.isBlank(text) ? text : !StringUtils.isBlank(contentDescription) ? contentDescription
                : testTag != null ? testTag : getSimpleClassName();
    }

    @Override
    public String getResourceName() {
        return testTag;
    }

    @Override
    public String getText() {
        return editableText != null ? editableText : text;
    }

    @Override
    public String getSimpleClassName() {
        return "ComposeNode";
    }

    @Override
    public String getContentDescription() {
        return contentDescription;
    }

    @Override
    public String getTooltip() {
        return null;
    }

    @Override
    public String getHintText() {
        return null;
    }

    @Override
    public int getXPercent() {
        return xPercent;
    }

    @Override
    public int getYPercent() {
        return yPercent;
    }

    @Override
    public boolean isNestedInView() {
        return false;
    }

    @Override
    public boolean isDisabled() {
        return disabled;
    }

    @Override
    public Object getView() {
        return node;
    }

    @Override
    public String getGroupText() {
        return null;
    }

    @Override
    public void writeTo(EventDispatcher2 dispatcher) {
        dispatcher.dispatch2(composeView);
    }

    @Override
    public boolean isOutsideFilter(List<String> blockedIds, List<String> blockedClasses) {
        return !fromScroll || !blockedIds.contains(String.valueOf(testTag));
    }
}
