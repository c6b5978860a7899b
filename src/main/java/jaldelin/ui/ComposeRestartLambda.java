/*
 * Re-invokes OriginalAddressToggle with the input state and FocusManager captured at construction,
 * using the composer supplied at call time.
 */
package jaldelin.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.address.correction.JaldeLinInputState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeRestartLambda implements Function2 {
    public final JaldeLinInputState pageState;
    public final FocusManager focusState;
    public final int flags;

    public ComposeRestartLambda(JaldeLinInputState pageState, FocusManager focusState, int flags) {
        this.pageState = pageState;
        this.focusState = focusState;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // The captured flags get bit 0 set before updateChangedFlags, so a stored mask of 6 is
        // passed on as 7; the Integer argument only has to be non-null, and its value is not read.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        JaldeLinScreen2.OriginalAddressToggle(this.pageState, this.focusState, composer, changed);
        return Unit.INSTANCE;
    }
}
