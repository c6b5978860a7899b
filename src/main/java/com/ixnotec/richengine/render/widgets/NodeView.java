/*
 * Wraps a node's widgets in a vertical, themed container. Its background, border, corner radius
 * and padding come from the node's context values and are set in the constructor. Margins and
 * centering wait for attachment because they need the parent's layout params. The three background
 * setters share one GradientDrawable, created the first time one of them needs it.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.Node;

/**
 * Container of a node, styled from the node's context.
 */
public class NodeView extends LinearLayout {
    private Node node;

    public NodeView(Context context, Node node) {
        // The theme wrapper applies the item container default style to this view.
        super(new ContextThemeWrapper(context, R.style.GuideItemContainerDefault_GuideItemContainer));

        this.node = node;
        setOrientation(VERTICAL);
        setNodeBackground();
        setBorderColor();
        setBorderRadius();
        setNodePadding();
    }

    @Override
    protected void onAttachedToWindow() {
        // Once attached, the layout params exist; the cast below requires a LinearLayout parent,
        // and the centered gravity aligns the node within it.
        super.onAttachedToWindow();
        ((LayoutParams) this.getLayoutParams()).gravity = Gravity.CENTER;
        setNodeMargin();
    }

    private void setNodeMargin() {
        // Only left and right are filled, at indexes 0 and 2; top and bottom stay 0.
        int[] margins = new int[4];
        int index = 0;
        if(node.hasContext("widgetMarginLeft")){
            margins[index] = WidgetUtil.convertPixelToDp(getContext(), (int)node.getContext("widgetMarginLeft"));
        }
        index = 2;
        if(node.hasContext("widgetMarginRight")){
            margins[index] = WidgetUtil.convertPixelToDp(getContext(), (int)node.getContext("widgetMarginRight"));
        }
        ((LayoutParams)this.getLayoutParams()).setMargins(margins[0],margins[1],margins[2],margins[3]);

    }

    private void setNodeBackground(){
        if(node.hasContext("widgetContainerBackgroundColor")){
            // The outline drawable is created only when no background exists, so colour, border
            // and radius all land on the same drawable; an existing background must be a
            // GradientDrawable for the cast below.
            if(getBackground() == null){
                setBackground(WidgetUtil.getBasicOutlineBackgroundDrawable(getContext().getResources()));
            }
            GradientDrawable backgroundGradient = (GradientDrawable) getBackground();
            // Color.parseColor throws IllegalArgumentException for a string it cannot read.
            backgroundGradient.setColor(Color.parseColor((String) node.getContext("widgetContainerBackgroundColor")));
        }
    }

    private void setBorderColor() {
        if(node.hasContext("widgetContainerBorderColor")){
            if(getBackground() == null){
                setBackground(WidgetUtil.getBasicOutlineBackgroundDrawable(getContext().getResources()));
            }
            GradientDrawable backgroundGradient = (GradientDrawable) getBackground();
            // The stroke width is a fixed 2 pixels.
            backgroundGradient.setStroke(2, Color.parseColor((String) node.getContext("widgetContainerBorderColor")));
        }
    }

    private void setBorderRadius() {
        if(node.hasContext("widgetContainerBorderRadius")){
            if(getBackground() == null){
                setBackground(WidgetUtil.getBasicOutlineBackgroundDrawable(getContext().getResources()));
            }
            int pixel = (int)node.getContext("widgetContainerBorderRadius");
            int radius = WidgetUtil.convertPixelToDp(getContext(), pixel);
            GradientDrawable backgroundGradient = (GradientDrawable) getBackground();
            backgroundGradient.setCornerRadius(radius);
        }
    }

    private void setNodePadding() {
        // widgetContainerPadding sets all four sides and the per-side keys override it: padding 8
        // and left 4 give left from 4 and the rest from 8, each passed through
        // WidgetUtil.convertPixelToDp.
        int padding = 0;
        if(node.hasContext("widgetContainerPadding")){
            padding = (int)node.getContext("widgetContainerPadding");
            padding = WidgetUtil.convertPixelToDp(getContext(), padding);

        }
        int paddingLeft = padding;
        if(node.hasContext("widgetContainerLeftPadding")){
            paddingLeft = (int)node.getContext("widgetContainerLeftPadding");
            paddingLeft = WidgetUtil.convertPixelToDp(getContext(), paddingLeft);
        }

        int paddingRight = padding;
        if(node.hasContext("widgetContainerRightPadding")){
            paddingRight = (int)node.getContext("widgetContainerRightPadding");
            paddingRight = WidgetUtil.convertPixelToDp(getContext(), paddingRight);
        }

        int paddingTop = padding;
        if(node.hasContext("widgetContainerTopPadding")){
            paddingTop = (int)node.getContext("widgetContainerTopPadding");
            paddingTop = WidgetUtil.convertPixelToDp(getContext(), paddingTop);
        }

        int paddingBottom = padding;
        if(node.hasContext("widgetContainerBottomPadding")){
            paddingBottom = (int)node.getContext("widgetContainerBottomPadding");
            paddingBottom = WidgetUtil.convertPixelToDp(getContext(), paddingBottom);
        }

        // Padding is always set, so with no padding keys all sides become 0, replacing any padding
        // from the theme.
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

}
