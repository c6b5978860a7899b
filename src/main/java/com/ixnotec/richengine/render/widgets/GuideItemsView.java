/*
 * Wraps an items control in a vertical LinearLayout with one inner container, into which
 * DynamicView builds the control's inline block view at construction; with no control the
 * container stays empty. The visibility and enable-state callbacks have empty bodies, so those
 * events leave this view unchanged.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.widget.LinearLayout;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.render.DynamicView;
import com.ixnotec.richengine.render.util.EnableStateHandler;
import com.ixnotec.richengine.render.util.VisibilityHandler;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.ItemsProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

import java.util.HashMap;

/**
 * Renders an items control as an inline block.
 */
public class GuideItemsView extends LinearLayout implements VisibilityHandler.OnVisibilityChangeListener, EnableStateHandler.OnEnabledStateListener {

    private final LinearLayout container;
    private ItemsProps itemsProps;

    /**
     * Instantiates a new Guide items view.
     *
     * @param context the context
     * @param props   the props
     */
    public GuideItemsView(Context context, PropsBase props) {
        super(context);
        this.itemsProps = (ItemsProps) props;
        WidgetUtil.setLinearLayoutVerticalLayoutParams(this);

        container = new LinearLayout(context);
        WidgetUtil.setLinearLayoutVerticalLayoutParams(container);
        addView(container);
        if (itemsProps.getControl() != null)
            DynamicView.createInlineBlockView(context, container, new HashMap<>(), new StringBuilder(), itemsProps.getControl());
        setTag(R.id.STYLE_LOADED, true);
    }

    @Override
    public void onVisibilityChange() {

    }

    @Override
    public void onEnabledState() {

    }

    @Override
    public void onForceDisable() {

    }
}
