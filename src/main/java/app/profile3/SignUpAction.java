/*
 * Click handler with two paths, fixed by signedIn at construction. When signed in, it switches the
 * bottom sheet type to ADD_ADDRESS, calls onAddAddress and launches McCardCtaLogger with the user
 * data. Otherwise it launches MembershipCtaLogger, sets a flag on the current back-stack entry and
 * navigates to the create-profile screen.
 */
package app.profile3;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.account.AccountUserEvent;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SignUpAction implements Function0 {
    public final AccountUserEvent state;
    public final NavHostController navigator;
    public final UserDataPreference userData;
    public final boolean signedIn;
    public final Function0 onAddAddress;
    public final CoroutineScope scope;


    public SignUpAction(CoroutineScope coroutineScope, boolean signedIn, Function0 onAddAddress, NavHostController navController, AccountUserEvent accountUserEvent, UserDataPreference userDataPreference) {
        this.scope = coroutineScope;
        this.signedIn = signedIn;
        this.onAddAddress = onAddAddress;
        this.navigator = navController;
        this.state = accountUserEvent;
        this.userData = userDataPreference;
    }

    @Override
    public final Object invoke() {
        CoroutineScope coroutineScope = this.scope;
        if (this.signedIn) {
            // The sheet type is set through the setter function the event object exposes, before
            // onAddAddress runs.
            this.state.getSetBottomSheetType().invoke(BottomSheetType.ADD_ADDRESS);
            this.onAddAddress.invoke();
            CoroutineLauncher.launch(coroutineScope, null, null, new McCardCtaLogger(this.userData), 3);
        }else {
            CoroutineLauncher.launch(coroutineScope, null, null, new MembershipCtaLogger(), 3);
            NavController navController = this.navigator;
            // This is null when the back stack is empty; the flag is then skipped but navigation
            // still happens.
            NavBackStackEntry backStackEntry = navController.getCurrentBackStackEntry();
            // Flags the sign-up tab for the next screen before navigating.
            if (backStackEntry != null) {
                SavedStateHandle savedStateHandle = backStackEntry.getSavedStateHandle();
                if (savedStateHandle != null) {
                    savedStateHandle.set("selectSignUpTab", Boolean.TRUE);
                }
            }
            // Navigation follows the flag write, so the entry that was current before navigating
            // is the one that carries the flag.
            UserPreferencesScreenKt.navigateToCreateProfile(navController);
        }
        return Unit.INSTANCE;
    }
}
