/*
 * A two-argument function whose behaviour depends on which constructor built it. The no-argument
 * constructor routes calls to d0 on p1, and the int constructor renders the address header
 * composable.
 */
package app.preferences.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.v_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableOrLayoutLambda implements Function2 {

    /**
     * Set only by the constructors: 1 from the no-argument one and 0 from the int one.
     */
    public final int kind;

    public ComposableOrLayoutLambda() {
        this.kind = 1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                PreferenceScreensKt.AddressHeader(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // Unlike the other branch, this one returns d0's own result rather than Unit.
                return ((v_2) p1).d0(((Integer) p2).intValue());
        }
    }

    // The argument only selects this constructor; it always picks the composable branch.
    public ComposableOrLayoutLambda(int marker) {
        this.kind = 0;
    }
}
