/*
 * Runs the share flow for a ship package view model in a fixed order. It calls onBeforeShare,
 * saves the current user data asynchronously under the "FWSGuestShipping" label, starts a shared
 * session fetch and then resets the ship state.
 */
package app.ship.ui;

import androidx.lifecycle.ViewModelKt;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.ship.model.SharedSessionRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.addressbook.viewmodel.SharedSessionFetcher;
import app.addressbook.viewmodel.ShipPackageViewModel;

public final class SharedSessionAction implements Function0 {
    public final Function0 onBeforeShare;
    public final CoroutineScope ifEmpty;


    public final ShipPackageViewModel retryBody;

    public SharedSessionAction(ShipPackageViewModel retryBody, CoroutineScope ifEmpty, Function0 onBeforeShare) {
        this.onBeforeShare = onBeforeShare;
        this.retryBody = retryBody;
        this.ifEmpty = ifEmpty;
    }

    @Override
    public Object invoke() {
        onBeforeShare.invoke();
        // Reads the view model's user data value at click time and saves it through ifEmpty, the
        // scope passed in.
        AddressEntryScreens.INSTANCE.saveUserDataAsync((UserDataPreference) retryBody.getUserDataPreference().getValue(), ifEmpty, "FWSGuestShipping");
        SharedSessionRequest request = retryBody.buildSharedSessionRequest(retryBody.shipFromDetails, retryBody.shipToDetails);
        // The fetch runs in the view model's own scope, so it follows the view model's lifetime
        // rather than ifEmpty.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(retryBody), null, null, new SharedSessionFetcher(retryBody, request, null), 3);
        // The request has already been built from shipFromDetails and shipToDetails by the time
        // this reset runs.
        AddressEntryScreens.INSTANCE.resetShipState(retryBody);
        return Unit.INSTANCE;
    }


}
