/*
 * Handles a two-argument toggle callback for a LorleLioViewModel: the first Boolean is the new
 * value, and the second picks both the email or SMS channel state and a matching CommPrefsTags
 * key. Turning a toggle on first fires the tracker action registered for that key. The value is
 * then written into the chosen ToggleState's isSelected, and the view model's phone-enabled state
 * is set to true.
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

public final class NewsToggleHandler implements Function2 {
    public final LorleLioViewModel this$0;

    public NewsToggleHandler(LorleLioViewModel lorleLioViewModel) {
        this.this$0 = lorleLioViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments must be non-null Booleans, or the cast or unboxing fails.
        Boolean bool = (Boolean) obj;
        boolean zBooleanValue = bool.booleanValue();
        boolean zBooleanValue2 = ((Boolean) obj2).booleanValue();
        LorleLioViewModel lorleLioViewModel = this.this$0;
        State readOnlyState = zBooleanValue2 ? lorleLioViewModel.getEmailChannelState() : lorleLioViewModel.getSmsChannelState();
        CommPrefsTags commPrefsTags = zBooleanValue2 ? CommPrefsTags.COMMUNICATION_PREFERENCES_NEWS_PROMOTIONS_FREIGHT_FORWARDING_TAG : CommPrefsTags.COMMUNICATION_PREFERENCES_SERVICE_UPDATES_FREIGHT_FORWARDING_TAG;
        // Tracking runs only when the new value is true; turning a toggle off skips the lookup.
        if (zBooleanValue) {
            Function0<Unit> function = new LorleLioTracker().actionsByTag.get(commPrefsTags);
            if (function != null) {
                function.invoke();
            }
        }
        ((ToggleState) readOnlyState.getValue()).isSelected().setValue(bool);
        lorleLioViewModel.getPhoneEnabledState().setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
