/*
 * Renders one row: each control property in the row is wrapped in a LinearContainerView and
 * stacked vertically, and controls whose view fails to build are left out. When the row attaches,
 * it sets its gravity from the alignment and styles a shared outline background from context
 * properties: corner radius, fill, border width and border colour. It then applies item padding
 * and, when present, spaceAround padding. The border setters share the borderWidth field and one
 * background drawable, so the width must be computed before the stroke is drawn.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.ixnotec.richengine.render.DynamicView;
import com.ixnotec.richengine.render.containers.LinearContainerView;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.BaseContext;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;
import com.ixnotec.richengine.store.nodestore.controls.RowProps;

public class GuideRowView extends LinearLayout implements ItemContainerContext {

    private final RowProps rowProps;
    /**
     * Set by setBorderWidth and read by setBorderColor; it is 0 until setBorderWidth has run.
     */
    private int borderWidth;

    public GuideRowView(Context context, RowProps rowProps) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        this.rowProps = rowProps;
        // A row with no control stays empty.
        if (rowProps.getControl() != null) {
            for (PropsBase props : rowProps.getControl().getProperties()) {
                LinearContainerView linearContainerView = new LinearContainerView(context, props);
                try {
                    View childView = DynamicView.getChildView(context, props);
                    linearContainerView.getParentContainer().addView(childView);
                    // The wrapper is added only after its child is attached, so a failed control
                    // leaves no empty wrapper behind.
                    addView(linearContainerView);
                } catch (Exception ex) {
                    // Skip controls whose view cannot be created.
                    Log.e("@@@", "view not formed");
                }
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Alignment writes gravity into the parent's LayoutParams, which must be
        // LinearLayout.LayoutParams for the cast; values other than top, middle or bottom are
        // ignored.
        if (!TextUtils.isEmpty(rowProps.getAlignment())) {
            switch (rowProps.getAlignment()) {
                case "top":
                    ((LayoutParams) getLayoutParams()).gravity = Gravity.TOP;
                    break;
                case "middle":
                    ((LayoutParams) getLayoutParams()).gravity = Gravity.CENTER;
                    break;
                case "bottom":
                    ((LayoutParams) getLayoutParams()).gravity = Gravity.BOTTOM;
                    break;
            }
        }

        // borderWidth is computed before setBorderColor so the stroke uses it.
        if (rowProps != null && rowProps.getContext() != null) {
            setBorderRadius();
            setBackgroundColor();
            setBorderWidth();
            setBorderColor();
            setContainerPadding();
        }

        // This runs after setContainerPadding, so when spaceAround has four entries its values are
        // the padding left in place; the order is top, right, bottom, left as in GuideRowSetView.
        int[] spaceAround = rowProps.getSpaceAround();
        if (spaceAround != null && spaceAround.length == 4) {
            setPadding(WidgetUtil.convertPixelToDp(getContext(), spaceAround[3]),
                    WidgetUtil.convertPixelToDp(getContext(), spaceAround[0]),
                    WidgetUtil.convertPixelToDp(getContext(), spaceAround[1]),
                    WidgetUtil.convertPixelToDp(getContext(), spaceAround[2]));
        }
    }

    @Override
    public void setBorderRadius() {
        BaseContext baseContext = rowProps.getContext();
        if (baseContext.hasProperty("itemBorderRadius")) {
            // The cast below relies on the background being a GradientDrawable, which
            // setContainerBackground supplies when none exists yet.
            setContainerBackground();
            Drawable backgroundDrawable = getBackground();
            ((GradientDrawable) backgroundDrawable).setCornerRadius(WidgetUtil.convertPixelToDp(getContext(),
                    (int) baseContext.getProperty("itemBorderRadius")));
        }
    }

    @Override
    public void setBackgroundColor() {
        BaseContext baseContext = rowProps.getContext();
        if (baseContext.hasProperty("itemBackground")) {
            setContainerBackground();
            Drawable backgroundDrawable = getBackground();
            ((GradientDrawable) backgroundDrawable).setColor(Color.parseColor(
                    (String) baseContext.getProperty("itemBackground")));
        }
    }

    @Override
    public void setBorderWidth() {
        BaseContext baseContext = rowProps.getContext();
        if (baseContext.hasProperty("itemBorderWidth")) {
            borderWidth = WidgetUtil.convertPixelToDp(getContext(),
                    (int) baseContext.getProperty("itemBorderWidth"));
        } else {
            // Without itemBorderWidth the stroke defaults to 2, passed through convertPixelToDp.
            borderWidth = WidgetUtil.convertPixelToDp(getContext(), 2.0F);
        }
    }

    @Override
    public void setBorderColor() {
        BaseContext baseContext = rowProps.getContext();
        if (baseContext.hasProperty("itemBorder")) {
            setContainerBackground();
            Drawable backgroundDrawable = getBackground();
            ((GradientDrawable) backgroundDrawable).setStroke(borderWidth, Color.parseColor((String) baseContext.getProperty("itemBorder")));
        }
    }

    @Override
    public void setContainerPadding() {
        WidgetUtil.setItemContainerPadding(getContext(), rowProps, this);
    }

    @Override
    public void setContainerMargin() {
        WidgetUtil.setItemContainerMargin(getContext(), (LayoutParams) getLayoutParams(), rowProps);
    }

    private void setContainerBackground() {
        // The outline drawable is created once, and the radius, fill and stroke setters all change
        // that same drawable.
        if (getBackground() == null) {
            setBackground(WidgetUtil.getBasicOutlineBackgroundDrawable(getContext().getResources()));
        }
    }
}
