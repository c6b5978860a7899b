/*
 * Click handler that opens the shipping-notifications screen. When the view model already has a
 * ShippingNotificationModel, the handler stores that model under the key SHIPPING_NOTIFICATION in
 * the current back-stack entry's saved state and starts the edit tracker. Otherwise it starts the
 * arrow tracker. Navigation to ShippingNotifications happens in both cases.
 */
package app.shipping3;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import coroutines.CoroutineLauncher;
import app.payment.shipping.ReviewAndPayInitialUserState;

import com.galberio.mobile.android.navigation.destination.ShipDestination;
import com.galberio.mobile.android.payment.shipping.options.state.ShippingNotificationModel;

import androidx.lifecycle.SavedStateHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class ShippingNotificationsNavigationAction implements Function0 {
    public final ReviewAndPayInitialUserState viewModel;
    public final NavController navigator;
    public final CoroutineScope scope;

    public ShippingNotificationsNavigationAction(NavController navigator, CoroutineScope scope, ReviewAndPayInitialUserState viewModel) {
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.scope = scope;
    }

    @Override public Object invoke() {
        ShippingNotificationModel snm = this.viewModel.getShippingNotificationModel();
        NavController nav = this.navigator;
        CoroutineScope cs = this.scope;
        if (snm != null) {
           // Hands the existing notification settings to the next screen
           NavBackStackEntry entry = nav.getCurrentBackStackEntry();
           // With no current entry or no handle the model is not stored, but tracking and
           // navigation still happen.
           if (entry != null) {
             SavedStateHandle handle = entry.getSavedStateHandle();
             if (handle != null) {
                 // This has to run before navigate: after navigate, the current entry is the new
                 // destination rather than the screen being left.
                 handle.set("SHIPPING_NOTIFICATION", snm);
             }
           }
           // The lambda ignores its continuation and calls the tracker's invoke directly with the
           // coroutine's scope.
           CoroutineLauncher.launch(cs, null, null, (scope1, continuation) -> { new ShipOptionsNotificationsEditTracker(this.viewModel).invoke(scope1); return Unit.INSTANCE; }, 3);
        } else {
           CoroutineLauncher.launch(cs, null, null, (scope1, continuation) -> { new ShipOptionsNotificationsArrowTracker(this.viewModel).invoke(scope1); return Unit.INSTANCE; }, 3);
        }
        nav.navigate(ShipDestination.ShippingNotifications.INSTANCE);
        return Unit.INSTANCE;
    }
}
