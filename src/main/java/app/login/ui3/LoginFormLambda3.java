/*
 * Captures the seventeen values that LoginScreens2.loginForm takes before its Composer, plus two
 * flag words, and calls loginForm again with them when invoked with a Composer, returning Unit.
 * The values are the navigation controller; the email and password strings; a FocusRequester and
 * an InputWrapper for each field; the LoginViewModel; an enabled flag; a submit callback; an error
 * text; the LoginState; a Function3 slot; a title and subtitle; a FocusManager; and a cancel
 * callback.
 */
package app.login.ui3;

import app.userlogin.flow.LoginViewModel;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusManager;
import com.galberio.mobile.android.core.model.InputWrapper;
import com.galberio.mobile.android.login.userlogin.event.LoginState;
import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LoginFormLambda3 implements Function2 {
    public final NavController state;
    public final String email;
    public final String password;
    public final FocusRequester emailFocus;
    public final InputWrapper emailInput;
    public final LoginViewModel stateHolder;
    public final FocusRequester passwordFocus;
    public final InputWrapper passwordInput;
    public final boolean enabled;
    public final Function1 onSubmit;
    public final String errorText;
    public final LoginState loginState;
    public final Function3 content;
    public final String title;
    public final String subtitle;
    /**
     * focusState holds the FocusManager, while the two FocusRequesters are emailFocus and
     * passwordFocus.
     */
    public final FocusManager focusState;
    public final Function0 onCancel;
    public final int flags;
    public final int extraFlags;

    public LoginFormLambda3(NavController navController2, String str, String str2, FocusRequester focusDirectionHandler, InputWrapper inputWrapper, LoginViewModel loginViewModel, FocusRequester focusDirectionHandler2, InputWrapper inputWrapper2, boolean z, Function1 function1, String str3, LoginState loginState, Function3 function3, String str4, String str5, FocusManager focusTargetNode2, Function0 function0, int i, int i2) {
        this.state = navController2;
        this.email = str;
        this.password = str2;
        this.emailFocus = focusDirectionHandler;
        this.emailInput = inputWrapper;
        this.stateHolder = loginViewModel;
        this.passwordFocus = focusDirectionHandler2;
        this.passwordInput = inputWrapper2;
        this.enabled = z;
        this.onSubmit = function1;
        this.errorText = str3;
        this.loginState = loginState;
        this.content = function3;
        this.title = str4;
        this.subtitle = str5;
        this.focusState = focusTargetNode2;
        this.onCancel = function0;
        this.flags = i;
        this.extraFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Only flags gets bit 0 added: a captured flags of 4 becomes 5. extraFlags goes through
        // updateChangedFlags exactly as captured.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.extraFlags);
        // The two adjusted words follow the Composer in the order flags, then extraFlags. Swapping
        // them would hand loginForm the wrong bits for its parameters.
        LoginScreens2.loginForm(this.state, this.email, this.password, this.emailFocus, this.emailInput, this.stateHolder, this.passwordFocus, this.passwordInput, this.enabled, this.onSubmit, this.errorText, this.loginState, this.content, this.title, this.subtitle, this.focusState, this.onCancel, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
