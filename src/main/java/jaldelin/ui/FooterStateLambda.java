/*
 * Stores what JaldeLinScreen needs, the suggestions events and state plus a navigation controller,
 * and calls it again with them when the scope recomposes. The caller's changed flags are kept in a
 * private field and combined into the value passed on, so each invoke derives its flags from the
 * same stored number.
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
 * {@link Function2} for {@link JaldeLinScreenKt2#JaldeLinScreen(int, JaldeLinSuggestionsEvents, JaldeLinSuggestionsState, W2.m, Composer)}.
 */
public final class FooterStateLambda implements Function2<Composer, Integer, Unit> {

    public final JaldeLinSuggestionsState callbacks;
    public final NavController viewModel;
    public final JaldeLinSuggestionsEvents uiState;
    /**
     * Private, unlike the other captures; only invoke reads it.
     */
    private final int changedFlags;

    public FooterStateLambda(int changedFlags,
                      JaldeLinSuggestionsEvents uiState,
                      JaldeLinSuggestionsState callbacks,
                      NavController viewModel) {
        this.callbacks = callbacks;
        this.viewModel = viewModel;
        this.uiState = uiState;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Unit invoke(Composer composer, Integer flags) {
        // The flags are the constructor's flags argument with bit 1 set.
        int u = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // Arguments go in JaldeLinScreen's order: flags first, composer last.
        JaldeLinScreenKt2.JaldeLinScreen(u, uiState, callbacks, viewModel, composer);
        return Unit.INSTANCE;
    }
}
