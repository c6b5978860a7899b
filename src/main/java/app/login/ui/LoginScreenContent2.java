/*
 * Lets the Compose runtime rerun the reset-password result composable. The seven values captured
 * at construction are passed back in their original order, together with the Composer given to
 * each replay.
 */
package app.login.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import android.content.Context;

import androidx.compose.runtime.Composer;

import app.login2.ForgotPasswordViewModel;
import app.resetpassword.ResetPasswordState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Recomposition lambda that re-invokes ResetPasswordResult with the captured arguments; the
 * trailing changed int is accepted but not stored.
 */
public final class LoginScreenContent2 implements Function2<Composer, Integer, Unit> {
    /**
     * Despite its name, this field holds the navigation controller, which goes to
     * ResetPasswordResult as its first argument.
     */
    public final NavHostController viewModel;
    public final Context context;
    public final ResetPasswordState uiState;
    public final Function3 content;
    public final ForgotPasswordViewModel stateHolder;
    public final boolean isEnabled;
    public final boolean isVisible;

    public LoginScreenContent2(NavHostController viewModel, Context context, ResetPasswordState uiState, Function3 content, ForgotPasswordViewModel stateHolder, boolean isEnabled, boolean isVisible, int changed) {
        this.viewModel = viewModel;
        this.context = context;
        this.uiState = uiState;
        this.content = content;
        this.stateHolder = stateHolder;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    /**
     * The changed value supplied on replay is not read.
     */
    public final void invoke(Composer composer, int changed) {
        // The flags are rebuilt from the constant 1 on each call. Every replay therefore looks the
        // same to the callee, whatever the first call passed.
        ResetPasswordScreens.ResetPasswordResult(this.viewModel, this.context, this.uiState, this.content, this.stateHolder, this.isEnabled, this.isVisible, composer, RecomposeScopeImplKt.updateChangedFlags(1));
    }
}
