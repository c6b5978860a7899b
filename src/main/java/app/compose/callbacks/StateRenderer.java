/*
 * Renders the upgrade header from a stored TaldaRelUiState inside the Composer passed to invoke,
 * then returns Unit.
 */
package app.compose.callbacks;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.function.noop.TaldaRelUiState;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateRenderer implements Function2 {
    public final TaldaRelUiState uiState;
    /**
     * Supplied by the caller at construction and reused unchanged on every invoke.
     */
    public final int changedFlags;

    public StateRenderer(TaldaRelUiState taldaRelUiState, int i) {
        this.uiState = taldaRelUiState;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The stored flags have their lowest bit set before normalizing, so flags of 0 reach
        // updateChangedFlags as 1.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        TaldaRelScreenKt.upgradeHeader(this.uiState, composer, flags);
        return Unit.INSTANCE;
    }
}
