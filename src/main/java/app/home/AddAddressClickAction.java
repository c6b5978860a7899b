/*
 * Handles a tap on the add-address action: it may record tracking, then hides the address prompt
 * and navigates to the add-address screen. The static AppConfig.showAddAddressPromo flag is read
 * and then cleared here, so tracking runs for a tap only while the flag is still set. The screen
 * arguments come from the view model's first enrollment and three of its state values.
 */
package app.home;

import androidx.lifecycle.ViewModelKt;
import app.account3.HomeViewModel;
import app.account3.ProfileEmailLoadLambda;
import app.account3.ProfileNameLoader;
import app.account3.AuthTokenLambda;
import kotlin.collections.CollectionsKt;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.nav.Logger2;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import app.support.AppConfig;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.navigation.destination.MembershipDetailsDestination;
import com.galberio.mobile.android.startup.datamodel.GetEnrollmentsResponse;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddAddressClickAction implements Function0 {
    public final CoroutineScope f$0;
    public final HomeViewModel f$1;
    public final NavController f$2;
    public final UserDataPreference f$3;

    public AddAddressClickAction(NavController navController, UserDataPreference userDataPreference, CoroutineScope coroutineScope, HomeViewModel homeViewModel) {
        this.f$0 = coroutineScope;
        this.f$1 = homeViewModel;
        this.f$2 = navController;
        this.f$3 = userDataPreference;
    }

    @Override
    public final Object invoke() {
        // Tracking runs only while the promo flag is set: the click tracker runs in the captured
        // scope, and a span named for the click is started and ended at once.
        if (AppConfig.showAddAddressPromo) {
            UserDataPreference userDataPreference = this.f$3;
            CoroutineLauncher.launch(this.f$0, null, null, (scope1, continuation) -> { new AddAddressTracker(userDataPreference).getTrackAddAddressClick(); return Unit.INSTANCE; }, 3);
            Logger2.startSpan("Profile Creation w/Email: Promotional Modal - Add My Address - CTA clicked").end();
        }
        HomeViewModel homeViewModel = this.f$1;
        // The prompt is hidden and the flag cleared whether or not tracking ran, so a later tap
        // skips the tracking block unless something sets the flag again.
        homeViewModel.setAddressPromptVisible(false);
        AppConfig.showAddAddressPromo = false;
        List<GetEnrollmentsResponse> fetchEnrollmentsWithText = homeViewModel.fetchEnrollmentsWithText("");
        // An empty list is turned into null, so the single check below covers both the empty case
        // and the absent case.
        if (((Collection) fetchEnrollmentsWithText).isEmpty()) {
            fetchEnrollmentsWithText = null;
        }
        GetEnrollmentsResponse response;
        String enrollmentNumber;
        // Any break in the chain falls back to an empty enrollment number: no enrollments, a null
        // first entry, or a first response whose number is null.
        if (fetchEnrollmentsWithText == null || (response = CollectionsKt.first(fetchEnrollmentsWithText)) == null
                || (enrollmentNumber = response.getEnrollmentNumber()) == null) {
            enrollmentNumber = "";
        }
        Object companion = MembershipDetailsDestination.AddAddressScreen.Companion;
        // Each loader is launched in the view model's own scope and is followed by a read of one
        // state value; the three values read become screen arguments.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(homeViewModel), null, null, new ProfileEmailLoadLambda(homeViewModel, null), 3);
        String str = (String) homeViewModel.getNotificationShipments.getValue();
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(homeViewModel), null, null, new ProfileNameLoader(homeViewModel, null), 3);
        String str2 = (String) homeViewModel.getDcoEligibleCount.getValue();
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(homeViewModel), null, null, new AuthTokenLambda(homeViewModel, null), 3);
        String str3 = (String) homeViewModel.getDcoEligibleTabs.getValue();
        // The destination receives the three state values, the enrollment number and the source
        // "home", and f$2 then navigates to it.
        MembershipDetailsDestination.AddAddressScreen addAddressScreen = new MembershipDetailsDestination.AddAddressScreen(224, str, str2, str3, enrollmentNumber, null, null, "home", false);
        (this.f$2).navigate(addAddressScreen);
        return Unit.INSTANCE;
    }
}
