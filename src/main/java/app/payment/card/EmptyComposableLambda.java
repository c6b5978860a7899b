/*
 * Stateless recomposition wrapper that redraws BillingAddressComposables.SectionDivider. It
 * captures nothing, null-checks the changed argument and always passes updateChangedFlags(1).
 */
package app.payment.card;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyComposableLambda implements Function2 {
    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        changed.getClass();
        BillingAddressComposables.SectionDivider(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
