/*
 * Restart lambda for the search tab screen. It keeps the state, events, assistant view model,
 * navigation controller, coroutine scope and the caller's changed flags. On each invocation it
 * calls SupportComposables.SearchTabScreen again with those values and the supplied composer.
 */
package app.compose.lambdas;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import kotlinx.coroutines.CoroutineScope;

import app.function.action.SearchTabState;
import app.function.action.SearchTabEvents;

import app.assistant.AssistantViewModel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final SearchTabState searchTabState;
    public final SearchTabEvents searchTabEvents;
    public final AssistantViewModel assistantViewModel;
    public final NavHostController navController;
    public final CoroutineScope scope;
    /**
     * The caller's changed bitmask, kept so that every re-run starts from the same flags.
     */
    public final int changed;

    public ScreenContent(SearchTabState searchTabState, SearchTabEvents searchTabEvents, AssistantViewModel assistantViewModel, NavHostController navController, CoroutineScope scope, int i) {
        this.searchTabState = searchTabState;
        this.searchTabEvents = searchTabEvents;
        this.assistantViewModel = assistantViewModel;
        this.navController = navController;
        this.scope = scope;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // ORing with 1 sets the low bit before the update. A stored value of 6 becomes 7, while a
        // value that already has the bit, such as 7, stays 7.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SupportComposables.SearchTabScreen(this.searchTabState, this.searchTabEvents, this.assistantViewModel, this.navController, this.scope, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
