/*
 * Puts one child item, built by DynamicView from BoxProps, inside a horizontal LinearLayout whose
 * size, alignment and look come from those props. The constructor builds the child inside a
 * LinearContainerView and tags this view with R.id.STYLE_LOADED. onAttachedToWindow then edits the
 * LayoutParams in place for size and alignment. When the props carry a context object, it also
 * applies border color, radius and background. Those three steps share one GradientDrawable, which
 * is created the first time any of them needs it.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.render.DynamicView;
import com.ixnotec.richengine.render.containers.LinearContainerView;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.BoxProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

public class GuideBoxView extends LinearLayout {

    /**
     * Cast in the constructor, so a props object that is not a BoxProps fails at construction with
     * ClassCastException.
     */
    private final BoxProps propBase;
    private LinearContainerView itemContainerView;

    public GuideBoxView(Context context, PropsBase propsBase) {
        super(context);
        propBase = (BoxProps) propsBase;
        propBase.getBoxSize();
        setOrientation(HORIZONTAL);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setItem();
        setTag(R.id.STYLE_LOADED, true);
    }

    /**
     * Does nothing when the props have no item. If building the child throws, the exception is
     * printed and construction goes on without a child.
     */
    public void setItem() {
        if (propBase.getItem() != null) {
            try {
                View itemView = DynamicView.getChildView(getContext(), propBase.getItem());
                itemContainerView = new LinearContainerView(getContext(), propBase.getItem());
                itemContainerView.getParentContainer().addView(itemView);
                addView(itemContainerView);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setBoxSize();
        setBoxAlignment();
        setItemAlignment();
        // The three style steps read properties from the props' context object; without it, the
        // box keeps only its size and alignment.
        if (propBase.getContext() != null) {
            setBorderColor();
            setBorderRadius();
            setBackgroundColor();
        }
    }

    private void setItemAlignment() {
        if (itemContainerView != null) {
            // Centered by default. "top" and "end" move the item to the top or bottom of the row,
            // and any other value keeps it centered.
            LayoutParams itemContainerViewLayoutParams = (LayoutParams) itemContainerView.getLayoutParams();
            itemContainerViewLayoutParams.gravity = Gravity.CENTER;
            if (!TextUtils.isEmpty(propBase.getItemAlignment())) {
                switch (propBase.getItemAlignment()) {
                    case "top":
                        itemContainerViewLayoutParams.gravity = Gravity.TOP;
                        break;
                    case "end":
                        itemContainerViewLayoutParams.gravity = Gravity.BOTTOM;
                }
            }
        }
    }

    private void setBoxAlignment() {
        // Centered unless the alignment is exactly "left" or "right"; empty or other values keep
        // the center.
        LayoutParams boxLayoutParams = (LayoutParams) getLayoutParams();
        boxLayoutParams.gravity = Gravity.CENTER;
        if (!TextUtils.isEmpty(propBase.getAlignment())) {
            switch (propBase.getAlignment()) {
                case "left":
                    boxLayoutParams.gravity = Gravity.LEFT;
                    break;

                case "right":
                    boxLayoutParams.gravity = Gravity.RIGHT;
            }
        }
    }

    /**
     * Integer.MAX_VALUE in either dimension means fill the parent. Any other value goes through
     * WidgetUtil.convertPixelToDp, so width MAX_VALUE gives MATCH_PARENT while width 100 gives the
     * converted value.
     */
    private void setBoxSize() {
        getLayoutParams().width = propBase.getBoxSize().getWidth() ==
                Integer.MAX_VALUE ?
                LayoutParams.MATCH_PARENT :
                WidgetUtil.convertPixelToDp(getContext(),
                        propBase.getBoxSize().getWidth());
        getLayoutParams().height = propBase.getBoxSize().getHeight() ==
                Integer.MAX_VALUE ?
                LayoutParams.MATCH_PARENT :
                WidgetUtil.convertPixelToDp(getContext(),
                        propBase.getBoxSize().getHeight());

    }

    /**
     * Applies one converted value to all four sides when boxPadding is present. It is not called
     * from onAttachedToWindow, and it needs the props' context to be non-null.
     */
    public void setContainerPadding() {
        if (propBase.getContext().hasProperty("boxPadding")) {
            int boxPadding = (int) propBase.getContext().getProperty("boxPadding");
            boxPadding = WidgetUtil.convertPixelToDp(getContext(), boxPadding);
            setPadding(boxPadding, boxPadding, boxPadding, boxPadding);
        }
    }

    /**
     * Each style setter first makes sure a background exists, then edits it as a GradientDrawable,
     * so color, radius and stroke all land on the same drawable in any call order.
     */
    public void setBorderRadius() {
        if (propBase.getContext().hasProperty("borderRadius")) {
            setContainerBackground();
            int borderRadius = (int) propBase.getContext().getProperty("borderRadius");
            ((GradientDrawable) getBackground()).
                    setCornerRadius(WidgetUtil.convertPixelToDp(getContext(),
                            borderRadius));
        }
    }

    /**
     * The color string must be one Color.parseColor accepts; anything else throws
     * IllegalArgumentException.
     */
    public void setBackgroundColor() {

        if (propBase.getContext().hasProperty("backgroundColor")) {
            setContainerBackground();
            String color = (String) propBase.getContext().getProperty("backgroundColor");
            ((GradientDrawable) getBackground()).setColor(Color.parseColor(color));
        }
    }

    /**
     * The stroke width is fixed at 2 pixels; only its color comes from the props.
     */
    public void setBorderColor() {
        if (propBase.getContext().hasProperty("borderColor")) {
            setContainerBackground();
            String borderColor = (String) propBase.getContext().getProperty("borderColor");
            ((GradientDrawable) getBackground()).setStroke(2, Color.parseColor(borderColor));
        }
    }

    /**
     * Creates the outline drawable only when there is no background yet, so later setters keep
     * settings that earlier ones applied.
     */
    private void setContainerBackground() {
        if (getBackground() == null) {
            setBackground(WidgetUtil.getBasicOutlineBackgroundDrawable(getContext().getResources()));
        }
    }
}
