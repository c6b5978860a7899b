package app.membership3;

import F0.U0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.enrollment2.LocationNicknameViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Redraws the screen section with the captured state, modifier, scope and view model. The caller's
 * int is not kept.
 */
public final class ScreenSectionLambda implements Function2 {
    public final W2.c0_2 state;
    public final Modifier modifier;
    public final gs.I_2 scope;
    public final LocationNicknameViewModel viewModel;

    // The int argument is not kept; invoke passes fixed flags
    public ScreenSectionLambda(W2.c0_2 state, Modifier modifier, gs.I_2 coroutineScope, LocationNicknameViewModel locationNicknameViewModel, int i) {
        this.state = state;
        this.modifier = modifier;
        this.scope = coroutineScope;
        this.viewModel = locationNicknameViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Always passes 1 as the flag value.
        LocationNicknameScreenKt.ScreenSection(this.state, this.modifier, this.scope, this.viewModel, composer, U0_2.a(1));
        return Unit.INSTANCE;
    }
}
