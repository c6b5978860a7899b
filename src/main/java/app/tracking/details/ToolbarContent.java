/*
 * Stateless replay of TrackingStatusComposables.EmptyState: invoke needs only the Composer and
 * always passes a mask built from 1, so one instance can be reused.
 */
package app.tracking.details;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToolbarContent implements Function2 {
    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        TrackingStatusComposables.EmptyState(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
