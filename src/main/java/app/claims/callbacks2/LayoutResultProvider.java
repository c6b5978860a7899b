/*
 * Serves as a Function0 for three roles picked by kind: telling a LoginViewModel a step was
 * skipped, forwarding to another Function0, or computing a result from a TextLayoutState's cache.
 * Only the last kind can return null; the others return Unit.
 */
package app.claims.callbacks2;

import androidx.compose.foundation.text.input.internal.O1_2;
import androidx.compose.foundation.text.input.internal.TextLayoutState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import login.LoginViewModel;

public final class LayoutResultProvider implements Function0 {
    public final Object target;
    // Selects which bound action invoke() runs.
    public final int kind;

    public LayoutResultProvider(Object obj, int i) {
        kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((LoginViewModel) this.target).onSkipped();
                return Unit.INSTANCE;
            case 1:
                Function0 function0 = (Function0) this.target;
                function0.invoke();
                return Unit.INSTANCE;
            default:
                // Both cached state values must be present before c is called with them.
                O1_2 cache = ((TextLayoutState) this.target).a;
                O1_2.c_2 inputs = (O1_2.c_2) cache.a.getValue();
                // Without inputs there is nothing to compute, so null is returned before the
                // second value is even read.
                if (inputs == null) {
                    return null;
                }
                O1_2.b_2 measureInputs = (O1_2.b_2) cache.b.getValue();
                if (measureInputs != null) {
                    return cache.c(inputs, measureInputs);
                }
                // Inputs are present but measure inputs are not, so the result is still null.
                return null;
        }
    }
}
