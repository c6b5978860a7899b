/*
 * Adapts LoginScreenKt.showTrackingDetailsState to a two-argument function. It captures the
 * tracking state, the login view model, the navigator, a content slot, three strings and the
 * caller's changed bits, and renders the state with them and the Composer passed to invoke.
 */
package app.login.ui3;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.tracking5.TrackingState;
import app.userlogin.flow.LoginViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.navigation.NavHostController;

public final class PreferenceLambda implements Function2 {
    public final TrackingState config;
    public final LoginViewModel viewState;
    public final NavHostController navigator;
    public final Function3 content;
    /**
     * The three strings go to the callee in label, hint, error order; swapping them changes which
     * parameter each one reaches.
     */
    public final String label;
    public final String hint;
    public final String error;
    public final int changed;

    public PreferenceLambda(TrackingState config, LoginViewModel viewState, NavHostController navigator,
            Function3 content, String label, String hint, String error, int changed) {
        this.config = config;
        this.viewState = viewState;
        this.navigator = navigator;
        this.content = content;
        this.label = label;
        this.hint = hint;
        this.error = error;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object obj) {
        // Flags are 1 OR changed, so changed 0 gives 1.
        LoginScreenKt.showTrackingDetailsState(config, viewState, navigator, content, label, hint, error, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(1 | changed));
        return Unit.INSTANCE;
    }
}
