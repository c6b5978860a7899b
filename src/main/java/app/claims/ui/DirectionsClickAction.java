/*
 * Wraps four zero-argument click handlers in one Function0, with kind choosing the handler at
 * construction. Kind 0 fires an EditAddressViewModel event, kind 1 pops a NavController back
 * stack, and kind 2 sends ReceiverPhoneFocused to a Function1 event handler. Any other kind
 * records a directions analytics event. Each branch returns Unit.INSTANCE.
 */
package app.claims.ui;

import androidx.navigation.NavController;
import app.address.edit.EditAddressViewModel;
import app.hold.DalleNorAnalytics;

import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DirectionsClickAction implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * Stores kind and target without checking them. If target is not the type that kind needs, the
     * failure only appears as a ClassCastException when invoke casts it.
     */
    public DirectionsClickAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((EditAddressViewModel) this.target).sendSecondEvent();
                return Unit.INSTANCE;
            case 1:
                ((NavController) this.target).popBackStack();
                return Unit.INSTANCE;
            case 2:
                ((Function1) this.target).invoke(CreateClaimEvent.ReceiverPhoneFocused.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((DalleNorAnalytics) this.target).trackEvent("redirect/selectLocation/getDirectionsSelfService", "Profile Menu - Pref. - Del. Hold - Redirect - Select Location   SS Drop Box - Directions - Selection");
                return Unit.INSTANCE;
        }
    }
}
