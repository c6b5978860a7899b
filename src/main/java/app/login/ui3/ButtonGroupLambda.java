/*
 * Holds the ten arguments of LoginScreenKt.LoginScreen so the screen can be composed again later.
 * When invoked with a Composer, it passes every captured value to LoginScreen in the order the
 * constructor took them, then returns Unit.
 */
package app.login.ui3;

import app.userlogin.flow.LoginViewModel;
import app.emailverification.SignUpViewModel;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ButtonGroupLambda implements Function2 {
    public final NavController formHolder;
    public final Function3 content;
    public final Function0 onClick;
    public final LoginViewModel stateHolder;
    public final Function0 onCancel;
    public final String title;
    public final String message;
    public final String label;
    /**
     * Despite its name, this field holds the SheetState passed to the constructor, and shape
     * likewise holds a SignUpViewModel; go by the types, not the names.
     */
    public final SheetState colors;
    public final SignUpViewModel shape;

    public ButtonGroupLambda(NavController navController2, Function3 function3, Function0 function0, LoginViewModel loginViewModel, Function0 function02, String str, String str2, String str3, SheetState enrollmentDialogState, SignUpViewModel signUpViewModel, int i) {
        this.formHolder = navController2;
        this.content = function3;
        this.onClick = function0;
        this.stateHolder = loginViewModel;
        this.onCancel = function02;
        this.title = str;
        this.message = str2;
        this.label = str3;
        this.colors = enrollmentDialogState;
        this.shape = signUpViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The flags are always computed from the constant 1, so the lowest bit, which Compose
        // treats as a forced run, is set no matter what the original call passed.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        LoginScreenKt.LoginScreen(this.formHolder, this.content, this.onClick, this.stateHolder, this.onCancel, this.title, this.message, this.label, this.colors, this.shape, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
