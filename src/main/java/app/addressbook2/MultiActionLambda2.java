/*
 * Bundles three unrelated callbacks behind one Function0, selected by kind. Kind 0 logs the
 * add-address cancel event and pops the back stack. Kind 1 opens the email PIN validation screen
 * using the profile's current email and user id. Any other kind builds an error Resource: the
 * payment data comes from the first Resource and the error details from the second. The meaning
 * and order of first and second differ in each branch, so callers must pass them in the order the
 * chosen branch casts.
 */
package app.addressbook2;

import app.addressbook.AddressBookTracker;
import app.addressbook.AnalyticsEvent;
import app.addressbook.ui.ProfileUiState;
import app.coroutines2.ProfileDetailsViewModel;
import app.screen.compose.DataState;
import app.screen.compose.DataStateHolder;
import app.ui.lambdas.NavigationAction;

import androidx.navigation.NavHostController;

import payment.PaymentMethodState;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination;
import com.galberio.mobile.android.payment.checkout.model.GetPaymentMethodResponse;
import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiActionLambda2 implements Function0 {
    // Picks the action run by invoke()
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiActionLambda2(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            // In this branch first is the profile state and second is the navigation controller.
            case 0:
                final ProfileUiState state = (ProfileUiState) this.first;
                final NavHostController navController = (NavHostController) this.second;
                // The event is logged before popping, while the profile state still refers to the
                // screen being left.
                AddressBookTracker.track(AnalyticsEvent.E9_1_16_5_UPS_STORE_ADDRESS_BOOK_ADD_ADDRESS_CANCEL_CTA, (UserDataPreference) state.userData.getValue());
                navController.popBackStack();
                return Unit.INSTANCE;
            case 1:
                // Here the order is reversed: first is the controller and second is the profile
                // details view model.
                final NavHostController navController2 = (NavHostController) this.first;
                final ProfileDetailsViewModel profileDetailsViewModel = (ProfileDetailsViewModel) this.second;
                // The email and user id are read from the view model's holders when invoke() runs,
                // not when the lambda is built, so edits made after construction are included.
                navController2.navigate(new NavigationAction(2), new LoginAndSignUpDestination.EmailPinValidationScreen((String) profileDetailsViewModel.profileEmailView.getValue(), false, true, (String) profileDetailsViewModel.upsUserIdView.getValue(), 16));
                return Unit.INSTANCE;
            // This branch returns a Resource.Error instead of Unit, so callers of this kind must
            // use the return value.
            default:
                Resource resource = (Resource) this.first;
                Resource resource2 = (Resource) this.second;
                // The holder is seeded with the payment method data from the first Resource, which
                // keeps any data it carried.
                DataStateHolder dataStateHolder = new PaymentMethodState((GetPaymentMethodResponse) resource.getData());
                // The state is forced to ERROR whatever the first Resource's state was.
                dataStateHolder.setDataState(DataState.ERROR);
                dataStateHolder.setMessage(resource2.getMessage());
                dataStateHolder.setErrorCode(resource2.getErrorCode());
                // The response code, message and error code all come from the second Resource. The
                // message and error code are also stored on the holder, so both the Error wrapper
                // and its payload report the same failure.
                return new Resource.Error<>(resource2.getResponseCode(), dataStateHolder, resource2.getMessage(), resource2.getErrorCode());
        }
    }
}
