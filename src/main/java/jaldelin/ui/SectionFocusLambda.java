/*
 * Captures the input state, a focus manager and the caller's changed flags so CheckboxRow can be
 * recomposed with them.
 */
package jaldelin.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.address.correction.JaldeLinInputState;
import androidx.compose.ui.focus.FocusManager;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * {@link Function2} for {@link JaldeLinScreen2#CheckboxRow(JaldeLinInputState, o_2, Composer, int)}.
 * Passes the captured {@code section}, the focus object and {@code changedFlags | 1}.
 */
public final class SectionFocusLambda implements Function2<Composer, Integer, Unit> {

    public final JaldeLinInputState section;
    public final FocusManager focusModifier;
    /**
     * Kept from the caller and merged with 1 on every invoke.
     */
    public final int changedFlags;

    public SectionFocusLambda(JaldeLinInputState section,
                       FocusManager modifier, int changedFlags) {
        this.section = section;
        this.focusModifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Unit invoke(Composer composer, Integer flags) {
        // Setting the low bit: 0 becomes 1, 3 stays 3.
        int u = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        JaldeLinScreen2.CheckboxRow(section, focusModifier, composer, u);
        return Unit.INSTANCE;
    }
}
