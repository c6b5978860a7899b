/*
 * Function0 that runs a stored callback for kind 0 and, for any other kind, passes a
 * FocusRequester to E_2.b; a target of the wrong type throws ClassCastException.
 */
package app.address;

import androidx.compose.ui.focus.E_2;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeLambda implements Function0 {
    public final int kind;
    public final Object target;
    public InvokeLambda(Object target, int kind) { this.kind = kind; this.target = target; }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: ((Function0)this.target).invoke(); return Unit.INSTANCE;
            default: E_2.b((FocusRequester)this.target); return Unit.INSTANCE;
        }
    }
}
