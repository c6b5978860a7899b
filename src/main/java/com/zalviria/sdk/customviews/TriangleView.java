package com.zalviria.sdk.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A filled triangle that points in its direction: the arrow of a tooltip or bar. Its base is
 * triangleWidth long and its tip triangleHeight away from the base, turned with the direction.
 */
public class TriangleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final int triangleWidth;
    private final int triangleHeight;
    private Direction direction = Direction.NORTH;

    public TriangleView(Context context, int color, int triangleWidth, int triangleHeight) {
        super(context);
        this.triangleWidth = triangleWidth;
        this.triangleHeight = triangleHeight;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Kotlin's optional arguments: bit 2 of mask set means the colour is left out (white).
     */
    public TriangleView(Context context, int color, int triangleWidth, int triangleHeight, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? Color.WHITE : color, triangleWidth, triangleHeight);
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean sideways = direction == Direction.EAST || direction == Direction.WEST;
        setMeasuredDimension(resolveSize(sideways ? triangleHeight : triangleWidth, widthMeasureSpec),
                resolveSize(sideways ? triangleWidth : triangleHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        path.reset();
        switch (direction) {
            case NORTH:
                path.moveTo(0, height);
                path.lineTo(width / 2, 0);
                path.lineTo(width, height);
                break;
            case SOUTH:
                path.moveTo(0, 0);
                path.lineTo(width / 2, height);
                path.lineTo(width, 0);
                break;
            case EAST:
                path.moveTo(0, 0);
                path.lineTo(width, height / 2);
                path.lineTo(0, height);
                break;
            case WEST:
                path.moveTo(width, 0);
                path.lineTo(0, height / 2);
                path.lineTo(width, height);
                break;
        }
        path.close();
        canvas.drawPath(path, paint);
    }
}
