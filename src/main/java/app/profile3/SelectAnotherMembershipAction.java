/*
 * Handles the select-another-membership choice: it hides the dialog through the shared state,
 * passes the matching preference option to the selection callback, then logs a profile menu
 * tracking event for the user.
 */
package app.profile3;

import androidx.compose.runtime.MutableState;
import app.moremenu.actions.ProfileMenuTrackerKt;
import app.support.PreferenceOption;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectAnotherMembershipAction implements Function0 {
    public final MutableState dialogVisible;
    public final Function1 onSelect;
    public final UserDataPreference userPreference;

    public SelectAnotherMembershipAction(MutableState state, UserDataPreference userPreference, Function1 onSelect) {
        this.dialogVisible = state;
        this.onSelect = onSelect;
        this.userPreference = userPreference;
    }

    @Override
    public final Object invoke() {
        // The dialog is closed first, so an exception from onSelect leaves it closed but skips the
        // tracking call.
        this.dialogVisible.setValue(Boolean.FALSE);
        this.onSelect.invoke(PreferenceOption.PREFERENCE_SELECT_ANOTHER_MEMBERSHIP);
        ProfileMenuTrackerKt.trackProfileMenuEvent(this.userPreference, "Profile Menu (known): Home Screen - MC Card Options Menu - Select Another Membership CTA");
        return Unit.INSTANCE;
    }
}
