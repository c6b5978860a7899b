/*
 * Serves as the restart lambda for two separate screens. Each constructor fixes kind and fills
 * first, second, third and content, and invoke casts them back according to kind. The
 * return-to-sender constructor sets kind 0 and the premium-success one sets kind 1. Because the
 * fields are typed Object, only the choice of constructor keeps the casts valid.
 */
package app.ui.delivery;

import androidx.compose.runtime.Composer;
import app.changedelivery.ReturnToSenderViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import app.ralvabex.RalvaBexEvent;
import app.ralvabex.RalvaBexState;
import app.checkout2.PremiumUpgradeScreensKt;
import app.changedelivery.ui.RedeliverToAddressState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Compose restart lambda with four captures; the constructor used sets the
// kind and thereby the composable that is re-invoked.
public final class KindedDeliveryLambda implements Function2 {
    public final int changedBits;
    /**
     * Set only by the constructors, so it is always 0 or 1; the default branch handles 1.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Both branches use this field, but at different argument positions: second for
     * return-to-sender and fourth for premium success.
     */
    public final Function3 content;
    public KindedDeliveryLambda(RalvaBexState first, RalvaBexEvent second, NavHostController third, Function3 content, int changedBits) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.content = content;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                // ReturnToSenderScreenContent adapter.
                RedeliverToAddressState state = (RedeliverToAddressState) this.first;
                NavController nav = (NavController) this.second;
                ReturnToSenderViewModel vm = (ReturnToSenderViewModel) this.third;
                Composer c = (Composer) composer;
                ((java.lang.Number) changed).intValue();
                // Both branches derive their flags the same way: the captured bits with bit 0 set
                // (8 becomes 9), then updateChangedFlags. The runtime's changed argument is cast
                // and discarded.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ChangeDeliveryScreens2.ReturnToSenderScreenContent(
                        state,
                        this.content,
                        nav,
                        vm,
                        c,
                        updateChangedFlags);
                return Unit.INSTANCE;
            default:
                // PremiumMembershipSuccessContent adapter.
                RalvaBexState successState = (RalvaBexState) this.first;
                // In this branch, second holds a RalvaBexEvent and third a NavHostController,
                // matching the first constructor's parameter order.
                RalvaBexEvent subtitle = (RalvaBexEvent) this.second;
                NavHostController nav2 = (NavHostController) this.third;
                Composer c2 = (Composer) composer;
                ((java.lang.Number) changed).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                PremiumUpgradeScreensKt.PremiumMembershipSuccessContent(
                        successState,
                        subtitle,
                        nav2,
                        this.content,
                        c2,
                        flags);
                return Unit.INSTANCE;
        }
    }

    /**
     * The parameter order here differs from the other constructor's. The kind-0 casts in invoke
     * rely on this exact mapping into fields.
     */
    public KindedDeliveryLambda(RedeliverToAddressState first, Function3 content, NavController second, ReturnToSenderViewModel third, int changedBits) {
        this.kind = 0;
        this.first = first;
        this.content = content;
        this.second = second;
        this.third = third;
        this.changedBits = changedBits;
    }
}
