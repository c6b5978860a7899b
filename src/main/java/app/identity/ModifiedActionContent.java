/*
 * Composable content lambda that renders the add-phone-number action buttons from a captured
 * navigation controller, modifier and action callback.
 */
package app.identity;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModifiedActionContent implements Function2 {

    public final NavHostController navController;

    public final Modifier modifier;

    public final Function0 onAction;

    public ModifiedActionContent(NavHostController navController2, Modifier modifier, Function0 function0, int i) {
        this.navController = navController2;
        this.modifier = modifier;
        this.onAction = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments are forwarded in constructor order, with the composer and flags last.
        AddPhoneNumberScreenKt.ActionButtons(this.navController, this.modifier, this.onAction, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
