/*
 * Recomposition lambda with two targets chosen by kind, and three Object slots whose types depend
 * on it. Kind 0 passes three Strings to DeliveredContentKt.DeliveredDateText. Any other kind
 * passes a ReviewAndPayInitialUserState, a Context and a ReviewAndPayEvent to
 * LoginComposables.ReviewAndPayContent.
 */
package app.home;

import android.content.Context;
import androidx.compose.runtime.Composer;
import app.payment.shipping.ReviewAndPayEvent;
import app.payment.shipping.ReviewAndPayInitialUserState;
import app.shipping3.LoginComposables;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    public final int kind;
    public final int changedFlags;
    public final Object first;
    public final Object second;
    public final Object third;

    public ScreenLambda(Object first, Object second, Object third, int changedFlags, int i) {
        this.kind = i;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        switch (this.kind) {
            case 0:
                String deliveryDate = (String) this.first;
                String deliveryStatus = (String) this.second;
                String serviceType = (String) this.third;
                Composer c = (Composer) composer;
                ((Integer) i).getClass();
                // Sets bit 0 of the saved mask before updateChangedFlags, so a stored 4 becomes 5.
                int metadata = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                DeliveredContentKt.DeliveredDateText(deliveryDate, deliveryStatus, serviceType, c, metadata);
                return Unit.INSTANCE;
            default:
                ReviewAndPayInitialUserState event = (ReviewAndPayInitialUserState) this.first;
                Context shipId = (Context) this.second;
                ReviewAndPayEvent note = (ReviewAndPayEvent) this.third;
                Composer c2 = (Composer) composer;
                ((Integer) i).intValue();
                int metadata2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // ReviewAndPayContent takes the mask first and the composer third. The slots are
                // therefore passed in its order, not in the order they are stored.
                LoginComposables.ReviewAndPayContent(metadata2, shipId, c2, note, event);
                return Unit.INSTANCE;
        }
    }
}
