/*
 * Draws a parameterless composable chosen by a captured variant: 0 gives
 * DeliveryPhotoComposables.ErrorPlaceholder, and any other value gives SelriRelScreens.InfoRow.
 */
package app.elvirex;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import jalvirix.SelriRelScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableDispatchAltLambda implements Function2<Composer, Integer, Unit> {
    // selects which composable is rendered
    public final int $variant;

    /**
     * Only the second int is stored as the variant; the first is not kept.
     */
    public ComposableDispatchAltLambda(int i, int i2) {
        this.$variant = i2;
    }

    @Override
    public final Unit invoke(Composer composer, Integer i) {
        int variant = this.$variant;
        switch (variant) {
            case 0:
                // No caller mask is captured, so both branches pass the fixed 1 through
                // updateChangedFlags.
                DeliveryPhotoComposables.ErrorPlaceholder(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                SelriRelScreens.InfoRow(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
