/*
 * Captures the verify events, verify state, navigation controller and the parent's changed bits so
 * Scaffold can be called again in the same scope. On each invoke the fields are passed in
 * Scaffold's order, events before state, not in the constructor's order.
 */
package jaldelin.ui;

import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.address.correction.JaldeLinVerifyEvents;
import app.address.correction.JaldeLinVerifyState;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * {@link Function2} for {@link JaldeLinScreen#Scaffold(int, JaldeLinVerifyEvents, JaldeLinVerifyState, W2.m, Composer)}.
 * Passes the captured view model, both states and {@code changedBits | 1}.
 */
public final class FilterStateLambda implements Function2<Composer, Integer, Unit> {

    public final NavController viewModel;
    public final JaldeLinVerifyState searchState;
    public final JaldeLinVerifyEvents filterState;
    /**
     * Kept from the caller and merged into the flags on each invoke.
     */
    public final int changedBits;

    public FilterStateLambda(NavController viewModel, JaldeLinVerifyState searchState,
                      JaldeLinVerifyEvents filterState, int changedBits) {
        this.viewModel = viewModel;
        this.searchState = searchState;
        this.filterState = filterState;
        this.changedBits = changedBits;
    }

    @Override
    public final Unit invoke(Composer composer, Integer flags) {
        // Sets the lowest bit first, e.g. changedBits 2 becomes 3 before updateChangedFlags.
        int u = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        JaldeLinScreenKt.Scaffold(filterState, searchState, viewModel, composer, u);
        return Unit.INSTANCE;
    }
}
