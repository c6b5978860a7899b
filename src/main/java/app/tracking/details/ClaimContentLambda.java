package app.tracking.details;

import W2.c0_2;
import F0.U0_2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for the navigate button; only the nav controller is kept.
 */
public final class ClaimContentLambda implements Function2 {
    public final c0_2 $navController;

    public ClaimContentLambda(c0_2 navController, int changed) {
        this.$navController = navController;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int updatedFlags = U0_2.a(1);
        DeliveryInstructionsContent.NavigateButton(this.$navController, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
