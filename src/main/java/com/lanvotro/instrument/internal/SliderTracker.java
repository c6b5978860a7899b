package com.lanvotro.instrument.internal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Tracks a slider; its label is the text of a sibling TextView when the slider has no name.
 */
public final class SliderTracker extends ViewTracker {

    public SliderTracker(View view) {
        super(view);
    }

    public static String getLabel(View view) {
        if (!(view.getParent() instanceof ViewGroup)) return null;
        ViewGroup parent = (ViewGroup) view.getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View sibling = parent.getChildAt(i);
            if (sibling != view && sibling instanceof TextView && ((TextView) sibling).getText() != null) {
                String text = ((TextView) sibling).getText().toString();
                if (!StringUtils.isBlank(text)) return text;
            }
        }
        return null;
    }
}
