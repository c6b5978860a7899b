package com.lanvotro.instrument.internal;

import android.view.View;

/**
 * The captured node of a switch: a check box input in the switch role, checked as its tracker
 * last saw it.
 */
public final class SwitchNode extends ViewNode {
    public SwitchNode(View view) {
        super(view);
    }

    @Override
    public void prepare() {
        super.prepare();
        name = "<input type=\"checkbox\" role=\"switch\"" + (info != null && info.checked ? " checked" : "");
    }

    /** An input element holds nothing and has no end tag. */
    @Override
    public boolean needsClosing() {
        return false;
    }
}
