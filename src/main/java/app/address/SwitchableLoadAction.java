/*
 * Holds two objects whose types depend on the kind: kind 0 launches a coroutine that updates a
 * MutableState, and any other kind records an analytics event and turns a form toggle off.
 */
package app.address;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import app.addressbook.AddressBookTracker;
import app.addressbook.AnalyticsEvent;
import app.addressbook.ui.AddressBookFormState;
import app.addressbook.ui.ProfileUiState;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchableLoadAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public SwitchableLoadAction(int id, Object first, Object second) {
        this.kind = id;
        this.first = first;
        this.second = second;
    }
			    @Override
    public final Object invoke() {
		// Launches a state update coroutine on the given scope with null for both middle arguments
		// and 3 last; invoke returns at once without waiting for it.
		switch (kind) { case 0: { CoroutineScope scope = (CoroutineScope)first; MutableState flag = (MutableState)second; {
                CoroutineLauncher.launch(scope , null, null, new StateUpdateCoroutine(flag, null) , 3);
            } break; } default: { ProfileUiState state = (ProfileUiState)first; AddressBookFormState state2 = (AddressBookFormState)second; {
                // The first object must be a profile UI state whose userData value is a
                // UserDataPreference, since that value is cast before it is passed to the tracker.
                AddressBookTracker.track(AnalyticsEvent.E9_1_16_16_UPS_STORE_ADDRESS_BOOK_MY_CHOICE_ADDRESS_EDIT_PROMPT_NO_CTA , (UserDataPreference)state.userData.getValue());
                // Tracking comes first and only then is the toggle set to false, so the event is
                // recorded even when the toggle handler throws.
                state2.onToggle.invoke(Boolean.FALSE);
            } } }
		return Unit.INSTANCE;
    }
}
