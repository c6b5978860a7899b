/*
 * Recomposition lambda that redraws DatePickers.showDatePickerDialog with a captured MutableState,
 * a click callback, a DatePickerState and a second MutableState, followed by the Composer and the
 * stored flags with bit 0 set.
 */
package app.claims.holddate;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.compose.material3.DatePickerState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentRecomposeAction6 implements Function2 {

    public final MutableState state;

    public final Function0 onClick;

    public final int chargeFlag;

    public final DatePickerState pickerState;

    public final MutableState model;

    public ContentRecomposeAction6(MutableState state, Function0 onClick, DatePickerState pickerState, MutableState model, int changedFlags) {
        this.state = state;
        this.onClick = onClick;
        this.pickerState = pickerState;
        this.model = model;
        // Kept unchanged here; invoke ORs in 1, so 2 is passed on as updateChangedFlags(3) and 3
        // stays 3.
        this.chargeFlag = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        DatePickers.showDatePickerDialog(this.state, this.onClick, this.pickerState, this.model, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.chargeFlag | 1));
        return Unit.INSTANCE;
    }
}
