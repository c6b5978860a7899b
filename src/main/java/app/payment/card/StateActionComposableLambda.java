package app.payment.card;

import composeutil.ComposeUtils;
import composeutil.MutableState2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for the card error dialog, keeping its state, confirm action and cancel action.
 */
public final class StateActionComposableLambda implements Function2 {
    public final Function0 action;
    public final Function0 cancelAction;
    public final int changedFlags;
    public final MutableState2 state;

    public StateActionComposableLambda(MutableState2 state, Function0 action, Function0 cancelAction, int changedFlags) {
        this.state = state;
        this.action = action;
        this.cancelAction = cancelAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        changed.getClass();
        // Captured flags with bit 1 added, so recomposition is always forced.
        AddCardDialogsKt.showCardErrorDialog(this.state, this.action, this.cancelAction, composer, ComposeUtils.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
