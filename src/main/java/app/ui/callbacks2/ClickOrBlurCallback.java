/*
 * Serves two unrelated events from one class by branching on kind; self is cast per branch, so the
 * kind given at construction must match the type of self.
 */
package app.ui.callbacks2;

import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent;

import app.dallenor.reschedule.ReschedulePaymentEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0 invokes the event's clearSaveDalleNorState callback; any other kind passes
 * IntroSignerNameBlurred to the stored event callback.
 */
public final class ClickOrBlurCallback implements Function0<Unit> {

    public final Object self;
    public final int kind;

    public ClickOrBlurCallback(Object self, int kind) {
        this.kind = kind;
        this.self = self;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 0: {
                // Kind 0 needs a ReschedulePaymentEvent; the callback it returns is invoked with
                // no arguments.
                ReschedulePaymentEvent uiState = (ReschedulePaymentEvent) self;
                uiState.getClearSaveDalleNorState().invoke();
                return Unit.INSTANCE;
            }
            // Any kind but 0, for example 5, lands here and needs self to be a one-argument
            // function.
            default: {
                ((Function1) self).invoke(CreateClaimEvent.IntroSignerNameBlurred.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
