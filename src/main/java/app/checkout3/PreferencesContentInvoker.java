/*
 * Captures the eight arguments of guidContent along with a changed mask, and replays that
 * composable when Compose invokes it with a Composer. The constructor takes the content slot,
 * resource state, delivery callbacks, checkout state, reschedule state, mutable state, user
 * preferences and a further state object, in that order. They are forwarded in that same order.
 * The Integer argument to invoke is only unboxed.
 */
package app.checkout3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.dallenor.reschedule.ReschedulePaymentUserState;
import pellarel.PellaRelState;

public final class PreferencesContentInvoker implements Function2 {
    public final int $$changed;
    public final ReschedulePaymentUserState $rescheduleState;
    public final MutableState $mutableState;
    public final UserDataPreference $userDataPreference;
    public final Function3 $guidDetailsContent;
    public final CheckoutState $guidDetailsState;
    public final ResourceState $guidDetailsViewModel;
    public final DeliveryCallbacks $onPreferenceUpdateSuccess;

    public PreferencesContentInvoker(Function3 $guidDetailsContent2, ResourceState resourceState, DeliveryCallbacks deliveryCallbacks, CheckoutState checkoutState, ReschedulePaymentUserState reschedulePaymentUserState, MutableState mutableState2, UserDataPreference userDataPreference, PellaRelState pellaRelState, int i) {
        this.$guidDetailsContent = $guidDetailsContent2;
        this.$guidDetailsViewModel = resourceState;
        this.$onPreferenceUpdateSuccess = deliveryCallbacks;
        this.$guidDetailsState = checkoutState;
        this.$rescheduleState = reschedulePaymentUserState;
        this.$mutableState = mutableState2;
        this.$userDataPreference = userDataPreference;
        // Assigns the final field declared below the constructor. Java allows that wherever the
        // declaration sits.
        this.$pellaRelState = pellaRelState;
        this.$$changed = i;
    }

    public final PellaRelState $pellaRelState;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer p0 = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 of the stored mask is ORed in before updateChangedFlags so the replayed
        // guidContent call is forced. The extra state object goes last, just before the Composer.
        PaymentScreensKt.guidContent(this.$guidDetailsContent, this.$guidDetailsViewModel, this.$onPreferenceUpdateSuccess, this.$guidDetailsState, this.$rescheduleState, this.$mutableState, this.$userDataPreference, this.$pellaRelState, p0, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
