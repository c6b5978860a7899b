/*
 * Adds no behaviour of its own; it is built exactly like GuideButtonView from the given props.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;

import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

public class GuideToggleButton extends GuideButtonView {

    public GuideToggleButton(Context context, PropsBase props) {
        super(context, props);
    }
}
