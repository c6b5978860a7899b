/*
 * Runs one of three fixed actions, chosen by the kind code given at construction, against one
 * target whose type depends on that code. Kind 0 sets a boolean state to false, kind 1 sends the
 * back-clicked event to a callback, and any other kind passes false to an event's
 * unavailable-feature handler.
 */
package evtazo.ui;

import androidx.compose.runtime.MutableState;

import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent;

import app.payment.shipping.ReviewAndPayEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class ActionDispatcher implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public /* synthetic */ ActionDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.target).invoke(CreateClaimEvent.BackClicked.INSTANCE);
                return Unit.INSTANCE;
            // Every kind other than 0 and 1 lands here, so the target must then be a
            // ReviewAndPayEvent or the cast fails.
            default:
                ((ReviewAndPayEvent) this.target).getOnShowFeatureUnavailable().invoke(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
