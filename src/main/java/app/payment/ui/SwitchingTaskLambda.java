/*
 * Runs one of three tasks picked by kind, each casting target and source to the types it needs.
 * Kind 0 opens the add-card screen, kind 1 stores a session result in the shipment view model's
 * state and logs success, and any other kind clears a name input and relaunches profile event
 * collection.
 */
package app.payment.ui;

import androidx.navigation.NavHostController;
import androidx.lifecycle.ViewModelKt;
import coroutines.CoroutineLauncher;
import telrotra.TelroTraApiState;

import kotlin.Unit;

public final class SwitchingTaskLambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;
    public final Object source;

    /**
     * Callers must pair kind with matching target and source types; a mismatch throws
     * ClassCastException at the cast.
     */
    public SwitchingTaskLambda(int kind, Object target, Object source) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                // Opens the add-card screen from prompt 1 for a new card, with no country code.
                ChangeDeliveryScreens.NavigateToAddEditCard(1, (NavHostController) target, "", true);
                return Unit.INSTANCE;
            case 1:
                app.raldedor.ShipmentViewModel viewModel = (app.raldedor.ShipmentViewModel) target;
                com.galberio.mobile.android.util.Resource resource = (com.galberio.mobile.android.util.Resource) source;
                // Starts from a state built with null, then fills its session and data state
                // fields from the resource.
                TelroTraApiState response = new TelroTraApiState(null);
                // Both fields are read from resource.getData(), which must be a non-null
                // MinolinSessionState or the cast or access throws.
                response.setMinolinSession(((app.minolin.MinolinSessionState) resource.getData()).getSessionResponse());
                response.setDataState(((app.minolin.MinolinSessionState) resource.getData()).getDataState());
                // The shipment state is set only after both fields are filled, so readers of it
                // never get a half-built response.
                viewModel.getShipmentState().setValue(new app.account.ResultState<>(response));
                app.nav.Logger2.of("MINOLIN Get Session API Success").log();
                return Unit.INSTANCE;
            default:
                com.galberio.mobile.android.core.model.InputWrapper input = (com.galberio.mobile.android.core.model.InputWrapper) target;
                user.profile.ProfileEditViewModel profileEditViewModel = (user.profile.ProfileEditViewModel) source;
                // The input field and the submitted full name are both set to an empty string
                // before collection is relaunched in the view model's scope.
                input.value = "";
                profileEditViewModel.submitFullName("");
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(profileEditViewModel), null, null, new user.profile.EventCollectorLambda(profileEditViewModel), 3);
                return Unit.INSTANCE;
        }
    }
}
