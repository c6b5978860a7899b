/*
 * Cancel-click handler. It fires the callback that the model's tag callbacks map to
 * SELECT_HOLD_DATE_CANCEL_CLICK_TAG, if one exists, then sets the captured MutableState to true.
 */
package app.claims.holddate;

import androidx.compose.runtime.MutableState;

import app.dallenor.home.DalleNorHomeState;
import app.hold.TealiumTag;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DateCancelAction implements Function0 {

    public final DalleNorHomeState model;

    public final MutableState state;

    public DateCancelAction(MutableState state, DalleNorHomeState model) {
        this.model = model;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Function0<Unit> function0 = model.getDalleNorTealiumUtil().callbacks.get(TealiumTag.SELECT_HOLD_DATE_CANCEL_CLICK_TAG);

        if (function0 != null) {
            function0.invoke();
        }
        // The state is set even when no callback is registered, so a missing tag entry never
        // blocks the cancel.
        Boolean trueValue = Boolean.TRUE;
        state.setValue(trueValue);
        return Unit.INSTANCE;
    }
}
