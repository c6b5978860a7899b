/*
 * One-argument action whose kind fixes how the Boolean argument is applied to the captured target,
 * returning Unit on both paths.
 */
package jaldelin.ui;

import androidx.compose.runtime.MutableState;

import app.miratec.DravoVexViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0 writes the Boolean into a captured MutableState2. Any other kind updates validation on a
 * DravoVexViewModel.
 */
public final class StateUpdateAction implements Function1 {
    public final int kind;
    public final Object target;

    public StateUpdateAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                ((MutableState) this.target).setValue((Boolean) p0);
                return Unit.INSTANCE;
            default:
                Boolean bool = (Boolean) p0;
                DravoVexViewModel dravoVexViewModel = (DravoVexViewModel) this.target;
                bool.getClass();
                // This branch does not use the argument's value beyond a null check: it inverts
                // the current name-valid state, so true becomes false and false becomes true, then
                // always sets address-valid to false.
                boolean z = !((Boolean) dravoVexViewModel.getNameValidState().getValue()).booleanValue();
                dravoVexViewModel.getNameValidState().setValue(Boolean.valueOf(z));
                dravoVexViewModel.getAddressValidState().setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
