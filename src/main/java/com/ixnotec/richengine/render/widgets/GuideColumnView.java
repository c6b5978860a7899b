/*
 * Renders one column as a vertical layout of its child controls, each built by DynamicView and
 * wrapped in a LinearContainerView. Styling waits until the view is attached. First the alignment
 * sets gravity on the layout params the parent gave this view. Then the item-style setters read
 * radius, background, border width, border color and padding from the column's context. Last,
 * four-value spacing becomes padding. The radius, background and border-color setters share one
 * GradientDrawable background, which setContainerBackground creates lazily.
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
import com.ixnotec.richengine.store.nodestore.controls.ColumnProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

public class GuideColumnView extends LinearLayout implements ItemContainerContext {

    private final ColumnProps columnProps;
    private int borderWidth;

    public GuideColumnView(Context context, ColumnProps columnItemProps) {
        super(context);
        // These defaults are replaced by GuideColumnSetView, which sets weighted or match-parent
        // params after construction.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);

        this.columnProps = columnItemProps;
        if(columnItemProps.getControl()!= null) {
            for(PropsBase props: columnItemProps.getControl().getProperties()) {
                LinearContainerView container = new LinearContainerView(context,props);
                View childView;
                try {
                    // If building a child throws, the error is logged and neither the child nor
                    // its wrapper is added, so the remaining controls still render.
                    childView = DynamicView.getChildView(context, props);
                    container.getParentContainer().addView(childView);
                    addView(container);
                }catch (Exception e) {
                    Log.e("@@@","view not formed");
                }
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Alignment is applied at attach time because the params it edits come from the parent
        // row. Values other than middle, bottom and top keep the current gravity.
        if(!TextUtils.isEmpty(columnProps.getAlignment())) {
            switch (columnProps.getAlignment()) {
                case "middle":
                    ((LayoutParams)getLayoutParams()).gravity = Gravity.CENTER;
                    break;
                case "bottom":
                    ((LayoutParams)getLayoutParams()).gravity = Gravity.BOTTOM;
                    break;
                case "top":
                    ((LayoutParams)getLayoutParams()).gravity = Gravity.TOP;
                    break;
                default:
                    break;
            }
        }

        // Order matters: setBorderWidth must run before setBorderColor, since setStroke uses the
        // borderWidth field it fills in.
        if(columnProps != null && columnProps.getContext() != null) {
            setBorderRadius();
            setBackgroundColor();
            setBorderWidth();
            setBorderColor();
            setContainerPadding();
        }

        if(columnProps.getSpaceAround()!= null) {
            int[] spaceArray = columnProps.getSpaceAround();
            // Same index mapping as the column set: [top, right, bottom, left] becomes
            // setPadding(left, top, right, bottom). This runs after setContainerPadding.
            if(spaceArray.length == 4) {
                setPadding(
                        WidgetUtil.convertPixelToDp(getContext(),spaceArray[3]),
                        WidgetUtil.convertPixelToDp(getContext(),spaceArray[0]),
                        WidgetUtil.convertPixelToDp(getContext(),spaceArray[1]),
                        WidgetUtil.convertPixelToDp(getContext(),spaceArray[2]));
            }
        }
    }


    @Override
    public void setBorderRadius() {
        BaseContext baseContext = columnProps.getContext();
        if(baseContext.hasProperty("itemBorderRadius")) {
            setContainerBackground();
            GradientDrawable containerBackground = (GradientDrawable) getBackground();
            // The radius value is cast to int and converted with convertPixelToDp before being set
            // on the shared drawable.
            int borderRadius = (int) baseContext.getProperty("itemBorderRadius");
            containerBackground.setCornerRadius(WidgetUtil.convertPixelToDp(getContext(),borderRadius));
        }
    }

    @Override
    public void setBackgroundColor() {
        BaseContext baseContext = columnProps.getContext();
        if(baseContext.hasProperty("itemBackground")) {
            setContainerBackground();
            GradientDrawable containerBackground = (GradientDrawable) getBackground();
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            containerBackground.setColor( Color.parseColor((String) baseContext.getProperty("itemBackground")));
        }
    }

    @Override
    public void setBorderWidth() {
        BaseContext baseContext = columnProps.getContext();
        if(baseContext.hasProperty("itemBorderWidth")) {
            // The width is only stored here, for setBorderColor to use. When the property is
            // absent it defaults to the converted value of 2.
            borderWidth = WidgetUtil.convertPixelToDp(getContext(),(int) baseContext.getProperty("itemBorderWidth"));
        }else {
            borderWidth = WidgetUtil.convertPixelToDp(getContext(),2.0F);
        }
    }

    @Override
    public void setBorderColor() {
        BaseContext baseContext = columnProps.getContext();
        if(baseContext.hasProperty("itemBorder")) {
            setContainerBackground();
            GradientDrawable containerBackground = (GradientDrawable) getBackground();
            // The stroke uses borderWidth from setBorderWidth. Without that earlier call, the
            // field would still be 0.
            containerBackground.setStroke(borderWidth, Color.parseColor((String) baseContext.getProperty("itemBorder")));
        }
    }

    @Override
    public void setContainerPadding() {
        WidgetUtil.setItemContainerPadding(getContext(),columnProps,this);
    }

    @Override
    public void setContainerMargin() {
        // Passes the current layout params to WidgetUtil, so the margin applies to whatever params
        // the parent has set.
        LayoutParams layoutParams = (LayoutParams)getLayoutParams();
        WidgetUtil.setItemContainerMargin(getContext(),layoutParams,columnProps);
    }

    /**
     * The background is created only when none exists, so later setters edit the same drawable
     * instead of replacing earlier settings. The setters cast it to GradientDrawable.
     */
    private void setContainerBackground() {
        if(getBackground() == null) {
            Drawable containerBackground = WidgetUtil.getBasicOutlineBackgroundDrawable(getContext().getResources());
            setBackground(containerBackground);
        }
    }
}
