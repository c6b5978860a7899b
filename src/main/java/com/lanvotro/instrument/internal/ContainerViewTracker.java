package com.lanvotro.instrument.internal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Tracks an input container (a text field layout): its label is the hint of the container or
 * of its first labelled child, and its value is the text of its first text child.
 */
public final class ContainerViewTracker extends ViewTracker {
    /** The label of the container, empty when it has none. */
    public String tags = "";
    private String value = "";

    public ContainerViewTracker(View view) {
        super(view);
    }

    @Override
    public void bind(Object o) {
        super.bind(o);
        if (o instanceof View) {
            View view = (View) o;
            tags = String.valueOf(getLabel(view));
            TextView text = firstText(view);
            value = text == null || text.getText() == null ? "" : text.getText().toString();
        }
    }

    public String getValue() {
        return value;
    }

    public static String getLabel(View view) {
        TextView text = firstText(view);
        if (text != null && text.getHint() != null) return text.getHint().toString();
        CharSequence desc = view.getContentDescription();
        return desc == null ? "" : desc.toString();
    }

    private static TextView firstText(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = firstText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
