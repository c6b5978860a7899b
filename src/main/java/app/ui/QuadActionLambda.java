/*
 * Replays ErrorDialogButtonsKt.DeclineDialog with the stored AlertDialogExtraParams and its three
 * callbacks, in the constructor's order, whenever Compose invokes it with a Composer.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class QuadActionLambda implements Function2 {
    public final int changedFlags;
    public final AlertDialogExtraParams state;
    public final Function0 action1;
    public final Function0 action2;
    public final Function0 action3;

    public QuadActionLambda(AlertDialogExtraParams alertDialogExtraParams, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.state = alertDialogExtraParams;
        this.action1 = function0;
        this.action2 = function02;
        this.action3 = function03;
        this.changedFlags = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Unboxing the second argument makes a null fail before the dialog call. The saved flags
        // gain their lowest bit before updateChangedFlags.
        ErrorDialogButtonsKt.DeclineDialog(this.state, this.action1, this.action2, this.action3, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
