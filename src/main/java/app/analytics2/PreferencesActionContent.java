/*
 * Compose restart lambda that calls ConfirmationComposables.showConfirmButton again with the
 * captured click callback whenever the composer invokes it with a Composer and a flags Number.
 */
package app.analytics2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PreferencesActionContent implements Function2 {
    public final Function0 val$onClick;

    public PreferencesActionContent(int changed, Function0 onClick) {
        this.val$onClick = onClick;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        Number number = (Number) o2;

        // A null second argument throws NullPointerException here; otherwise its value is ignored.
        number.getClass();
        // The flags are built from the constant 1, so every invocation passes the same value to
        // showConfirmButton.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
        ConfirmationComposables.showConfirmButton(val$onClick, composer, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
