/*
 * Composable content lambda that renders the add-phone-number top bar with the captured navigation
 * controller.
 */
package app.identity;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateContent implements Function2 {

    public final NavHostController navController;

    public StateContent(int i, NavHostController navController2) {
        this.navController = navController2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        AddPhoneNumberScreenKt.TopBar(this.navController, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
