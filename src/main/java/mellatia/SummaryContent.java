package mellatia;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that renders MellaTiaBody; the composer and changed-flags argument arrive
 * boxed through Function2.
 */
public final class SummaryContent implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The incoming flags are ignored and a fixed key of 1 is passed instead.
        MellaTiaContent.INSTANCE.MellaTiaBody(composer, RecomposeScopeImplKt.updateChangedFlags(1));
    }
}
