/*
 * Holds the navigation host controller, modifier, coroutine scope and location nickname view model
 * for a ChangeNicknameButton call and makes that call with any composer it is invoked with.
 */
package app.membership3;

import androidx.navigation.NavHostController;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.enrollment2.LocationNicknameViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenSectionLambda implements Function2 {
    public final NavHostController state;
    public final Modifier modifier;
    /**
     * The scope is passed through unchanged; this class starts no coroutines itself.
     */
    public final CoroutineScope scope;
    public final LocationNicknameViewModel viewModel;

    // The int argument is not kept; invoke passes fixed flags
    public ScreenSectionLambda(NavHostController state, Modifier modifier, CoroutineScope coroutineScope, LocationNicknameViewModel locationNicknameViewModel, int i) {
        this.state = state;
        this.modifier = modifier;
        this.scope = coroutineScope;
        this.viewModel = locationNicknameViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is cast to Integer only.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The four stored values go out in constructor order, followed by the composer.
        EditLocationNicknameScreenKt.ChangeNicknameButton(this.state, this.modifier, this.scope, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
