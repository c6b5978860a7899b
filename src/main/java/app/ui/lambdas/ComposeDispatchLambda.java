/*
 * Picks one of three argument-free composables by the kind fixed at construction and draws it with
 * the supplied Composer. Kind 0 draws the terms ContinueButton, kind 1 draws the payment card
 * header, and every other value falls through to ProgressOverlay.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;
import app.changedelivery.ui2.PickUpAtUpsLocationKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.payment.ui.PaymentCardComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Lambda Composable content for Compose UI.
 */
public final class ComposeDispatchLambda implements Function2 {
    public final int kind;

    public ComposeDispatchLambda(int unused, int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                TermsScreensKt.ContinueButton(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                PaymentCardComposables.showHeader(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Any kind other than 0 or 1, negative values included, lands here, and this branch
            // alone passes 7 rather than 1 to updateChangedFlags.
            default:
                PickUpAtUpsLocationKt.ProgressOverlay(composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
        }
    }
}
