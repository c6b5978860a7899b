/*
 * Wraps a confirm-dialog action as a two-argument composable function. Each invoke draws
 * AddCardDialogsKt.showConfirmDialog with the stored action and fixed changed flags from
 * updateChangedFlags(1), then returns Unit.
 */
package app.payment.card;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionComposableLambda implements Function2 {
    public final Function0 action;

    public ActionComposableLambda(int changed, Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // Throws NullPointerException when changed is null; otherwise its value is ignored.
        changed.getClass();
        AddCardDialogsKt.showConfirmDialog(this.action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
