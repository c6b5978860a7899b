/*
 * Draws one of three parameterless composables chosen by a captured variant: 0 draws
 * EmptyPlaceholder, 1 draws ContactSection, and any other value draws
 * ChangeDeliveryComposables.showSubtitle.
 */
package app.elvirex;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.changedelivery2.ChangeDeliveryComposables;
import app.lorlelio.LorleLioScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableDispatchLambda implements Function2<Composer, Integer, Unit> {
    // selects which composable is rendered
    public final int $variant;

    /**
     * Only the second int becomes the variant; for example, (x, 1) selects ContactSection whatever
     * x is.
     */
    public ComposableDispatchLambda(int i, int i2) {
        this.$variant = i2;
    }

    @Override
    public final Unit invoke(Composer composer, Integer i) {
        int variant = this.$variant;
        switch (variant) {
            case 0:
                // Every branch passes the fixed mask 1 through updateChangedFlags and returns Unit
                // at once.
                DeliveryPhotoComposables.EmptyPlaceholder(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                LorleLioScreenKt.ContactSection(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ChangeDeliveryComposables.showSubtitle(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
