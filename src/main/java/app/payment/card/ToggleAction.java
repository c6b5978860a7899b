/*
 * Zero-argument action that picks its work by mode. It flips the card-number mask on an
 * AddEditCardUserState, calls a Function1 with false, or hides a TrackingDetailsViewModel alert.
 * _extra must match the cast for the chosen mode.
 */
package app.payment.card;

import androidx.compose.runtime.MutableState;

import app.tracking.dco.TrackingDetailsViewModel;
import app.ui.text.AddEditCardUserState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleAction implements Function0 {
    public final int mode;
    public final Object _extra;

    public ToggleAction(Object extra, int mode) {
        this.mode = mode;
        this._extra = extra;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Object target = this._extra;
        switch (mode) {
            case 0:
                MutableState<Boolean> mask = ((AddEditCardUserState) target).getShowCardNumberMask();
                // Reads then writes the mask state, so true becomes false and false becomes true;
                // a null value would throw on unboxing.
                mask.setValue(Boolean.valueOf(!mask.getValue().booleanValue()));
                return Unit.INSTANCE;
            case 1:
                Unit unit = Unit.INSTANCE;
                ((Function1) target).invoke(Boolean.FALSE);
                return unit;
            default:
                ((TrackingDetailsViewModel) target).alertVisible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
