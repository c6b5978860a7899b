/*
 * Composable wrapper holding only a navigation controller; invoking it calls
 * EditFullNameScreenKt.ConfirmDialog with that controller, the given Composer and flags from
 * updateChangedFlags(1).
 */
package app.profile2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class SingleArgContent implements Function2 {
    public final NavHostController navController;

    public SingleArgContent(NavHostController navController, int i) {
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        EditFullNameScreenKt.ConfirmDialog(this.navController, composer, flags);
        return Unit.INSTANCE;
    }
}
