/*
 * Runs one of three no-argument actions, picked by kind: recording a view of the country search
 * page, resetting the charge info of a payment view model to a new submit state, or sending an
 * empty string to a one-argument callback. Every branch returns Unit.
 */
package app.lorlelio;

import app.checkout3.DcoSubmitState;
import app.checkout3.ResourceState;
import app.claims2.WelviNixPaymentViewModel;
import androidx.compose.runtime.MutableState;
import app.nav.Logger2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CountrySearchViewAction implements Function0 {

    // Selects which action invoke() runs.
    public final int kind;

    public final Object target;

    public CountrySearchViewAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                LorleLioTracker lorleLioTracker = (LorleLioTracker) obj;
                Logger2.event("Communication preferences - Country Selection Screen").send();
                // Reported through reportPreferenceChange rather than sendPreferenceEvent, unlike
                // the click handlers in this package.
                lorleLioTracker.reportPreferenceChange("Profile/CommunicationPreferences/CountrySearch", "Communication preferences - Search page view");
                return Unit.INSTANCE;
            case 1:
                WelviNixPaymentViewModel welviNixPaymentViewModel = (WelviNixPaymentViewModel) obj;
                DcoSubmitState dcoSubmitState = new DcoSubmitState();
                // The ref read below throws NullPointerException if it holds null; its old value
                // is only checked, not reused.
                MutableState mutableState = welviNixPaymentViewModel.getChargeInfoState();
                ((ResourceState) welviNixPaymentViewModel.getChargeInfoStateRef().getValue()).getClass();
                // The new value wraps a newly built DcoSubmitState, so any earlier charge info in
                // this state is replaced.
                mutableState.setValue(new ResourceState(dcoSubmitState));
                return Unit.INSTANCE;
            default:
                ((Function1) obj).invoke("");
                return Unit.INSTANCE;

        }
    }
}
