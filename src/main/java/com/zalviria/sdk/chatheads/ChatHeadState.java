/*
 * Pairs each chat head state with an alpha level and a view visibility code; HIDDEN alone has
 * alpha 0 and visibility 4.
 */
package com.zalviria.sdk.chatheads;

public enum ChatHeadState {
    ACTIVE(1.0f, 0),
    INACTIVE(0.7f, 0),
    HIDDEN(0.0f, 4),
    DISABLED(1.0f, 0),
    CLICKED(1.0f, 0);

    private float alpha;
    private int visibility;

    ChatHeadState(float f, int i) {
        this.alpha = f;
        this.visibility = i;
    }

    public final float getAlpha() {
        return this.alpha;
    }

    public final int getVisibility() {
        return this.visibility;
    }
}
