/*
 * Re-runs the submit button composable with the captured modifier and action when Compose calls it
 * with a Composer and a changed mask.
 */
package app.sylerix;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ModifierLambda implements Function2 {
    public final Modifier modifier;
    public final Function0 onAction;

    /**
     * classId is accepted but not stored.
     */
    public ModifierLambda(int classId, Modifier modifier, Function0 onAction) {
        this.modifier = modifier;
        this.onAction = onAction;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        int intValue = ((Number) o2).intValue();
        // The mask is fixed at 7 before updateChangedFlags rather than taken from a captured
        // value.
        EnrollmentContentKt.SubmitButton(this.modifier, onAction, (Composer) o, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
