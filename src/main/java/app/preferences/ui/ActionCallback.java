/*
 * Zero-argument callback that first passes Unit to the stored onAction function and then pops the
 * navigator's back stack, so the action runs while the current destination is still on top.
 */
package app.preferences.ui;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionCallback implements Function0 {
    public final NavHostController navigator;
    public final Function1 onAction;

    public ActionCallback(Function1 onAction, NavHostController navController2) {
        this.onAction = onAction;
        this.navigator = navController2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        this.onAction.invoke(unit);
        this.navigator.popBackStack();
        return unit;
    }
}
