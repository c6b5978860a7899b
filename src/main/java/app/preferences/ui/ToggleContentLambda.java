/*
 * Has the same shape as BooleanContentLambda but targets ConfirmDialogKt.TitleText. It stores a
 * boolean and a change mask and, given a Composer, renders TitleText with that boolean.
 */
package app.preferences.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleContentLambda implements Function2 {
    public final boolean value;
    public final int changed;

    public ToggleContentLambda(boolean value, int changed) {
        this.value = value;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // For example, a stored mask of 4 becomes 5 before updateChangedFlags, which forces
        // TitleText to run.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ConfirmDialogKt.TitleText(this.value, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
