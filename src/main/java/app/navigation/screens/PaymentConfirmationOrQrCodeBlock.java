/*
 * Recomposes either the payment confirmation screen or the QR code body, as kind selects. The
 * modifier field holds a NavHostController or a Modifier, and the action field holds a
 * three-argument or a no-argument function. Invoke casts both to match the kind.
 */
package app.navigation.screens;

import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.profile3.MyQrCodeSection;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PaymentConfirmationOrQrCodeBlock implements Function2 {
    /**
     * Typed only as kotlin.Function; invoke narrows it to Function3 for kind 0 and to Function0
     * otherwise.
     */
    public final Function action;
    public final Object modifier;
    // Selects which of the two composables this block renders.
    public final int kind;

    public PaymentConfirmationOrQrCodeBlock(Object obj, Function function, int i, int i2) {
        this.kind = i2;
        this.modifier = obj;
        this.action = function;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.kind) {
            case 0:
                NavHostController navController = (NavHostController) this.modifier;
                Function3 function3 = (Function3) this.action;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                // The flags are the fixed value updateChangedFlags(1).
                DestinationScreens.paymentConfirmationScreen(RecomposeScopeImplKt.updateChangedFlags(1), navController, composer, function3);
                return Unit.INSTANCE;
            default:
                Modifier modifier = (Modifier) this.modifier;
                Function0 function0 = (Function0) this.action;
                Composer composer2 = (Composer) arg0;
                ((Integer) arg1).intValue();
                // Calls the composable on the singleton instance of MyQrCodeSection, with the same
                // fixed flags.
                MyQrCodeSection.INSTANCE.MyQrCodeBody(modifier, function0, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
