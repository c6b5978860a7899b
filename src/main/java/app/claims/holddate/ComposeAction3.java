/*
 * Recomposition lambda that draws one of three parameterless composables picked by kind: 0 is
 * ProfileScreens.FourthHelpLink, 1 is PlaceholderCard.ThankYouCard, and any other value is
 * ShowDeliveryTitle. Each branch only type-checks changed and passes updateChangedFlags(1).
 */
package app.claims.holddate;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.delivery4.ChangeDeliveryComposables;
import app.home.PlaceholderCard;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeAction3 implements Function2 {

    public final int kind;

    /**
     * The first int is not stored, and only kind decides the branch. For example, new
     * ComposeAction3(5, 1) draws the thank-you card.
     */
    public ComposeAction3(int i, int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                ((Integer) changed).getClass();
                ProfileScreens.FourthHelpLink((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                ((Integer) changed).getClass();
                PlaceholderCard.ThankYouCard((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) changed).getClass();
                ChangeDeliveryComposables.ShowDeliveryTitle((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }

}
