package com.lanvotro.instrument.internal;

import android.view.View;

/**
 * The captured node of a check box or radio button: a check box input, checked as its tracker
 * last saw it.
 */
public final class CheckBoxNode extends ViewNode {
    public CheckBoxNode(View view) {
        super(view);
    }

    @Override
    public void prepare() {
        super.prepare();
        name = "<input type=\"checkbox\"" + (info != null && info.checked ? " checked" : "");
    }

    /** An input element holds nothing and has no end tag. */
    @Override
    public boolean needsClosing() {
        return false;
    }
}
