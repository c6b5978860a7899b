package com.lanvotro.instrument.internal;

import android.view.View;
import androidx.compose.ui.node.LayoutNode;

/**
 * A captured Compose node that may host an Android view (an AndroidView interop node).
 */
public class ComposeViewInfo extends ImageOptions {

    /** The view the node hosts, or null when it hosts none. */
    public View getView() {
        Object node = targetRef.get();
        if (!(node instanceof LayoutNode)) return null;
        return ((LayoutNode) node).getInteropView();
    }
}
