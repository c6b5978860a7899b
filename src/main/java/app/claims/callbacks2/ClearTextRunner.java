/*
 * Bundles three callbacks behind one Function0, chosen by kind: a LoginViewModel help request, a
 * reset of one NameEditViewModel name variation, or a list size.
 */
package app.claims.callbacks2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import login.LoginViewModel;

import app.enrollment2.NameEditViewModel;

public final class ClearTextRunner implements Function0 {
    public final Object target;
    // Selects which bound action invoke() runs.
    public final int kind;

    public ClearTextRunner(Object obj, int i) {
        kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((LoginViewModel) this.target).onHelpRequested();
                return Unit.INSTANCE;
            case 1:
                NameEditViewModel nameEditViewModel = (NameEditViewModel) this.target;
                // The variation 4 visibility flag is turned off first, and only then is the
                // variation 5 text cleared to an empty string.
                nameEditViewModel.variation4Shown.setValue(false);
                nameEditViewModel.onNameVariation5Changed("");
                return Unit.INSTANCE;
            default:
                // Unlike the other kinds, this one returns a value: the boxed list size, for
                // example 3 for a three-element list.
                return Integer.valueOf(((List) this.target).size());
        }
    }
}
