/*
 * Composable content lambda that, given a Compose Composer, draws one of two screens chosen by
 * mode. Mode 0 draws WelcomeScreens.NavigationLink from the stored state, navigator and string.
 * Any other mode draws AppSettingsScreen, reading the same three fields as a NavHostController, a
 * biometric settings view model and a login view model. The fields are fixed at construction, so
 * callers must pass objects that match the mode, or the casts in invoke throw ClassCastException.
 */
package app.ui.lambdas;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;

import biometric.BiometricSettingsViewModel;

import app.userlogin.flow.LoginViewModel;

import app.settings3.AppSettingsScreenKt;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionHostLambda implements Function2 {
    public final int mode;
    public final NavController navigator;
    public final Object state;
    public final Object content;

    public ActionHostLambda(NavController navigator, Object state, Object content, int i, int mode) {
        this.mode = mode;
        this.navigator = navigator;
        this.state = state;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                WelcomeScreens.NavigationLink((MutableState) this.state, this.navigator, (String) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
            // Only 0 is matched explicitly, so mode 1 or any other value, such as 7, falls through
            // to the settings screen.
            default:
                Composer defaultComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                AppSettingsScreenKt.AppSettingsScreen((NavHostController) this.navigator, (BiometricSettingsViewModel) this.state, (LoginViewModel) this.content, defaultComposer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
