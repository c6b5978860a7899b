/*
 * Recomposition callback for ImageKt.Image. It captures every Image argument except the composer.
 * When it is invoked with a composer, it replays the call with updated flags and returns Unit.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class l0_2 implements Function2 {

    public final Painter a;
    public final String b;
    public final Modifier c;
    public final Alignment d;
    public final ContentScale e;
    public final float f;
    public final ColorFilter g;
    /**
     * h holds the changed flags captured at construction. Image only ever receives them after bit
     * 0 is set and updateChangedFlags is applied.
     */
    public final int h;
    public final int i;

    public l0_2(Painter painter,
                String contentDescription,
                Modifier modifier,
                Alignment alignment,
                ContentScale contentScale,
                float alpha,
                ColorFilter colorFilter,
                int flags,
                int n) {
        this.a = painter;
        this.b = contentDescription;
        this.c = modifier;
        this.d = alignment;
        this.e = contentScale;
        this.f = alpha;
        this.g = colorFilter;
        this.h = flags;
        this.i = n;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        // The second invoke argument is ignored, and i is passed unchanged as Image's last
        // argument.
        int newFlags = RecomposeScopeImplKt.updateChangedFlags(this.h | 1);
        // The argument order must match ImageKt.Image: composer, then the updated flags, then i.
        ImageKt.Image(this.a, this.b, this.c,
        this.d, this.e, this.f, this.g, composer, newFlags,
                this.i);
        return Unit.INSTANCE;
    }
}
