/*
 * Captures a navigation controller, the input state and the parent's changed bits, and re-runs
 * CorrectionScaffold with them when its scope recomposes.
 */
package jaldelin.ui;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.address.correction.JaldeLinInputState;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * {@link Function2} for {@link JaldeLinScreen2#CorrectionScaffold(int, JaldeLinInputState, W2.m, Composer)}.
 * Captures: viewModel, section and the parent's changed flags.
 */
public final class ListSectionFocusLambda implements Function2<Composer, Integer, Unit> {

    public final NavController viewModel;
    public final JaldeLinInputState section;
    /**
     * Merged with 1 on each invoke, e.g. 8 becomes 9.
     */
    public final int changedBits;

    public ListSectionFocusLambda(NavController viewModel, JaldeLinInputState section, int changedBits) {
        this.viewModel = viewModel;
        this.section = section;
        this.changedBits = changedBits;
    }

    @Override
    public final Unit invoke(Composer composer, Integer flags) {
        int u = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        // The controller must be a NavHostController at run time or this cast throws
        // ClassCastException.
        JaldeLinScreen2.CorrectionScaffold((NavHostController) viewModel, section, composer, u);
        return Unit.INSTANCE;
    }
}
