package jaldelin.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * {@link Function2} for {@link JaldeLinScreenKt#SpacedDivider(float, Composer, int, int)}.
 * Passes the captured elevation and the captured {@code parentChanged} value.
 */
public final class ElevationLambda implements Function2<Composer, Integer, Unit> {

    /**
     * Both captured values are final, so repeated invocations always see the same elevation and
     * parent value.
     */
    public final float elevation;
    public final int parentChanged;

    public ElevationLambda(float elevation, int changedFlags, int parentChanged) {
        this.elevation = elevation;
        this.parentChanged = parentChanged;
    }

    @Override
    public final Unit invoke(Composer composer, Integer flags) {
        // The recompose flags are fixed at 1, while the captured parent value travels separately
        // as the last argument.
        int u = RecomposeScopeImplKt.updateChangedFlags(1);
        JaldeLinScreenKt.SpacedDivider(elevation, composer, u, parentChanged);
        return Unit.INSTANCE;
    }
}
