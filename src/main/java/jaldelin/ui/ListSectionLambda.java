/*
 * Re-runs CorrectionContent for a recomposition scope with a captured navigation controller, input
 * state and an extra bit field. Its flags start from the fixed 1, while changedBits travels
 * separately as CorrectionContent's last argument.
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
 * {@link Function2} for {@link JaldeLinScreen2#CorrectionContent(W2.m, JaldeLinInputState, Composer, int, int)}.
 * Captures: viewModel, section, changedBits.
 */
public final class ListSectionLambda implements Function2<Composer, Integer, Unit> {

    public final NavController viewModel;
    public final JaldeLinInputState section;
    public final int changedBits;

    /**
     * changedFlags is accepted, but only changedBits is kept.
     */
    public ListSectionLambda(NavController viewModel, JaldeLinInputState section,
                      int changedFlags, int changedBits) {
        this.viewModel = viewModel;
        this.section = section;
        this.changedBits = changedBits;
    }

    @Override
    public final Unit invoke(Composer composer, Integer flags) {
        int u = RecomposeScopeImplKt.updateChangedFlags(1);
        // The NavHostController cast fails with ClassCastException if the stored controller is
        // another kind of NavController.
        JaldeLinScreen2.CorrectionContent((NavHostController) viewModel, section, composer, u, changedBits);
        return Unit.INSTANCE;
    }
}
