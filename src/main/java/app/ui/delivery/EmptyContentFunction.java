package app.ui.delivery;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 *
 * This class implements the Function2 interface and provides a single method
 * that renders a composable and returns Unit.
 */
public final class EmptyContentFunction implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object val, Object val2) {
        Composer composer = (Composer) val;
        // A null second argument throws here; the value is unused.
        val2.getClass();
        // Only the forced bit, since nothing is captured.
        ReturnToSenderScreens.SectionHeader(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
