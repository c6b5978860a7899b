/*
 * Zero-argument callback with two behaviours, chosen by the id passed last to the constructor; the
 * three Object fields are cast to match. Id 0 cancels the remove-card prompt: it sets two boolean
 * states to false and logs the cancel event. Any other id runs a success screen's logout path: it
 * launches a logging coroutine, calls the state's logout callback and navigates to the
 * create-profile screen.
 */
package app.payment.card;

import app.account.ui.DoneEventLogger;
import app.addressbook2.SemanticsNavigationAction;
import quatetor.QuateTorSuccessState;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination;

import androidx.compose.runtime.MutableState;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import io.AnalyticsEvent;
import io.ManagePaymentTracker;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogButtonAction implements Function0 {
    public final int $classId;
    public final Object $state2;
    public final Object $state3;
    public final Object $userDataPreference;

    public DialogButtonAction(Object obj, Object obj2, Object obj3, int i) {
        this.$classId = i;
        this.$state2 = obj;
        this.$state3 = obj2;
        this.$userDataPreference = obj3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$classId) {
            case 0:
                final MutableState mutableState2 = (MutableState) this.$state2;
                final MutableState mutableState22 = (MutableState) this.$state3;
                UserDataPreference userDataPreference = (UserDataPreference) this.$userDataPreference;
                Boolean bool = Boolean.FALSE;
                // The same FALSE instance is written to both states, so they close together before
                // the event is logged.
                mutableState2.setValue(bool);
                mutableState22.setValue(bool);
                ManagePaymentTracker.trackEvent(AnalyticsEvent.E7_12_1_9_11_MANAGE_PAYMENT_OPTION_REMOVE_CARD_PROMPT_CANCEL, userDataPreference, 2);
                return Unit.INSTANCE;
            default:
                CoroutineScope launchScope = (CoroutineScope) this.$state2;
                QuateTorSuccessState quateTorSuccessState = (QuateTorSuccessState) this.$state3;
                NavHostController navController2 = (NavHostController) this.$userDataPreference;
                // The logging runs in a launched coroutine and is not awaited, so logout and
                // navigation continue at once.
                CoroutineLauncher.launch(launchScope, null, null, (scope1, continuation) -> { new DoneEventLogger(quateTorSuccessState).invoke(); return Unit.INSTANCE; }, 3);
                quateTorSuccessState.getOnLogout().invoke();
                // Navigation runs only after the logout callback has returned; the flags and empty
                // strings are the create-profile screen's constructor arguments.
                navController2.navigate(new LoginAndSignUpDestination.CreateProfileScreen(false, Boolean.TRUE, false, false, false, false, "", "", "", false), new SemanticsNavigationAction(2));
                return Unit.INSTANCE;
        }
    }
}
