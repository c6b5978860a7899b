/*
 * Handles the put-on-hold choice: it closes the dialog through the shared state, reports the hold
 * option to the selection callback, then records a profile menu tracking event for the user
 * preference.
 */
package app.profile3;

import androidx.compose.runtime.MutableState;
import app.moremenu.actions.ProfileMenuTrackerKt;
import app.support.PreferenceOption;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PutMembershipOnHoldAction implements Function0 {
    public final MutableState dialogVisible;
    public final Function1 onSelect;
    public final UserDataPreference userPreference;

    public PutMembershipOnHoldAction(MutableState state, UserDataPreference userPreference, Function1 onSelect) {
        this.dialogVisible = state;
        this.onSelect = onSelect;
        this.userPreference = userPreference;
    }

    @Override
    public final Object invoke() {
        // The dialog flag is cleared before onSelect runs, so it is already false even if onSelect
        // throws; in that case the tracking call is skipped.
        this.dialogVisible.setValue(Boolean.FALSE);
        this.onSelect.invoke(PreferenceOption.PREFERENCE_MEMBERSHIP_HOLD);
        ProfileMenuTrackerKt.trackProfileMenuEvent(this.userPreference, "Profile Menu (known): Home Screen - MC Card Options Menu - Put Membership on Hold CTA");
        return Unit.INSTANCE;
    }
}
