package com.lanvotro.instrument.internal;

import android.view.View;
import android.widget.TextView;
import androidx.compose.ui.node.LayoutNode;
import java.util.ArrayList;
import java.util.List;

/**
 * A node of the captured tree built from a Compose layout node.
 */
public abstract class ComposeNodeInfo extends BaseNode {
    private static volatile ElementStyle extraStyle;
    private static volatile List<String> elementVeinAttributes = new ArrayList<>();

    /** The simple class name of the node's measure policy. */
    public String type = "";
    /** The node was placed when captured. */
    public boolean ready;
    /** A lazily built root keeps its initial position instead of fixed bounds. */
    public boolean initialPosition;
    public ElementStyle elementStyle = extraStyle;

    protected ComposeNodeInfo(Object view) {
        super(view);
    }

    /** Builds the node for a snapshot: a scrolling one becomes a div with scroll offsets. */
    public static ComposeNodeInfo create(LayoutSnapshot snapshot, TapFilter hook, boolean lazy) {
        LayoutNode node = snapshot.nodeRef.get();
        ComposeNode created = snapshot instanceof ScrollTarget ? new ComposeDivNode(node) : new ComposeLayoutNode(node);
        created.info = snapshot;
        created.imageOptions = snapshot;
        created.type = node == null ? "" : node.getMeasurePolicy().getClass().getSimpleName();
        created.ready = ComposeNodeUtil.isReady(node);
        created.initialPosition = lazy;
        created.width = snapshot.width;
        created.height = snapshot.height;
        created.left = (int) snapshot.left;
        created.top = (int) snapshot.top;
        return created;
    }

    public void bindEvents(ImageLoadTracker loader) {
    }

    public static void setExtraStyle(String css) {
        extraStyle = new ElementStyle(css);
    }

    public static void setElementVeinAttributes(List<String> attributes) {
        elementVeinAttributes = new ArrayList<>(attributes);
    }

    /** A view's description: its content description, else its class name. */
    public static String describe(View view) {
        String description = describeView(view);
        return StringUtils.isBlank(description) ? view.getClass().getSimpleName() : description;
    }

    public static String describeView(View view) {
        CharSequence description = view.getContentDescription();
        return description == null ? "" : description.toString();
    }

    public static String describeNode(LayoutNode node) {
        return node.getMeasurePolicy().getClass().getSimpleName() + "#" + node.getSemanticsId();
    }

    public static String getHintText(View view) {
        if (!(view instanceof TextView) || ((TextView) view).getHint() == null) return null;
        return ((TextView) view).getHint().toString();
    }

    public static String getTooltip(View view) {
        CharSequence tooltip = android.os.Build.VERSION.SDK_INT >= 26 ? view.getTooltipText() : null;
        return tooltip == null ? null : tooltip.toString();
    }
}
