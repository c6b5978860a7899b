/*
 * Zero-argument click action chosen by id, with three untyped slots that each case casts as it
 * needs. With id 0 it launches a coroutine in the scope held in first, which saves the view model
 * and preferences held in second and third. Any other id logs a profile-menu event for the user in
 * first, passes the membership-details option to the callback in second, and closes the dialog by
 * setting the state in third to false.
 */
package app.autorenew;

import app.membership.autorenewal.AutoRenewalViewModel;
import app.moremenu.actions.ProfileMenuTrackerKt;
import app.support.PreferenceOption;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import androidx.compose.runtime.MutableState;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PreferenceClickAction implements Function0 {
    public final int id;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The parameter names do not match how case 0 reads the slots: there the first slot is the
     * scope, the second the view model and the third the preferences.
     */
    public PreferenceClickAction(Object thisRef, Object scope, Object vm, int i) {
        this.id = i;
        this.first = thisRef;
        this.second = scope;
        this.third = vm;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // The save action is built inside the coroutine, so the casts of second and third
                // run only when the coroutine starts, not at click time.
                CoroutineLauncher.launch(
                        (CoroutineScope) this.first,
                        null,
                        null,
                        (scope1, continuation) -> new AutoRenewSaveAction(
                                (AutoRenewalViewModel) this.second,
                                (PreferencesDataModel) this.third
                        ).save(continuation),
                        3
                );
                return Unit.INSTANCE;

            default:
                UserDataPreference userDataPreference = (UserDataPreference) this.first;
                ProfileMenuTrackerKt.trackProfileMenuEvent(
                        userDataPreference,
                        "Profile Menu (known): Home Screen - MC Card Options Menu - View MC. Details CTA"
                );
                Function1 onPreferenceClick = (Function1) this.second;
                onPreferenceClick.invoke(PreferenceOption.PREFERENCE_MEMBERSHIP_DETAILS);
                MutableState showDialog = (MutableState) this.third;
                Boolean bool = Boolean.FALSE;
                MutableState mutableState = showDialog;
                mutableState.setValue(bool);
                return Unit.INSTANCE;
        }
    }
}
