/*
 * Recomposition callback that redraws the home top bar through HomeTutorialKt.HomeTopBar. It uses
 * the captured home view model, navigation controller, two booleans and coroutine scope.
 */
package app.home;

import app.account3.HomeViewModel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenContentRenderer implements Function2 {
    public ScreenContentRenderer(int changed, NavController host, CoroutineScope scope, HomeViewModel navigator, boolean enabled, boolean active) {
        this.navigator = navigator;
        this.host = host;
        this.enabled = enabled;

        this.active = active;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        Composer composer = (Composer)rawComposer;
        ((Number)changed).intValue();
        // Only the forced bit 1 is passed to updateChangedFlags, so the result does not depend on
        // the changed value supplied at call time.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // enabled and active are passed in that order; both are booleans, so swapping them would
        // still compile.
        HomeTutorialKt.HomeTopBar(this.navigator, this.host, this.enabled, this.active, this.scope, composer, updatedFlags);
        return Unit.INSTANCE;
    }

    public final HomeViewModel navigator;
    public final NavController host;
    public final boolean enabled;
    public final boolean active;
    public final CoroutineScope scope;
}
