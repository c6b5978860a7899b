/*
 * Stateless restart lambda that re-runs the PickupHint composable with the given Composer and
 * fixed flags.
 */
package app.dallenor.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HoldScreenPreviewLambda implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        DalleNorScreens.PickupHint((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
