/*
 * Handles a two-argument toggle callback for a LorleLioViewModel: the first Boolean is the new
 * value, and the second selects the email or SMS channel state and the matching shipping
 * CommPrefsTags key. When the value is true, the tracker action for that key runs first. The value
 * then goes into the chosen ToggleState's isExpanded, and the phone-enabled state is set to true.
 */
package app.analytics.state;

import androidx.compose.runtime.State;

import app.account.flows.LorleLioViewModel;
import app.tags.CommPrefsTags;
import app.lorlelio.LorleLioTracker;
import app.lambda.ToggleState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ShippingToggleHandler implements Function2 {
    public final LorleLioViewModel this$0;

    public ShippingToggleHandler(LorleLioViewModel lorleLioViewModel) {
        this.this$0 = lorleLioViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Boolean bool = (Boolean) obj;
        boolean zBooleanValue = bool.booleanValue();
        boolean zBooleanValue2 = ((Boolean) obj2).booleanValue();
        LorleLioViewModel lorleLioViewModel = this.this$0;
        // The same second flag picks both the state and the tag, so the two always pair up.
        State readOnlyState = zBooleanValue2 ? lorleLioViewModel.getEmailChannelState() : lorleLioViewModel.getSmsChannelState();
        CommPrefsTags commPrefsTags = zBooleanValue2 ? CommPrefsTags.COMMUNICATION_PREFERENCES_NEWS_PROMOTIONS_DOCUMENT_PACKAGE_SHIPPING_TAG : CommPrefsTags.COMMUNICATION_PREFERENCES_SERVICE_UPDATES_DOCUMENT_PACKAGE_SHIPPING_TAG;
        if (zBooleanValue) {
            Function0<Unit> function = new LorleLioTracker().actionsByTag.get(commPrefsTags);
            if (function != null) {
                function.invoke();
            }
        }
        ((ToggleState) readOnlyState.getValue()).isExpanded().setValue(bool);
        lorleLioViewModel.getPhoneEnabledState().setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
