/*
 * Click handler that asks for a delivery-option tracking job, then either opens the create-profile
 * screen or runs a fallback action, depending on the current user's login status. The constructor
 * takes its six captures in a different order from their field names, and invoke reads all of them
 * on every call.
 */
package app.ui.delivery;

import com.galberio.mobile.android.login.userlogin.LoginStatus;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination;

import app.changedelivery.UserDataViewModel;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CreateProfileOnClick implements Function0 {
    public final /* synthetic */ String f$0;
    public final /* synthetic */ NavHostController f$1;
    public final /* synthetic */ CoroutineScope f$2;
    public final /* synthetic */ String f$3;
    public final /* synthetic */ UserDataViewModel f$4;
    public final /* synthetic */ Function0 f$5;

    /**
     * Arguments map in order to f$2, f$4, f$5, f$1, f$0 and f$3. Swapping the two String
     * parameters therefore swaps the navigation argument and the tracking argument.
     */
    public /* synthetic */ CreateProfileOnClick(CoroutineScope coroutineScope, UserDataViewModel userDataViewModel, Function0 function0, NavHostController navController2, String str, String str2) {
        this.f$2 = coroutineScope;
        this.f$4 = userDataViewModel;
        this.f$5 = function0;
        this.f$1 = navController2;
        this.f$0 = str;
        this.f$3 = str2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CoroutineScope coroutineScope = this.f$2;
        // The tracking job is started before the branch, so it is requested on both paths; it
        // receives f$3 and the view model, not f$0.
        CoroutineLauncher.launch(coroutineScope, null, null, (scope1, continuation) -> new DeliveryOptionTrackingJob(this.f$3, this.f$4).track(continuation), 3);
        // LoggedOut, LoggedInMyChoice and LoggedInSocialMyChoice lead to the create-profile
        // screen, which gets f$0 and two empty strings; any other status calls f$5 instead. The
        // user data is read again for each comparison.
        if (((UserDataPreference) this.f$4.getCurrentUserData().getValue()).getLoginStatus() == LoginStatus.LoggedOut || ((UserDataPreference) this.f$4.getCurrentUserData().getValue()).getLoginStatus() == LoginStatus.LoggedInMyChoice || ((UserDataPreference) this.f$4.getCurrentUserData().getValue()).getLoginStatus() == LoginStatus.LoggedInSocialMyChoice) {
            // Boolean.TRUE and f$0 are the only values given; the rest keep their defaults.
            (this.f$1).navigate(new LoginAndSignUpDestination.CreateProfileScreen(false, false, Boolean.TRUE, false, false, false, this.f$0, "", "", false));
        } else {
            this.f$5.invoke();
        }
        return Unit.INSTANCE;
    }
}
