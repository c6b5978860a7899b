package com.ixnotec.richengine.render;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Applies the layout and style attributes of a guide's view.
 */
public class DynamicHelper {

    /**
     * Sets the view's layout parameters for its container from the layout attributes: width,
     * height, margins and gravity.
     */
    public static void applyLayoutProperties(View view, List properties, ViewGroup container, HashMap<String, Integer> ids) {
        ViewGroup.MarginLayoutParams params;
        if (container instanceof LinearLayout) {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (container instanceof FrameLayout) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        for (Object item : properties) {
            DynamicProperty property = (DynamicProperty) item;
            int size = size(property);
            switch (property.name) {
                case "layout_width":
                    params.width = size;
                    break;
                case "layout_height":
                    params.height = size;
                    break;
                case "layout_margin":
                    params.setMargins(size, size, size, size);
                    break;
                case "layout_marginLeft":
                    params.leftMargin = size;
                    break;
                case "layout_marginRight":
                    params.rightMargin = size;
                    break;
                case "layout_marginTop":
                    params.topMargin = size;
                    break;
                case "layout_marginBottom":
                    params.bottomMargin = size;
                    break;
                case "layout_gravity":
                    if (params instanceof LinearLayout.LayoutParams) {
                        ((LinearLayout.LayoutParams) params).gravity = size;
                    } else if (params instanceof FrameLayout.LayoutParams) {
                        ((FrameLayout.LayoutParams) params).gravity = size;
                    }
                    break;
                default:
                    break;
            }
        }
        view.setLayoutParams(params);
    }

    /**
     * Sets the background and text colour attributes, and gives the view's "id" attribute if it
     * has one, else null.
     */
    public static String applyStyleProperties(View view, ArrayList<DynamicProperty> properties) {
        String id = null;
        for (DynamicProperty property : properties) {
            if (property.name.equals("background") && property.value instanceof Drawable) {
                view.setBackground((Drawable) property.value);
            } else if (property.name.equals("textColor") && view instanceof TextView && property.value instanceof Integer) {
                ((TextView) view).setTextColor((Integer) property.value);
            } else if (property.name.equals("id")) {
                id = String.valueOf(property.value);
            }
        }
        return id;
    }

    private static int size(DynamicProperty property) {
        if (property.value instanceof Float) {
            return Math.round((Float) property.value);
        }
        if (property.value instanceof Number) {
            return ((Number) property.value).intValue();
        }
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
