package jaldelin.ui;

import F0.U0_2;
import app.address.correction.JaldeLinInputState;
import androidx.compose.ui.focus.o_2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * {@link Function2} for {@link JaldeLinScreen2#CorrectionForm(int, JaldeLinInputState, W2.m, Composer, o_2)}.
 * Captures: section, viewModel and the focus object passed on to the form.
 */
public final class FocusSectionLambda implements Function2<Composer, Integer, Unit> {

    /**
     * The constructor flags are discarded; only these three references are kept.
     */
    public final JaldeLinInputState section;
    public final W2.m viewModel;
    public final o_2 focusModifier;

    public FocusSectionLambda(int changedFlags, JaldeLinInputState section,
                        W2.m viewModel, o_2 modifier) {
        this.section = section;
        this.viewModel = viewModel;
        this.focusModifier = modifier;
    }

    @Override
    public final Unit invoke(Composer composer, Integer flags) {
        // The flags are always 1 here.
        int u = U0_2.a(1);
        // The argument order is flags, section, view model, composer, then the focus object last.
        JaldeLinScreen2.CorrectionForm(u, section, viewModel, composer, focusModifier);
        return Unit.INSTANCE;
    }
}
