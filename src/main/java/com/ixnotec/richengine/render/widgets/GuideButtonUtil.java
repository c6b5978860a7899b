/*
 * Works out the stroke width, stroke colour and corner radius for a GuideButtonBackground and
 * applies them to it. Each value comes from the button's property context when present, otherwise
 * from the drawable's own values, or a 4-pixel radius converted with WidgetUtil. Only
 * updateBorderContext writes the three fields; the getters only read properties.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.graphics.Color;

import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.ButtonProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

class GuideButtonUtil {
    private final Context context;
    protected ButtonProps properties;

    private int borderColor;
    private int borderWidth;
    private float cornerRadius;

    public GuideButtonUtil(Context context, PropsBase properties) {
        this.context = context;
        this.properties = (ButtonProps) properties;
    }

    //update border layout parameters like border-corner,stroke and border color
    public void updateBorderContext(GuideButton.GuideButtonBackground drawable) {
        // All three values are resolved before the drawable is touched. A non-Integer size or an
        // unparsable colour string (Color.parseColor throws) therefore stops the method before any
        // stroke or radius is set.
        cornerRadius = getCornerRadius(drawable);
        borderWidth = getBorderWidth(drawable);
        borderColor = getBorderColor(drawable);

        ((GuideButton.GuideButtonBackground) drawable.mutate()).setStroke(borderWidth,borderColor);
        ((GuideButton.GuideButtonBackground) drawable.mutate()).setCornerRadius( cornerRadius );
    }

    private int getBorderColor(GuideButton.GuideButtonBackground drawable) {
        if (properties.getContext().hasProperty("border")){
            return Color.parseColor((String) properties.getContext().getProperty("border"));
        } else {
            return drawable.getBorderColor();
        }
    }


    private float getCornerRadius(GuideButton.GuideButtonBackground drawable) {
        if (properties.getContext().hasProperty("borderRadius")){
            return WidgetUtil.convertPixelToDp(context, ((Integer) properties.getContext().getProperty("borderRadius")).intValue());
        } else {
            return WidgetUtil.convertPixelToDp(context,4F);
        }
    }

    public int getBorderWidth(GuideButton.GuideButtonBackground drawable) {
        if (properties.getContext().hasProperty("borderWidth")){
            return WidgetUtil.convertPixelToDp(context, ((Integer) properties.getContext().getProperty("borderWidth")).intValue());
        } else {
            return drawable.getBorderWidth();
        }
    }


}
