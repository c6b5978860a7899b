/*
 * A text view that shows the text of a HeadingProps as an alert. Its look comes from the
 * R.attr.GuideAlertInfoStyle theme attribute, which the full constructor passes as the default
 * style whatever defStyleAttr it receives. The shorter constructors pass null attributes and 0
 * down to it, and the props must be a HeadingProps or the cast throws.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.store.nodestore.controls.HeadingProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

public class GuideAlertView extends AppCompatTextView {

    public GuideAlertView(Context context, PropsBase heading) {
        this(context, null, heading);
    }

    public GuideAlertView(Context context, AttributeSet attrs, PropsBase heading) {
        this(context, attrs, 0, heading);
    }

    public GuideAlertView(Context context, AttributeSet attrs, int defStyleAttr, PropsBase alertProps) {
        super(context, attrs, R.attr.GuideAlertInfoStyle);
        setText(((HeadingProps) alertProps).getText());

    }
}
