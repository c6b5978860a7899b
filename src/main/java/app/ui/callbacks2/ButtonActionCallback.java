/*
 * Holds two untyped values and an integer kind so one click handler class can serve two screens.
 * invoke casts the values according to kind. Any kind other than 0 treats first as a one-argument
 * callback and second as an enum.
 */
package app.ui.callbacks2;

import app.dallenor.reschedule.ReschedulePaymentUserState;
import app.hold.HoldErrorReporter;
import app.hold.TealiumTag;
import app.nav.TraceSpan;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click callback. Kind 0 fires the back-click analytics callback, pops the back stack and ends
 * the active trace span; any other kind passes the stored enum value to the stored callback.
 */
public final class ButtonActionCallback implements Function0<Unit> {

    public final Object first;
    public final Object second;
    public final int kind;

    public ButtonActionCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 0: {
                // Kind 0 needs first to be a ReschedulePaymentUserState and second a
                // NavHostController, or these casts throw ClassCastException.
                ReschedulePaymentUserState resolvedViewModel = (ReschedulePaymentUserState) first;
                NavHostController resolvedNavController = (NavHostController) second;
                Function0<Unit> callback = resolvedViewModel.dalleNorTealiumUtil.callbacks
                        .get(TealiumTag.SELECT_HOLD_RESCHEDULE_PAYMENT_BACK_CLICK_TAG);
                // If no callback is registered for the back-click tag, the analytics step is
                // skipped and navigation still happens.
                if (callback != null) {
                    callback.invoke();
                }
                resolvedNavController.popBackStack();
                // The span is read from a shared static field, so it is whichever span is active
                // at click time; with none active, nothing is ended.
                TraceSpan span = HoldErrorReporter.activeTraceSpan;
                if (span != null) {
                    span.end();
                }
                return Unit.INSTANCE;
            }
            default: {
                Function1 callback = (Function1) first;
                callback.invoke((Enum) second);
                return Unit.INSTANCE;
            }
        }
    }
}
