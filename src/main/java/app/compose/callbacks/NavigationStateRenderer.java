/*
 * Holds a navigator, the TaldaRel UI state, the event callbacks and changed flags. On invoke it
 * renders TaldaRelScreenKt.upgradeScaffold with them and the given Composer.
 */
package app.compose.callbacks;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavController;

import androidx.compose.runtime.Composer;

import app.function.noop.TaldaRelUiState;
import app.function.noop.TaldaRelUserEvents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigationStateRenderer implements Function2 {
    public final NavController navRouter;
    public final TaldaRelUiState uiState;
    public final TaldaRelUserEvents events;
    /**
     * Flags supplied by the caller. invoke sets their lowest bit before normalizing, so 8 becomes
     * 9.
     */
    public final int changedFlags;

    public NavigationStateRenderer(NavController navRouter, TaldaRelUiState taldaRelUiState, TaldaRelUserEvents taldaRelUserEvents, int i) {
        this.navRouter = navRouter;
        this.uiState = taldaRelUiState;
        this.events = taldaRelUserEvents;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The second invoke argument is ignored, and only the stored flags reach upgradeScaffold.
        TaldaRelScreenKt.upgradeScaffold(this.navRouter, this.uiState, this.events, composer, flags);
        return Unit.INSTANCE;
    }
}
