/*
 * Holds one of two callbacks by kind: LoginViewModel.onCancelled, or an action on a G1_2 node that
 * depends on whether its t field is set. Both return Unit.
 */
package app.claims.callbacks2;

import androidx.compose.foundation.text.input.internal.G1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import login.LoginViewModel;

public final class ToggleFocusRunner implements Function0 {
    public final Object target;
    // Selects which bound action invoke() runs.
    public final int kind;

    public ToggleFocusRunner(Object obj, int i) {
        kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((LoginViewModel) this.target).onCancelled();
                return Unit.INSTANCE;
            default:
                G1_2 node = (G1_2) this.target;
                // When t is set, a() is called on the object that F1() returns; when t is null, G1
                // is called with true instead. Exactly one of the two runs on each invoke.
                if (node.t != null) {
                    node.F1().a();
                } else {
                    node.G1(true);
                }
                return Unit.INSTANCE;
        }
    }
}
