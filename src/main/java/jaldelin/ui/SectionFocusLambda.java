package jaldelin.ui;

import F0.U0_2;
import app.address.correction.JaldeLinInputState;
import androidx.compose.ui.focus.o_2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * {@link Function2} for {@link JaldeLinScreen2#CheckboxRow(JaldeLinInputState, o_2, Composer, int)}.
 * Passes the captured {@code section}, the focus object and {@code changedFlags | 1}.
 */
public final class SectionFocusLambda implements Function2<Composer, Integer, Unit> {

    public final JaldeLinInputState section;
    public final o_2 focusModifier;
    /**
     * The parent's flags are kept and merged into the recompose flags on each call.
     */
    public final int changedFlags;

    public SectionFocusLambda(JaldeLinInputState section,
                       o_2 modifier, int changedFlags) {
        this.section = section;
        this.focusModifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Unit invoke(Composer composer, Integer flags) {
        // The low bit is set over the parent's flags; for example 4 becomes 5.
        int u = U0_2.a(changedFlags | 1);
        JaldeLinScreen2.CheckboxRow(section, focusModifier, composer, u);
        return Unit.INSTANCE;
    }
}
