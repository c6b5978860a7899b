/*
 * Runs one of four no-argument actions, picked by kind: tracking a cancel of the country
 * selection, clearing a search filter, setting a Boolean state to false, or running a wrapped
 * callback. Each branch casts the shared target to its own type and returns Unit.
 */
package app.lorlelio;

import androidx.compose.runtime.MutableState;
import app.editpassword.CommPrefsSearchViewModel;
import app.nav.Logger2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CountrySearchCancelAction implements Function0 {

    // Selects which action invoke() runs.
    public final int kind;

    public final Object target;

    public CountrySearchCancelAction(Object obj, int i) {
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
                // The Logger2 event is sent before the tracker event, so the cancel is recorded in
                // that order.
                Logger2.event("Communication preferences - Country Selection Cancel Click").send();
                lorleLioTracker.sendPreferenceEvent("Profile/CommunicationPreferences/CountrySearch", "Communication preferences - Country search - Cancel");
                return Unit.INSTANCE;
            case 1:
                ((CommPrefsSearchViewModel) obj).updateSearchFilter("");
                return Unit.INSTANCE;
            case 2:
                ((MutableState) obj).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // Every kind from 3 upward runs the wrapped callback.
            default:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;

        }
    }
}
