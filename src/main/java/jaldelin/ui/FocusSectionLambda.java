/*
 * Re-invokes CorrectionForm for its recomposition scope with the captured input state, navigation
 * controller and focus manager. The controller is stored under the wider NavController type and
 * narrowed only when invoked, so the value given to the constructor must be a NavHostController at
 * run time.
 */
package jaldelin.ui;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.address.correction.JaldeLinInputState;
import androidx.compose.ui.focus.FocusManager;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * {@link Function2} for {@link JaldeLinScreen2#CorrectionForm(int, JaldeLinInputState, W2.m, Composer, o_2)}.
 * Captures: section, viewModel and the focus object passed on to the form.
 */
public final class FocusSectionLambda implements Function2<Composer, Integer, Unit> {

    public final JaldeLinInputState section;
    public final NavController viewModel;
    public final FocusManager focusModifier;

    public FocusSectionLambda(int changedFlags, JaldeLinInputState section,
                        NavController viewModel, FocusManager modifier) {
        this.section = section;
        this.viewModel = viewModel;
        this.focusModifier = modifier;
    }

    @Override
    public final Unit invoke(Composer composer, Integer flags) {
        int u = RecomposeScopeImplKt.updateChangedFlags(1);
        // The cast throws ClassCastException here, not in the constructor, if viewModel is not a
        // NavHostController.
        JaldeLinScreen2.CorrectionForm(section, (NavHostController) viewModel, focusModifier, composer, u);
        return Unit.INSTANCE;
    }
}
