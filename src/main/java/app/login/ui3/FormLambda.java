/*
 * Holds the eleven arguments of LoginScreens2.verifyEmailScreen plus a flags word, and calls that
 * screen again when invoked with a Composer, returning Unit. The Function1, NavController,
 * Function3, the two view models and the five strings are passed in constructor order, with the
 * VerifyEmailViewModel last before the Composer.
 */
package app.login.ui3;

import app.userlogin.flow.LoginViewModel;
import app.emailverification.SignUpViewModel;
import androidx.compose.runtime.Composer;
import com.galberio.mobile.android.login.userlogin.viewmodel.VerifyEmailViewModel;
import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FormLambda implements Function2 {
    public final Function1 onValidate;
    public final NavController state;
    public final Function3 content;
    public final SignUpViewModel stateHolder;
    /**
     * Despite the names, focusState is the LoginViewModel and stateHolder is the SignUpViewModel.
     * verifyEmailScreen receives stateHolder before focusState.
     */
    public final LoginViewModel focusState;
    public final String label;
    public final String hint;
    public final String error;
    public final String prefix;
    public final String suffix;
    public final VerifyEmailViewModel viewModel;
    public final int flags;

    public FormLambda(Function1 function1, NavController navController2, Function3 function3, SignUpViewModel signUpViewModel, LoginViewModel loginViewModel, String str, String str2, String str3, String str4, String str5, VerifyEmailViewModel verifyEmailViewModel, int i) {
        this.onValidate = function1;
        this.state = navController2;
        this.content = function3;
        this.stateHolder = signUpViewModel;
        this.focusState = loginViewModel;
        this.label = str;
        this.hint = str2;
        this.error = str3;
        this.prefix = str4;
        this.suffix = str5;
        this.viewModel = verifyEmailViewModel;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // flags | 1 adds the lowest bit to the captured flags. A captured 0 gives 1, the same
        // input the lambdas without captured flags use.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The trailing 0 is a constant second int, so unlike the flags it never varies between
        // instances.
        LoginScreens2.verifyEmailScreen(this.onValidate, this.state, this.content, this.stateHolder, this.focusState, this.label, this.hint, this.error, this.prefix, this.suffix, this.viewModel, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
