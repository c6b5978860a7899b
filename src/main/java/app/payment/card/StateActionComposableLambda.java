/*
 * Recomposition wrapper for the card error dialog. It keeps the dialog's MutableState, an action
 * and a cancelAction, and redraws AddCardDialogsKt.showCardErrorDialog with them.
 */
package app.payment.card;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StateActionComposableLambda implements Function2 {
    public final Function0 action;
    public final Function0 cancelAction;
    public final int changedFlags;
    public final MutableState state;

    public StateActionComposableLambda(MutableState state, Function0 action, Function0 cancelAction, int changedFlags) {
        this.state = state;
        this.action = action;
        this.cancelAction = cancelAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        changed.getClass();
        // Order matters: action is the second argument and cancelAction the third. Bit 0 is ORed
        // into changedFlags; for example, 2 becomes 3.
        AddCardDialogsKt.showCardErrorDialog(this.state, this.action, this.cancelAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
