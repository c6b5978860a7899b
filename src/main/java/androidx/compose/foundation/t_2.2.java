/*
 * Draw block that first draws the node's content and then a rectangle with the stored brush,
 * offset, size and style. Because of this order the rectangle is painted over the content.
 */
package androidx.compose.foundation;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import drawscope.DrawScopeHelpers;
import androidx.compose.ui.graphics.drawscope.DrawStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class t_2 implements Function1 {
    public final androidx.compose.ui.graphics.a0_2 a;
    public final long b;
    public final long c;
    public final DrawStyle d;

    public t_2(androidx.compose.ui.graphics.a0_2 brush, long offset, long size, DrawStyle style) {
        this.a = brush;
        this.b = offset;
        this.c = size;
        this.d = style;
    }

    @Override
    public Object invoke(Object obj) {
        DrawScope scope = (DrawScope) obj;
        scope.drawContent();
        DrawScopeHelpers.drawRect(scope, this.a, this.b, this.c, 0.0f, this.d, null, 0, 104);
        return Unit.INSTANCE;
    }
}
