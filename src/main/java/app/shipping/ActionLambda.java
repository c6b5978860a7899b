/*
 * Runs one of three unrelated UI actions, chosen by kind, against a target whose type must match
 * that kind or the cast throws ClassCastException. Kind 0 clears a shipping notification's message
 * text by sending "" to its change callback. Kind 1 reports removal of the shipping-label damage
 * photo to an event handler. Any other kind sets both of a LoginViewModel's showProgress and
 * showError states to false.
 */
package app.shipping;

import app.additionaloptions.ShippingNotificationState;
import androidx.compose.runtime.MutableState;
import app.userlogin.flow.LoginViewModel;

import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent;
import com.galberio.mobile.android.claims.createclaim.model.DamagePhotoSlot;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionLambda implements Function0 {
    public final int kind;
    public final Object target;

    public ActionLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
            ((ShippingNotificationState) target).getOnMessageTextChange().invoke("");
            return Unit.INSTANCE;
            }
            case 1: {
            ((Function1) target).invoke(new CreateClaimEvent.DamagePhotoRemoved(DamagePhotoSlot.ShippingLabel));
            return Unit.INSTANCE;
            }
            default: {
            MutableState showProgress = ((LoginViewModel) target).showProgress;
            Boolean bool = Boolean.FALSE;
            showProgress.setValue(bool);
            ((LoginViewModel) target).showError.setValue(bool);
            return Unit.INSTANCE;
            }
        }
    }
}
