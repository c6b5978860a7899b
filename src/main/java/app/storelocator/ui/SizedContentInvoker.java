/*
 * When called with a Composer, renders ShimmerPlaceholder at the stored width and height, then
 * returns Unit.
 */
package app.storelocator.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizedContentInvoker implements Function2 {
    public final float width;
    public final float height;

    public SizedContentInvoker(float width, float height, int unused) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // The width and height floats are passed unchanged and the changed value is always
        // updateChangedFlags(1). The trailing 0 after it is a constant.
        ShimmerKtKt.ShimmerPlaceholder(width, height, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
