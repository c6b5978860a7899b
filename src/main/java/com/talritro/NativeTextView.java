/*
 * A text view for rendered HTML that applies the bubble text appearance, lays text out by locale
 * direction and shrinks its width to its widest line.
 */
package com.talritro;

import android.content.Context;
import android.text.Layout;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixnotec.chat.R;

class NativeTextView extends AppCompatTextView {
    public NativeTextView(Context context) {
        super(context);
        super.setTextAppearance(R.style.NinaBubbleTextViewDefault_NinaBubbleTextView);

        setTextDirection(View.TEXT_DIRECTION_LOCALE);
    }

    /**
     * When the parent does not fix the width, the first pass can leave the view as wide as the
     * space offered, even for short wrapped lines. Example: with 300 px offered, a widest line of
     * 180 plus padding of 10 and 10 gives 200, so a second pass measures with at most 200.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Calculate the required width and height
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // If the width is not exact, shrink it to the widest line
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            Layout layout = getLayout();
            if (layout != null) {
                int width = (int) Math.ceil(getMaxLineWidth(layout)) + getCompoundPaddingLeft() + getCompoundPaddingRight();
                if (width < getMeasuredWidth()) {
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                }
            }
        }
    }

    private float getMaxLineWidth(Layout layout) {
        float maxLineWidth = 0;
        int lineCount = layout.getLineCount();
        for (int i = 0; i < lineCount; i++) {
            float lineWidth = layout.getLineWidth(i);
            if (lineWidth > maxLineWidth) {
                maxLineWidth = lineWidth;
            }
        }
        return maxLineWidth;
    }
}
