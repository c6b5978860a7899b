/*
 * Picks one of three composables by kind and passes it the single captured argument and the
 * Composer from the first invocation argument. Kind 0 draws the location-edit top bar, kind 1 a
 * loading indicator, and every other kind a login submit button. The argument's runtime type has
 * to match the kind.
 */
package app.membership3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.synorio.SysaTorScreenKt;
import app.login.ui3.LoginScreens;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import nav.NavigationController;

public final class SwitchLambda implements Function2 {
    public final int kind;
    public final Object argument;
    /**
     * kind is taken from the second int, not the first.
     */
    public SwitchLambda(int n, int i, java.lang.Object lambdaVar) {
        this.kind = i;
        this.argument = lambdaVar;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object a, java.lang.Object b) {
        switch(this.kind) {
            case 0:
                NavigationController navController = (NavigationController)this.argument;
                EditLocationNicknameScreenKt.EditLocationTopBar(navController, (Composer)a, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Modifier modifier = (Modifier)this.argument;
                SysaTorScreenKt.LoadingIndicator(modifier, (Composer)a, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Any kind other than 0 or 1, negatives included, lands here and casts the argument to
            // Function0.
            default:
                Function0 function0 = (Function0)this.argument;
                LoginScreens.SubmitButton(function0, (Composer)a, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
