/*
 * Lets the Compose runtime re-run showDeliveryConfirmation for one recompose scope. The
 * constructor stores the state, context, text and the caller's changed bits. Each invoke replays
 * them with the composer the runtime passes in, in the argument order the target expects: flags,
 * state, context, composer, text.
 */
package app.ui.delivery;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Compose restart lambda re-invoking ChangeDeliveryScreens.showDeliveryConfirmation
// with the captured arguments.
public final class ContextActionLambda implements Function2 {
    public final int changedBits;
    public final String text;
    public final MutableState state;
    public final Context context;

    public ContextActionLambda(MutableState state, Context context, String text, int changedBits) {
        this.state = state;
        this.context = context;
        this.text = text;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((java.lang.Number) changed).intValue();
        // The runtime's changed argument is cast and discarded. The stored bits are used with bit
        // 0, the force bit, set (4 becomes 5) and are then adjusted by updateChangedFlags.
        ChangeDeliveryScreens.showDeliveryConfirmation(
            RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1),
            this.state,
            this.context,
            c,
            this.text);
        return Unit.INSTANCE;
    }
}
