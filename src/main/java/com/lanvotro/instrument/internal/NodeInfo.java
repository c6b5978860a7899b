package com.lanvotro.instrument.internal;

import java.util.List;

public abstract class NodeInfo {
    public boolean checked;
    public boolean focused;
    public boolean selected;
    public boolean visible;
    public boolean excluded;
    public boolean enabled;
    public boolean changed;
    public String name;
    public short index;
    /** The node's text as the capture last read it. */
    public String text;
    /** Where the node's view was on screen, in px, when it was last laid out as a root. */
    public int screenX;
    public int screenY;
    /** Set once the node has been laid out with a non-zero size. */
    public boolean boundsSet;
    /** For an item of a recycled list: its size and place in the list. */
    public ScrollScale scrollScale;
    float startX;
    float startY;
    float endX;
    float endY;
    float scale;
    ValueListener listener;
    public CaptureState owner;

    public NodeInfo() {
        this.index = 0;
    }

    public abstract String getViewText();

    public abstract List<String> getTags();

    /**
     * Passes the other node's flags in the order checked, changed, focused, selected.
     */
    public final void copyFrom(NodeInfo other) {
        if (other != null) {
            applyFlags(other.checked, other.changed, other.focused, other.selected);
        }
    }

    /**
     * Only ViewTracker and ImageOptions carry a referent. Other subclasses return null.
     */
    public final Object getReferent() {
        if (this instanceof ViewTracker) {
            return ((ViewTracker) this).viewRef.get();
        }
        if (this instanceof ImageOptions) {
            return ((ImageOptions) this).targetRef.get();
        }
        return null;
    }

    public final void setMaskRule(ViewMaskingRules.MaskRule masking) {
        if (masking != null) {
            // Maps masked to checked, encrypted to focused and whitelisted to selected. It never
            // marks the node changed.
            applyFlags(masking.masked, false, masking.encrypted, masking.whitelisted);
        }
    }

    public void bind(Object value) {
    }

    /**
     * Flags only ever turn on. Checked blocks focused and selected from being set, and focused
     * wins over selected within one call.
     */
    private void applyFlags(boolean checkedFlag, boolean changedFlag, boolean focusedFlag, boolean selectedFlag) {
        if (checkedFlag) {
            this.checked = true;
        } else if (!this.checked) {
            if (focusedFlag) {
                this.focused = true;
            } else if (selectedFlag) {
                this.selected = true;
            }
        }
        this.changed |= changedFlag;
        if (this instanceof TextRenderer.TextRendererHost) {
            TextRenderer.updateHostFlags((TextRenderer.TextRendererHost) this, this.checked, this.focused, this.selected);
        }
    }
}
