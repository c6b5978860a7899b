/*
 * A short input that shares a FlexboxLayout row with its siblings. Its width is zeroed and, on
 * attach, it gets a flex grow of 1, so the row's free space is split evenly among such inputs.
 * Every input except the first child gets a leading gap. When the props carry a visibility rule,
 * the view registers for that rule's trigger. The parent must be a FlexboxLayout, or the casts on
 * attach fail.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;

import com.google.android.flexbox.FlexboxLayout;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

public class GuideShortInputView extends GuideInputView {
    private final Context context;

    public GuideShortInputView(Context context, PropsBase props) {
        super(context, props);
        this.context = context;
        // Width 0 together with flex grow 1 means free space, not text width, decides each input's
        // size.
        getLayoutParams().width = 0;
        if (props.getVisible() != null)
            props.getEngine().getVisibilityHandler().setOnVisibilityChangeListener(props.getVisible().getTrigger(), this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        FlexboxLayout.LayoutParams params = (FlexboxLayout.LayoutParams) getLayoutParams();
        params.setFlexGrow(1f);
        int spaceWidth = WidgetUtil.convertPixelToDp(context, 10f);
        FlexboxLayout flexView = (FlexboxLayout) getParent();
        int index = flexView.indexOfChild(GuideShortInputView.this);
        // The first child of the row gets no left margin, so the gaps sit only between inputs.
        if (index > 0)
            ((FlexboxLayout.LayoutParams) getLayoutParams()).setMargins(spaceWidth, 0, 0, 0);
    }

}
