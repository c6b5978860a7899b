/*
 * Holds the suggestions events, suggestions state and navigation controller that AddressPicker
 * needs, so the composable can be called again with the same three values when its scope
 * recomposes. Each invoke passes them in AddressPicker's order: flags, events, state, controller,
 * composer.
 */
package jaldelin.ui;

import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.address.correction.JaldeLinSuggestionsEvents;
import app.address.correction.JaldeLinSuggestionsState;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * {@link Function2} for {@link JaldeLinScreenKt2#AddressPicker(int, JaldeLinSuggestionsEvents, JaldeLinSuggestionsState, W2.m, Composer)}.
 */
public final class ActionStateLambda implements Function2<Composer, Integer, Unit> {

    public final NavController viewModel;
    /**
     * Holds the JaldeLinSuggestionsState, while uiState below holds the events object.
     */
    public final JaldeLinSuggestionsState callbacks;
    public final JaldeLinSuggestionsEvents uiState;

    public ActionStateLambda(int changedFlags, JaldeLinSuggestionsEvents uiState,
                      JaldeLinSuggestionsState callbacks, NavController viewModel) {
        this.viewModel = viewModel;
        this.callbacks = callbacks;
        this.uiState = uiState;
    }

    @Override
    public final Unit invoke(Composer composer, Integer flags) {
        // The flags come only from the constant 1, so neither the constructor's changedFlags nor
        // the invoke flags reach AddressPicker.
        int u = RecomposeScopeImplKt.updateChangedFlags(1);
        JaldeLinScreenKt2.AddressPicker(u, uiState, callbacks, viewModel, composer);
        return Unit.INSTANCE;
    }
}
