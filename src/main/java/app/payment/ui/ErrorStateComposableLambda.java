/*
 * Redraws ChangeDeliveryScreens.ConfirmationDialog against one captured MutableState. The dialog
 * reads and writes that shared holder, so redraws see the latest value.
 */
package app.payment.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorStateComposableLambda implements Function2 {
    public final MutableState stateHolder;

    /**
     * The int argument is dropped and plays no part in the redraw.
     */
    public ErrorStateComposableLambda(MutableState stateHolder, int i) {
        this.stateHolder = stateHolder;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ChangeDeliveryScreens.ConfirmationDialog(this.stateHolder, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
