/*
 * Restart lambda for the search tab body. It calls SupportComposables.SearchTabBody again with the
 * captured state and events, the given composer, and the stored flags with the low bit set.
 */
package app.compose.lambdas;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.function.action.SearchTabState;
import app.function.action.SearchTabEvents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateContent implements Function2 {
    public final SearchTabState searchTabState;
    public final SearchTabEvents searchTabEvents;
    public final int changed;

    public StateContent(SearchTabState searchTabState, SearchTabEvents searchTabEvents, int i) {
        this.searchTabState = searchTabState;
        this.searchTabEvents = searchTabEvents;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Unboxing the Integer throws on null; its value is otherwise unused.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Example: stored flags of 0 become 1 before updateChangedFlags.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SupportComposables.SearchTabBody(this.searchTabState, this.searchTabEvents, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
