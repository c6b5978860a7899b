/*
 * Restarts one of three small composables when the runtime re-runs a recompose scope. kind picks
 * the target, and first and second carry its two arguments, cast per branch. A kind paired with
 * the wrong capture types throws ClassCastException only when invoked.
 */
package app.ui.delivery;

import app.shipping.address.AddressFormScreensKt;
import android.content.Context;

import androidx.compose.runtime.Composer;
import claims.details.ui.ClaimDetailsScreenKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.shipping.ui.ShipToViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Compose restart lambda with two captures; `kind` selects the composable
// that is re-invoked.
public final class KindedComposeLambda implements Function2 {
    /**
     * Any value other than 0 or 1 takes the address-form branch, so the default case also covers
     * negative or out-of-range kinds.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public KindedComposeLambda(Object first, int arity, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object c0, Object c1) {
        switch (kind) {
            case 0:
                // Generated adapter delegating to TrackingCards.renderSubTitle.
                String displayTitle = (String) this.first;
                String subTitle = (String) this.second;
                Composer composer = (Composer) c0;
                ((Number) c1).getClass();
                // No changed bits are captured, so every branch passes updateChangedFlags(1), the
                // force bit only. Each branch discards the runtime's changed argument; the
                // getClass call only makes a null there throw.
                TrackingCards.renderSubTitle(
                    displayTitle,
                    subTitle,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(1)
                );
                return Unit.INSTANCE;
            case 1:
                // Generated adapter delegating to ClaimDetailsScreenKt.LabeledValueRow.
                String value = (String) this.second;
                Composer composerLv = (Composer) c0;
                ((java.lang.Number) c1).getClass();
                // first holds the label and second the value, in that order.
                ClaimDetailsScreenKt.LabeledValueRow(
                        (String) this.first,
                        value,
                        composerLv,
                        RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // Generated adapter delegating to AddressFormScreensKt.AddressFormContent.
                ShipToViewModel vm = (ShipToViewModel) this.second;
                Composer composerHeader = (Composer) c0;
                ((java.lang.Number) c1).getClass();
                // In this branch, first must be a Context and second a ShipToViewModel.
                AddressFormScreensKt.AddressFormContent((Context) this.first, vm, composerHeader, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
