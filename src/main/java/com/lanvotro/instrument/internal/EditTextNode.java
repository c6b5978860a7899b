package com.lanvotro.instrument.internal;

import android.view.View;

/**
 * The captured node of a text field: an input element, which the capture always treats as
 * interactive.
 */
public final class EditTextNode extends ViewNode {
    public EditTextNode(View view) {
        super(view);
        name = "<input";
    }

    /** An input element holds nothing and has no end tag. */
    @Override
    public boolean needsClosing() {
        return false;
    }
}
