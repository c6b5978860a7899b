/*
 * Re-invokes JaldeLinContent for a recomposition scope with the suggestions events, suggestions
 * state and navigation controller captured at construction. Unlike the lambdas that start from a
 * fixed 1, it keeps the caller's changed flags and folds them into the value passed on.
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
 * {@link Function2} lambda for {@link JaldeLinScreenKt2#JaldeLinContent(int, JaldeLinSuggestionsEvents, JaldeLinSuggestionsState, W2.m, Composer)}.
 * Captured vars: uiState, callbacks, viewModel, parentChanged.
 */
public final class ContentRowLambda implements Function2<Composer, Integer, Unit> {

    public final NavController viewModel;
    public final JaldeLinSuggestionsState callbacks;
    public final JaldeLinSuggestionsEvents uiState;
    /**
     * Copied from the constructor's changedFlags and read on every invoke.
     */
    public final int parentChanged;

    public ContentRowLambda(int changedFlags, JaldeLinSuggestionsEvents uiState,
                    JaldeLinSuggestionsState callbacks, NavController viewModel) {
        this.viewModel = viewModel;
        this.callbacks = callbacks;
        this.uiState = uiState;
        this.parentChanged = changedFlags;
    }

    @Override
    public final Unit invoke(Composer composer, Integer flags) {
        // OR-ing 1 sets the lowest bit before the update, e.g. parentChanged 4 gives 5, and 5
        // stays 5.
        int u = RecomposeScopeImplKt.updateChangedFlags(parentChanged | 1);
        JaldeLinScreenKt2.JaldeLinContent(u, uiState, callbacks, viewModel, composer);
        return Unit.INSTANCE;
    }
}
