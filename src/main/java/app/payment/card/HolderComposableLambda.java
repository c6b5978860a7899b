/*
 * Recomposition wrapper that redraws CheckoutFormLayouts.renderFormBanner for one captured
 * CardListState. Each invoke null-checks changed, passes the same state object with
 * updateChangedFlags(1), and returns Unit.
 */
package app.payment.card;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HolderComposableLambda implements Function2 {
    public final CardListState state;

    public HolderComposableLambda(CardListState state, int changed) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        changed.getClass();
        CheckoutFormLayouts.renderFormBanner(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
