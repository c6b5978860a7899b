package com.ixnotec.chatui.bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

/**
 * A frame that draws a rounded chat bubble behind its content, with an arrow on the given side;
 * its padding makes room for the arrow and the stroke.
 */
public class BubbleLayout extends FrameLayout {
    public static final float DEFAULT_STROKE_WIDTH = -1;

    protected float mArrowWidth;
    protected float mArrowHeight;
    protected float mCornersRadius;
    protected float mStrokeWidth;
    protected int mStrokeColor;
    protected int mBubbleColor;
    private ArrowDirection mArrowDirection = ArrowDirection.LEFT;
    private int basePaddingLeft, basePaddingTop, basePaddingRight, basePaddingBottom;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public BubbleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        mArrowWidth = convertDpToPixel(8, context);
        mArrowHeight = convertDpToPixel(8, context);
        mCornersRadius = convertDpToPixel(12, context);
        mStrokeWidth = 0;
        initPadding();
    }

    public static float convertDpToPixel(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float convertSpToPixels(float sp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public void setArrowDirection(ArrowDirection arrowDirection) {
        resetPadding();
        mArrowDirection = arrowDirection;
        initPadding();
    }

    /**
     * Takes the current padding as the content's own and adds the room for arrow and stroke.
     */
    public void initPadding() {
        basePaddingLeft = getPaddingLeft();
        basePaddingTop = getPaddingTop();
        basePaddingRight = getPaddingRight();
        basePaddingBottom = getPaddingBottom();
        int stroke = (int) Math.max(mStrokeWidth, 0);
        int arrow = (int) mArrowWidth;
        super.setPadding(basePaddingLeft + stroke + (mArrowDirection == ArrowDirection.LEFT ? arrow : 0),
                basePaddingTop + stroke,
                basePaddingRight + stroke + (mArrowDirection == ArrowDirection.RIGHT ? arrow : 0),
                basePaddingBottom + stroke);
    }

    /**
     * Goes back to the content's own padding.
     */
    public void resetPadding() {
        super.setPadding(basePaddingLeft, basePaddingTop, basePaddingRight, basePaddingBottom);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        float stroke = Math.max(mStrokeWidth, 0);
        float left = stroke / 2 + (mArrowDirection == ArrowDirection.LEFT ? mArrowWidth : 0);
        float right = getWidth() - stroke / 2 - (mArrowDirection == ArrowDirection.RIGHT ? mArrowWidth : 0);
        RectF rect = new RectF(left, stroke / 2, right, getHeight() - stroke / 2);
        path.reset();
        path.addRoundRect(rect, mCornersRadius, mCornersRadius, Path.Direction.CW);
        if (mArrowWidth > 0 && mArrowHeight > 0 && mArrowDirection != ArrowDirection.NONE) {
            float top = Math.min(mCornersRadius, rect.height() / 2);
            float edge = mArrowDirection == ArrowDirection.LEFT ? rect.left : rect.right;
            float tip = mArrowDirection == ArrowDirection.LEFT ? edge - mArrowWidth : edge + mArrowWidth;
            path.moveTo(edge, top);
            path.lineTo(tip, top + mArrowHeight / 2);
            path.lineTo(edge, top + mArrowHeight);
            path.close();
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(mBubbleColor);
        canvas.drawPath(path, paint);
        if (stroke > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setColor(mStrokeColor);
            canvas.drawPath(path, paint);
        }
        super.dispatchDraw(canvas);
    }
}
