/*
 * A rounded-corner container that clips everything its children draw to a rounded rectangle and
 * paints a matching rounded background. The radius is kept in dp and turned into pixels for both
 * the background shape and the clip path. The clip path is rebuilt in onSizeChanged from the
 * current view size, and dispatchDraw applies it around the normal child drawing. While visible,
 * the container takes taps with a do-nothing listener.
 */
package com.zalviria.sdk.presentation.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.shapes.RoundRectShape;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zalviria.sdk.ColorParser;
import com.zalviria.sdk.DimensionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ContainerView extends FrameLayout {
    /**
     * Created in the constructor before any size change or draw, so dispatchDraw and onSizeChanged
     * can use it directly.
     */
    private Path clipPath;
    /**
     * Radius in dp; it is converted with dpToPx each time it is used.
     */
    private float cornerRadius;

    @Override
    protected void dispatchDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Saving first and restoring to that count afterwards limits the clip to the children's
        // drawing, so later drawing on the same canvas is not clipped.
        int n = canvas.save();
        canvas.clipPath(this.clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(n);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Reset before adding the new shape, or each resize would pile another rounded rectangle
        // onto the old path.
        this.clipPath.reset();
        final RectF rect = new RectF(0.0f, 0.0f, (float)w, (float)h);
        // The same pixel radius is used for x and y, e.g. a radius of 8 gives dpToPx(8) for both,
        // so the corners are circular arcs.
        this.clipPath.addRoundRect(rect, DimensionsKt.dpToPx(cornerRadius), DimensionsKt.dpToPx(cornerRadius), Path.Direction.CW);
        this.clipPath.close();
    }

    public final void setCornerRadius(final float cornerRadius) {
        this.cornerRadius = cornerRadius;
        // RoundRectShape takes two radii per corner (x and y) for four corners, hence eight equal
        // entries.
        final float[] array = new float[8];
        for (int i = 0; i < 8; ++i) {
            array[i] = DimensionsKt.dpToPx(this.cornerRadius);
        }
        this.setBackground(ColorParser.createShapeDrawable(-1, new RoundRectShape(array, (RectF)null, (float[])null)));
    }

    @Override
    public void setVisibility(final int visibility) {
        super.setVisibility(visibility);
        // Visibility 0 is VISIBLE. Setting a click listener makes the view clickable, so while
        // shown it takes taps instead of letting them reach views behind it.
        this.setOnClickListener(((visibility != 0) ? null : NoOpClickListener.instance));
    }

    public ContainerView(final Context context) {
        super(context);
        this.clipPath = new Path();
        // Sets the initial background shape with square corners.
        this.setCornerRadius(0.0f);
        // -1 is MATCH_PARENT in both directions.
        this.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
    }
}
