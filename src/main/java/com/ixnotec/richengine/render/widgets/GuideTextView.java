package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixnotec.richengine.store.nodestore.controls.BaseContext;

/**
 * A text of a guide, styled by a theme attribute or by a control's context.
 */
public class GuideTextView extends AppCompatTextView {

    public GuideTextView(Context context, String text) {
        super(context);
        setText(text);
    }

    public GuideTextView(Context context, AttributeSet attrs, int defStyleAttr, String text) {
        super(context, attrs, defStyleAttr);
        setText(text);
    }

    /**
     * "left", "center" or "right".
     */
    public void setTextAlignment(String alignment) {
        if ("center".equals(alignment)) {
            setGravity(Gravity.CENTER_HORIZONTAL);
        } else if ("right".equals(alignment)) {
            setGravity(Gravity.END);
        } else {
            setGravity(Gravity.START);
        }
    }

    /**
     * Applies the context's text colour, size (sp), style ("bold", "italic", "bolditalic") and
     * alignment, those that it gives.
     */
    public void setTextStyle(BaseContext context) {
        if (context == null) {
            return;
        }
        if (context.hasProperty(BaseContext.TEXT_COLOR)) {
            setTextColor(Color.parseColor((String) context.getProperty(BaseContext.TEXT_COLOR)));
        }
        if (context.hasProperty(BaseContext.TEXT_SIZE)) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, (int) context.getProperty(BaseContext.TEXT_SIZE));
        }
        if (context.hasProperty(BaseContext.TEXT_STYLE)) {
            setTypeface(getTypeface(), styleOf((String) context.getProperty(BaseContext.TEXT_STYLE)));
        }
        if (context.hasProperty(BaseContext.TEXT_ALIGNMENT)) {
            setTextAlignment((String) context.getProperty(BaseContext.TEXT_ALIGNMENT));
        }
    }

    static int styleOf(String style) {
        if (style == null) {
            return Typeface.NORMAL;
        }
        switch (style.toLowerCase()) {
            case "bold":
                return Typeface.BOLD;
            case "italic":
                return Typeface.ITALIC;
            case "bolditalic":
                return Typeface.BOLD_ITALIC;
            default:
                return Typeface.NORMAL;
        }
    }
}
