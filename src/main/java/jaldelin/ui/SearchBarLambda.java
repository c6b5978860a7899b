/*
 * Re-invokes JaldeLinRoute for its recomposition scope with the captured verify events, verify
 * state, navigation controller and a Function3 content slot. The constructor takes events before
 * state and the call keeps that order, with the content slot placed just before the composer.
 */
package jaldelin.ui;

import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.address.correction.JaldeLinVerifyEvents;
import app.address.correction.JaldeLinVerifyState;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * {@link Function2} for {@link JaldeLinScreen#JaldeLinRoute(int, JaldeLinVerifyEvents, JaldeLinVerifyState, W2.m, Composer, Function3)}.
 * Passes the captured states, view model and content slot.
 */
public final class SearchBarLambda implements Function2<Composer, Integer, Unit> {

    public final NavController viewModel;
    /**
     * Raw Function3 passed on unchanged, with no check of its type arguments.
     */
    public final Function3 content;
    public final JaldeLinVerifyState searchState;
    public final JaldeLinVerifyEvents filterState;

    public SearchBarLambda(int changedFlags, JaldeLinVerifyEvents filterState,
                    JaldeLinVerifyState searchState,
                    NavController viewModel, Function3 content) {
        this.viewModel = viewModel;
        this.content = content;
        this.searchState = searchState;
        this.filterState = filterState;
    }

    @Override
    public final Unit invoke(Composer composer, Integer flags) {
        // The constructor's changedFlags is not stored, so flags start from 1.
        int u = RecomposeScopeImplKt.updateChangedFlags(1);
        JaldeLinScreenKt.JaldeLinRoute(filterState, searchState, viewModel, content, composer, u);
        return Unit.INSTANCE;
    }
}
