/*
 * Adapts a two-argument Compose function to either PreferenceForm or TrackingHomeScreen, and each
 * constructor fixes which one: the first sets kind to 0 and the second sets it to 1. The four
 * fields are reused with different types depending on the constructor, so invoke casts them to
 * match. The Composer comes from the first argument, and the second argument is not read.
 */
package app.lorlelio;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.navigation.NavController;

import app.lambda.PreferenceCallbacks;
import preferencestate.PreferenceFormState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import trackinghome.TrackingHomeScreenKt;

import trackingstate.TrackingViewModel;

public final class ComposeSwitchLambdaTwo implements Function2 {
    public final int kind;
    public final NavController scope;
    public final Object content;
    public final Object state;
    public final Object modifier;

    public ComposeSwitchLambdaTwo(NavController navController,
                                  FocusRequester focusManager,
                                  PreferenceFormState preferences,
                                  PreferenceCallbacks uiState,
                                  int kind) {
        // The kind argument has no effect here; this constructor always selects the PreferenceForm
        // branch.
        this.kind = 0;
        this.scope = navController;
        this.content = focusManager;
        this.state = preferences;
        this.modifier = uiState;
    }

    public ComposeSwitchLambdaTwo(int kind,
                                  NavController onNavigateBack,
                                  CoroutineScope scope,
                                  Function3 content,
                                  TrackingViewModel state) {
        // Likewise fixed to 1 whatever kind is passed, so invoke takes the TrackingHomeScreen
        // branch.
        this.kind = 1;
        this.scope = onNavigateBack;
        this.content = content;
        this.state = state;
        this.modifier = scope;
    }

    @Override
    public final Object invoke(Object arg1, Object arg3) {
        switch (this.kind) {
            case 0:
                // This branch passes updateChangedFlags(49), not the 1 used by the other branch.
                PreferenceFormKt.PreferenceForm(this.scope, (FocusRequester) this.content, (PreferenceFormState) this.state,
                        (PreferenceCallbacks) this.modifier, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
            default:
                // Casts must match the second constructor's field layout, with modifier holding a
                // CoroutineScope and content holding a Function3.
                TrackingHomeScreenKt.TrackingHomeScreen(RecomposeScopeImplKt.updateChangedFlags(1), this.scope, (Composer) arg1,
                        (CoroutineScope) this.modifier, (Function3) this.content, (TrackingViewModel) this.state);
                return Unit.INSTANCE;
        }
    }
}
