/*
 * Compose restart lambda that re-runs ConfirmationComposables.showBody with the captured
 * confirmation state and the Composer it is given.
 */
package app.analytics2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.premium4.PremiumConfirmationState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreferencesSimpleContent implements Function2 {
    public final PremiumConfirmationState val$model;

    public PreferencesSimpleContent(PremiumConfirmationState model, int changed) {
        this.val$model = model;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        Number number = (Number) o2;

        // Throws NullPointerException for a null second argument; its value is otherwise ignored.
        number.getClass();
        // The flags come from the constant 1 alone and not from any captured value.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
        ConfirmationComposables.showBody(val$model, composer, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
