/*
 * Wraps a click callback as a two-argument function that takes a Composer and an Integer; invoking
 * it draws the account action button with that callback.
 */
package app.account.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionScreen implements Function2 {
    public final Function0 onClick;

    public ActionScreen(int i, Function0 function0) {
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // A mask of 1 goes through updateChangedFlags; the received Integer is only cast and
        // null-checked.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        AccountScreens.INSTANCE.showActionButton(this.onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
