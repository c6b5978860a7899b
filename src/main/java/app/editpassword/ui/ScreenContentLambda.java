/*
 * Adapts two different composable entry points to one Function2, chosen by which constructor built
 * the instance. Case 0 renders EditPasswordScreen from a controller, callback, view model, content
 * function and source screen name. Case 1 runs handleLoginState from a login state, content
 * function, context, login view model and controller. Both pass the Composer from the first invoke
 * argument and derive flags from the stored changed value.
 */
package app.editpassword.ui;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;

import android.content.Context;

import androidx.compose.runtime.Composer;

import app.editpassword.CommPrefsSearchViewModel;

import qf.VerifyEmailScreenKtKt;

import app.userlogin.flow.LoginViewModel;

import com.galberio.mobile.android.login.userlogin.event.LoginState;
import com.galberio.mobile.android.util.SourceScreenName;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenContentLambda implements Function2 {
    /**
     * first, second and third hold different types for each constructor, and the casts in invoke
     * depend on switching_field matching the constructor that was used.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Function3 content;
    public final NavController navController;
    public final int changed;
    public final int switching_field;

    /**
     * Selects case 0. Here first is the callback, second the source screen name and third the view
     * model.
     */
    public ScreenContentLambda(NavController navController, Function0 function0, CommPrefsSearchViewModel commPrefsSearchViewModel, Function3 function3, SourceScreenName sourceScreenName, int i) {
        this.switching_field = 0;
        this.navController = navController;
        this.first = function0;
        this.third = commPrefsSearchViewModel;
        this.content = function3;
        this.second = sourceScreenName;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.switching_field) {
            case 0:
                Function0 function0 = (Function0) this.first;
                CommPrefsSearchViewModel commPrefsSearchViewModel = (CommPrefsSearchViewModel) this.third;
                SourceScreenName sourceScreenName = (SourceScreenName) this.second;
                // The stored value is ORed with 1 before updating, so changed 6 gives 7.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function3 function3 = this.content;
                // navController must be a NavHostController here. Case 1 passes it uncast.
                EditPasswordScreenKt.EditPasswordScreen((NavHostController) this.navController, function0, commPrefsSearchViewModel, function3, sourceScreenName, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                LoginState loginState = (LoginState) this.first;
                Context context = (Context) this.second;
                LoginViewModel loginViewModel = (LoginViewModel) this.third;
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function3 function32 = this.content;
                VerifyEmailScreenKtKt.handleLoginState(loginState, function32, context, loginViewModel, this.navController, composer, changedFlags2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Selects case 1. Here first is the login state, second the context and third the login view
     * model.
     */
    public ScreenContentLambda(LoginState loginState, Function3 function3, Context context, LoginViewModel loginViewModel, NavController navController, int i) {
        this.switching_field = 1;
        this.first = loginState;
        this.content = function3;
        this.second = context;
        this.third = loginViewModel;
        this.navController = navController;
        this.changed = i;
    }
}
