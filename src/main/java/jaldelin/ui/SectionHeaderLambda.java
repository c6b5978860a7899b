/*
 * Re-runs AddressFields for its recomposition scope with the input state, focus manager and
 * navigation controller captured at construction, plus the caller's changed flags. The constructor
 * takes the controller before the focus manager, while AddressFields receives the focus manager
 * first.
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
 * {@link Function2} for {@link JaldeLinScreen2#AddressFields(int, JaldeLinInputState, W2.m, Composer, o_2)}.
 * Captures: section, viewModel, the focus object and the parent's changed flags.
 */
public final class SectionHeaderLambda implements Function2<Composer, Integer, Unit> {

    public final JaldeLinInputState section;
    public final FocusManager focusModifier;
    public final NavController viewModel;
    public final int changedBits;

    public SectionHeaderLambda(int changedFlags,
                               JaldeLinInputState section,
                               NavController viewModel,
                               FocusManager modifier) {
        this.section = section;
        this.focusModifier = modifier;
        this.viewModel = viewModel;
        // The constructor's changedFlags is stored under the name changedBits.
        this.changedBits = changedFlags;
    }

    @Override
    public final Unit invoke(Composer composer, Integer flags) {
        int u = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        // The cast throws ClassCastException if the captured controller is not a
        // NavHostController.
        JaldeLinScreen2.AddressFields(section, focusModifier, (NavHostController) viewModel, composer, u);
        return Unit.INSTANCE;
    }
}
