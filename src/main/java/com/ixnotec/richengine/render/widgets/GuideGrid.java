/*
 * A GridView that can measure to the full height of its content instead of the height its parent
 * offers. When expanded is true, onMeasure takes the height of all rows and copies it into the
 * layout params; otherwise measuring is unchanged.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

public class GuideGrid extends GridView {

    boolean expanded = false;

    public GuideGrid(Context context) {
        super(context);
    }

    public GuideGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GuideGrid(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Calculate entire height by providing a very large height hint.
        // View.MEASURED_SIZE_MASK represents the largest height possible.
        if (isExpanded())
        {
            // AT_MOST with the largest size lets GridView report the height of every row.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(View.MEASURED_SIZE_MASK, MeasureSpec.AT_MOST));

            ViewGroup.LayoutParams params = getLayoutParams();
            // Storing the result in the params keeps it for later layout passes; the view must
            // already have layout params at this point.
            params.height = getMeasuredHeight();
        }
        else
        {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Does not request a new layout, so set it before the next measure pass.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
