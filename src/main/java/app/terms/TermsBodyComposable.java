/*
 * Wraps ReAcceptUtaScreens.ReAcceptUtaStateEffects as a composable function of a composer and
 * changed flags. It passes on the captured nav controller, re-accept dialog state, content
 * callback, Context and flow LoginViewModel.
 */
package app.terms;

import androidx.compose.runtime.RecomposeScopeImplKt;

import android.content.Context;

import androidx.compose.runtime.Composer;

import app.login.reaccept.ReAcceptUTAState;
import app.userlogin.flow.LoginViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.navigation.NavHostController;

public final class TermsBodyComposable implements Function2<Composer, Integer, Unit> {
    public final Context $context;
    public final ReAcceptUTAState $dialogState;
    public final Function3 $content;
    public final NavHostController $sheet;
    public final LoginViewModel $uiState;

    public TermsBodyComposable(NavHostController sheet, ReAcceptUTAState dialogState, Function3 content, Context context, LoginViewModel uiState, int changed) {
        this.$sheet = sheet;
        this.$dialogState = dialogState;
        this.$content = content;
        this.$context = context;
        this.$uiState = uiState;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        // The composer is passed through as given, so the effects compose into the caller's
        // current composition.
        ReAcceptUtaScreens.ReAcceptUtaStateEffects(this.$sheet, this.$dialogState, this.$content, this.$context, this.$uiState, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
