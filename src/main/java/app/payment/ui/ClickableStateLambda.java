/*
 * Composable callback that redraws the exit-confirmation dialog with the held MutableState and
 * click callback, using the Composer cast from the first argument.
 */
package app.payment.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ClickableStateLambda implements Function2 {
    public final MutableState state;
    public final Function0 onClick;
    public final int changedFlags;

    public ClickableStateLambda(MutableState state, Function0 onClick, int changedFlags) {
        this.state = state;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The stored flags are OR-ed with 1 before updateChangedFlags; for example, 4 becomes 5
        // and 5 stays 5.
        PaymentCheckoutScreenKt.ExitConfirmDialog(this.state, this.onClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
