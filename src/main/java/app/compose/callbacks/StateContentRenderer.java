/*
 * Renders TaldaRelScreenKt.inputFields for the stored UI state and events holder, using the
 * Composer passed to invoke, then returns Unit.
 */
package app.compose.callbacks;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.function.noop.TaldaRelUiState;
import app.function.noop.TaldaRelUserEvents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateContentRenderer implements Function2 {
    public final TaldaRelUiState uiState;
    public final TaldaRelUserEvents events;

    public StateContentRenderer(TaldaRelUiState taldaRelUiState, TaldaRelUserEvents taldaRelUserEvents, int i) {
        this.uiState = taldaRelUiState;
        this.events = taldaRelUserEvents;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // No flags are stored, so they are always derived from 1, unlike the renderers that keep
        // changed flags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        TaldaRelScreenKt.inputFields(this.uiState, this.events, composer, flags);
        return Unit.INSTANCE;
    }
}
