package com.lanvotro.instrument.internal;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.LayoutNode;
import java.lang.ref.WeakReference;

/**
 * A captured Compose node over its layout node; an image node gets its source from the painter
 * resolver.
 */
public class ComposeNode extends ComposeNodeInfo {
    public final LayoutNode node;
    public final WeakReference<LayoutNode> nodeRef;
    public NodeInfo imageOptions;
    public boolean isImage;
    public boolean fitContent;
    public boolean cropContent;
    private String source;

    public ComposeNode(LayoutNode node) {
        super(node);
        this.node = node;
        this.nodeRef = new WeakReference<>(node);
    }

    public Modifier getModifier() {
        LayoutNode layout = nodeRef.get();
        return layout == null ? Modifier.Companion : layout.getModifier();
    }

    public void setSource(String source) {
        this.source = source;
        setLabel(source);
    }

    @Override
    public void bindEvents(ImageLoadTracker loader) {
        LayoutNode layout = nodeRef.get();
        if (layout == null || !(imageOptions instanceof ImageOptions)) return;
        ConfigStore.getInstance().getSessionManager().loadPainter(this, (ImageOptions) imageOptions, layout,
                getModifier(), loader, new Listener<String>() {
                    @Override
                    public void onEvent(String src) {
                        setSource(src);
                    }
                });
    }

    @Override
    public void applyStyleSheet(HtmlWriter html) {
        if (isImage && !StringUtils.isBlank(source)) writeBackground(html);
    }
}
