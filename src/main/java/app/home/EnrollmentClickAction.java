/*
 * Handles a tap that leaves the home screen for the add-address membership screen. It clears the
 * loading flag and a static pending-enrollment flag, and takes the first enrollment number if
 * there is one. It then starts three profile loads in the view model's scope, reads three state
 * values into the destination and navigates. Last, it starts phone tracking in the caller's scope.
 */
package app.home;

import androidx.lifecycle.ViewModelKt;
import app.account3.AuthTokenLambda;
import app.account3.HomeViewModel;
import app.account3.ProfileEmailLoadLambda;
import app.account3.ProfileNameLoader;
import kotlin.collections.CollectionsKt;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import app.support.AppConfig;
import com.galberio.mobile.android.navigation.destination.MembershipDetailsDestination;
import com.galberio.mobile.android.startup.datamodel.GetEnrollmentsResponse;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EnrollmentClickAction implements Function0 {
    public final HomeViewModel $viewModel;
    public final NavController $navigator;
    public final CoroutineScope $scope;

    public EnrollmentClickAction(NavController navigator, CoroutineScope scope, HomeViewModel viewModel) {
        this.$viewModel = viewModel;
        this.$navigator = navigator;
        this.$scope = scope;
    }

    @Override
    public final Object invoke() {
        this.$viewModel.setLoading(false);
        // AppConfig.enrollmentFlowPending is static, so clearing it here changes what every other
        // reader of that flag sees.
        AppConfig.enrollmentFlowPending = false;
        List<GetEnrollmentsResponse> data = this.$viewModel.fetchEnrollmentsWithText("");
        // An empty result becomes null, so an empty list and a missing first entry both reach the
        // fallback below.
        List<GetEnrollmentsResponse> list = data.isEmpty() ? null : data;
        GetEnrollmentsResponse response;
        String enrollmentNumber;
        // Falls back to "" when there are no enrollments, when the first entry is null, or when
        // its number is null. For example, an empty list gives "".
        if (list == null || (response = CollectionsKt.first(list)) == null
                || (enrollmentNumber = response.getEnrollmentNumber()) == null) {
            enrollmentNumber = "";
        }
        Object companion = MembershipDetailsDestination.AddAddressScreen.Companion;
        // Each load is launched in the view model's own scope, not in the captured screen scope.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this.$viewModel), null, null, new ProfileEmailLoadLambda(this.$viewModel, null), 3);
        // This is read right after its load is started, so it holds whatever the state contains at
        // that moment.
        String notificationShipments = (String) this.$viewModel.getNotificationShipments.getValue();
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this.$viewModel), null, null, new ProfileNameLoader(this.$viewModel, null), 3);
        String dcoEligibleCount = (String) this.$viewModel.getDcoEligibleCount.getValue();
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this.$viewModel), null, null, new AuthTokenLambda(this.$viewModel, null), 3);
        String dcoEligibleTabs = (String) this.$viewModel.getDcoEligibleTabs.getValue();
        // The destination gets the leading literal 224, the three state strings, the enrollment
        // number, two nulls, the source name "home" and false.
        MembershipDetailsDestination.AddAddressScreen screen = new MembershipDetailsDestination.AddAddressScreen(224,
                notificationShipments, dcoEligibleCount, dcoEligibleTabs, enrollmentNumber, null, null, "home", false);
        (this.$navigator).navigate(screen);
        InsertPhoneTrackingLambda insertPhoneTrackingLambda = new InsertPhoneTrackingLambda(this.$viewModel, null);
        // Tracking runs in the captured scope, not the view model's, and it starts only after
        // navigate has returned.
        CoroutineLauncher.launch(this.$scope, null, null, insertPhoneTrackingLambda, 3);
        return Unit.INSTANCE;
    }
}
