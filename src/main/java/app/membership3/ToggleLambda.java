/*
 * Runs one of three no-argument actions chosen by kind. Kind 0 clears a NameEditViewModel's last
 * name, kind 1 sets a HomeViewModel's dialog flag to false, and every other kind works on a G1_2
 * instance and returns Boolean.TRUE instead of Unit.
 */
package app.membership3;

import androidx.compose.foundation.b0_2;
import androidx.compose.foundation.text.input.internal.G1_2;

import app.account3.HomeViewModel;
import app.enrollment2.NameEditViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleLambda implements Function0 {
    public final int kind;
    public final java.lang.Object viewModel;
    public ToggleLambda(java.lang.Object a, int i) {
        this.kind = i;
        this.viewModel = a;
    }

    @Override
    public final java.lang.Object invoke() {
        switch(this.kind) {
            case 0:
                NameEditViewModel nameEditViewModel = (NameEditViewModel)this.viewModel;
                // The clear flag is set to false before the value is emptied, the same order
                // ResetTextLambda uses for the middle name.
                nameEditViewModel.lastNameClearVisible.setValue(Boolean.FALSE);
                nameEditViewModel.setLastName("");
                return Unit.INSTANCE;
            case 1:
                ((HomeViewModel)this.viewModel).dialogVisible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                G1_2 g1 = (G1_2) this.viewModel;
                // When E1() returns false, node l gets m(7) only if it is attached; when it
                // returns true, F1().a() runs only if flag f is false.
                if(!g1.E1()) {
                    b0_2 node = g1.l;
                    if (node.isAttached()) {
                        node.f.m(7);
                    }
                }
                else if(!g1.f) {
                    g1.F1().a();
                }
                // Only this branch returns a Boolean, so callers using this kind receive TRUE, not
                // Unit.
                return Boolean.TRUE;
        }
    }
}
