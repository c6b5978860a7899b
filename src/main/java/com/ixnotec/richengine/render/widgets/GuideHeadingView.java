package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import com.ixnotec.richengine.store.nodestore.controls.HeadingProps;

/**
 * A bold heading of a guide, sized by its level: 1 the largest, 6 the smallest.
 */
public class GuideHeadingView extends GuideTextView {
    private static final int[] LEVEL_SIZES_SP = {24, 22, 20, 18, 16, 14};

    public GuideHeadingView(Context context, HeadingProps props) {
        super(context, props.getText());
        int level = Math.max(1, Math.min(props.getLevel(), LEVEL_SIZES_SP.length));
        setHeadingTextSize(LEVEL_SIZES_SP[level - 1]);
        setTypeface(getTypeface(), Typeface.BOLD);
        setTextStyle(props.getContext());
    }

    public void setHeadingTextSize(int sizeSp) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }

    public void setHeadingStyle(String style) {
        setTypeface(Typeface.create(getTypeface(), styleOf(style)));
    }

    public void setMaxLine(int lines) {
        setMaxLines(lines);
    }
}
