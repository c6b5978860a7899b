/*
 * Runs one of three callbacks chosen by kind; target and argument take different types for each
 * kind. Kind 0 writes the data state of a GooglePayAuthData result into the WelviNixSubmitter
 * payment-store state. Kind 1 copies the message, data state and error code of an
 * InStoreActivities result into a new StoreActivityState on the PelvaVikViewModel, and logs a
 * screen event with the error code and message. Any other kind, when the ScreenActions flag is
 * off, logs, marks the current entry and navigates to the create-profile screen. Each branch
 * returns Unit.INSTANCE.
 */
package app.ui.callbacks;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.compose.runtime.MutableState;

import selrirel.async.StateHolder;
import app.checkout3.PaymentStoreResponseState;
import app.checkout3.ResourceState;
import app.pass.ScreenActions;
import paymentdata.GooglePayAuthData;
import app.profile.StoreActivityState;
import app.screen.compose.DataStateHolder;
import app.pelvaVik.PelvaVikViewModel;
import ups.store.tracking.PelvaVikTracker;
import instore.model.InStoreActivities;

import androidx.lifecycle.SavedStateHandle;

import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination;
import com.galberio.mobile.android.util.Resource;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DataStateLoggingAction implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DataStateLoggingAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                WelviNixSubmitter viewModel = (WelviNixSubmitter) this.target;
                Resource resource = (Resource) this.argument;
                // Only the data state is copied here; unlike the success callbacks elsewhere, no
                // payment-store response is set.
                DataStateHolder paymentStoreResponseState = new PaymentStoreResponseState(null, 7);
                paymentStoreResponseState.setDataState(((GooglePayAuthData) resource.getData()).getDataState());
                MutableState mutableState = viewModel.mutablePaymentStoreState;
                ((ResourceState) viewModel.paymentStoreState.getValue()).getClass();
                // The getClass call above throws on a null current value, so the new state is
                // written only when one already exists.
                mutableState.setValue(new ResourceState(paymentStoreResponseState));
                return Unit.INSTANCE;
            }
            case 1: {
                PelvaVikViewModel storeViewModel = (PelvaVikViewModel) this.target;
                Resource resource2 = (Resource) this.argument;
                StoreActivityState storeActivityState = new StoreActivityState(0);
                storeActivityState.message = ((InStoreActivities) resource2.getData()).getMessage();
                storeActivityState.setDataState(((InStoreActivities) resource2.getData()).getDataState());
                // This error code is read from the Resource wrapper, not the payload. The logged
                // text below uses the payload's own getErrorCode.
                storeActivityState.errorCode = resource2.getErrorCode();
                MutableState mutableState = storeViewModel.getUiState();
                ((StateHolder) storeViewModel.getUiState().getValue()).getClass();
                // The getClass call above fails fast if the current ui state is null, before it is
                // replaced.
                mutableState.setValue(new StateHolder(storeActivityState));
                HashMap map = new HashMap();
                // Builds a single entry from the payload error code and message joined by one
                // space. For example, code 500 with message Timeout gives "500 Timeout", and a
                // null message appears as the text null.
                map.put("dynatrace_log_data", ((InStoreActivities) resource2.getData()).getErrorCode() + " " + ((InStoreActivities) resource2.getData()).getMessage());
                // Screen event 24 carries the map; the disabled branch below sends event 5 with no
                // map.
                PelvaVikTracker.trackScreenEvent(24, map);
                return Unit.INSTANCE;
            }
            default: {
                NavController navController = (NavController) this.argument;
                // When enabled is true nothing happens, and the branch still returns
                // Unit.INSTANCE.
                if (!((ScreenActions) this.target).enabled) {
                    PelvaVikTracker.trackScreenEvent(5, null);
                    NavBackStackEntry entry = navController.getCurrentBackStackEntry();
                    SavedStateHandle handle;
                    if (entry != null && (handle = entry.getSavedStateHandle()) != null) {
                        // The marker goes on the entry that is current before navigate, and it is
                        // skipped when there is no current entry.
                        handle.set("NAVIGATING_FROM", "FROM_UPS_STORE_PASS");
                    }
                    // The origin string written to the previous entry is also passed to
                    // CreateProfileScreen; the other listed arguments are null.
                    navController.navigate(new LoginAndSignUpDestination.CreateProfileScreen(null, null, null, null, null, null, null, "FROM_UPS_STORE_PASS", 767));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
