/*
 * Draw block that draws the content first and then a round rect with brush b, choosing one of
 * three paths: a full fill, a clipped fill, or a stroked rect at offsets f and g. When a is false,
 * the width packed in size c decides between the last two paths.
 */
package androidx.compose.foundation;

import drawscope.CanvasDrawContext;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import drawscope.DrawScopeHelpers;
import drawscope.StrokeStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class v_2 implements Function1 {
    public final boolean a;
    public final androidx.compose.ui.graphics.a0_2 b;
    public final long c;
    public final float d;
    public final float e;
    public final long f;
    public final long g;
    public final StrokeStyle h;

    public v_2(boolean filled,
               androidx.compose.ui.graphics.a0_2 brush,
               long size,
               float minWidth,
               float maxWidth,
               long offset,
               long innerOffset,
               StrokeStyle strokeStyle) {
        this.a = filled;
        this.b = brush;
        this.c = size;
        this.d = minWidth;
        this.e = maxWidth;
        this.f = offset;
        this.g = innerOffset;
        this.h = strokeStyle;
    }

    @Override
    public Object invoke(Object obj) {
        DrawScope scope = (DrawScope) obj;
        scope.drawContent();

        boolean filled = this.a;
        androidx.compose.ui.graphics.a0_2 brush = this.b;
        long size = this.c;
        // When a is true the whole area from the origin is filled with size c, and d, e, f, g and
        // h are not used.
        if (filled) {
            // fill the whole area
            DrawScopeHelpers.drawRoundRect(
                    scope,
                    brush,
                    0L,
                    0L,
                    size,
                    0.0f,
                    null,
                    null,
                    0,
                    246
            );
        } else {
            // The width sits in the high 32 bits of size as float bits. A width below d takes the
            // clipped path, and any other width takes the stroked path.
            float widthVal = Float.intBitsToFloat((int)(size >> 32));
            float minWidth = this.d;
            if (widthVal < minWidth) {
                // clip to the inset rect, then draw
                float maxWidth = this.e;
                // right and bottom are the scope's width and height minus e, so the clip is inset
                // by e on every side. For example, a 100 by 60 scope with e = 4 clips to 4,4
                // through 96,56.
                float right  = Float.intBitsToFloat((int)(scope.getSize() >> 32)) - maxWidth;
                float bottom = Float.intBitsToFloat((int)(scope.getSize() & 0xFFFFFFFFL)) - maxWidth;
                CanvasDrawContext canvas = scope.getDrawContext();
                long packedRect = canvas.getSize();
                // The canvas is saved before clipping, and z_2.a runs in finally with the size
                // read before the save, even if drawing throws.
                canvas.getCanvas().save();
                try {
                    canvas.transform.clipRect(maxWidth, maxWidth, right, bottom, 0);

                    DrawScopeHelpers.drawRoundRect(
                            scope,
                            brush,
                            0L,
                            0L,
                            size,
                            0.0f,
                            null,
                            null,
                            0,
                            246
                    );
                } finally {
                    z_2.a(canvas, packedRect);
                }
            } else {
                // The size is passed through BorderKt.c with d, and the result is stroked with
                // style h at offsets f and g.
                long partialSize   = BorderKt.c(size, minWidth);
                DrawScopeHelpers.drawRoundRect(
                        scope,
                        brush,
                        this.f,
                        this.g,
                        partialSize,
                        0.0f,
                        this.h,
                        null,
                        0,
                        208
                );
            }
        }
        return Unit.INSTANCE;
    }
}
