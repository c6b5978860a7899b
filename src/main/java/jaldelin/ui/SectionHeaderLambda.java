package jaldelin.ui;

import F0.U0_2;
import app.address.correction.JaldeLinInputState;
import androidx.compose.ui.focus.o_2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * {@link Function2} for {@link JaldeLinScreen2#AddressFields(int, JaldeLinInputState, W2.m, Composer, o_2)}.
 * Captures: section, viewModel, the focus object and the parent's changed flags.
 */
public final class SectionHeaderLambda implements Function2<Composer, Integer, Unit> {

    public final JaldeLinInputState section;
    public final o_2 focusModifier;
    public final W2.m viewModel;
    /**
     * These are the constructor's first argument, kept here and reused on every call.
     */
    public final int changedBits;

    public SectionHeaderLambda(int changedFlags,
                               JaldeLinInputState section,
                               W2.m viewModel,
                               o_2 modifier) {
        this.section = section;
        this.focusModifier = modifier;
        this.viewModel = viewModel;
        this.changedBits = changedFlags;
    }

    @Override
    public final Unit invoke(Composer composer, Integer flags) {
        // The low bit is set over the kept flags; for example 0 becomes 1.
        int u = U0_2.a(changedBits | 1);
        // The focus object goes last, after the composer.
        JaldeLinScreen2.AddressFields(u, section, viewModel, composer, focusModifier);
        return Unit.INSTANCE;
    }
}
