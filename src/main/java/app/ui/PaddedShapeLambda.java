/*
 * Replays InsetSurfaceHelper.showInsetSurface with the stored modifier, the two long values, the
 * WindowInsets and the ComposableLambda whenever Compose invokes it with a Composer.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaddedShapeLambda implements Function2 {
    public final long color1;
    public final long color2;
    public final androidx.compose.foundation.layout.WindowInsets padding;
    public final androidx.compose.runtime.internal.ComposableLambda shape;
    public final Modifier modifier;

    public PaddedShapeLambda(Modifier modifier, long j, long j2, androidx.compose.foundation.layout.WindowInsets padding, androidx.compose.runtime.internal.ComposableLambda composableLambda, int i) {
        this.modifier = modifier;
        this.color1 = j;
        this.color2 = j2;
        this.padding = padding;
        this.shape = composableLambda;
    }

    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The flag value is a fixed constant run through updateChangedFlags, so every replay uses
        // the same flags whatever the constructor's trailing int was. The Integer argument is only
        // checked to be a non-null Integer.
        InsetSurfaceHelper.showInsetSurface(this.modifier, this.color1, this.color2, this.padding, this.shape, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(24577));
        return Unit.INSTANCE;
    }
}
