/*
 * Captures the UI state, navigator, content lambda and changed flags. On invoke it renders
 * TaldaRelScreenKt.upgradeContent with them and the supplied Composer, then returns Unit.
 */
package app.compose.callbacks;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavController;

import androidx.compose.runtime.Composer;

import app.function.noop.TaldaRelUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentWithStateRenderer implements Function2 {
    public final TaldaRelUiState uiState;
    public final NavController navRouter;
    public final Function3 content;
    public final int changedFlags;

    public ContentWithStateRenderer(TaldaRelUiState taldaRelUiState, NavController navRouter, Function3 function3, int i) {
        this.uiState = taldaRelUiState;
        this.navRouter = navRouter;
        this.content = function3;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The stored flags get their lowest bit set first, so a stored 0 reaches
        // updateChangedFlags as 1 and a stored 6 as 7.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        TaldaRelScreenKt.upgradeContent(this.uiState, this.navRouter, this.content, composer, flags);
        return Unit.INSTANCE;
    }
}
