/*
 * Button widget with no behaviour of its own; it only passes the context and props on to
 * GuideButtonView.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;

import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

public class GuideSingleButton extends GuideButtonView {
    public GuideSingleButton(Context context, PropsBase props) {
        super(context, props);
    }
}
