/*
 * Packs six zero-argument callbacks into one Function0, choosing the body by the variant integer
 * fixed at construction and casting the two Object slots to the types that body needs. The bodies
 * run a callback and then clear a Boolean state, publish a label-download or service-hours result
 * into a view model's MutableState, pass a Context to a function, log a back-arrow event and
 * navigate up, or open a link. Any variant other than 0 to 4 takes the link branch, so the slot
 * contents must match the chosen variant or invoke throws ClassCastException.
 */
package app.sylerix;

import android.content.Context;

import app.screen.compose.DataStateHolder;
import app.melronix.viewmodel.StoreLocatorViewModel;
import app.garbetor.SharedSessionState;
import app.claims3.AnalyticsEvent;
import app.claims3.ClaimsEventTracker;
import app.claims4.SearchViewModel;
import app.fws.ship.LabelDownloadViewModel;
import selrirel.async.StateHolder;
import app.labelpage.ShipmentUiState;
import app.shipservice.EatnServiceData;
import app.support.ExternalLinkOpener;

import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.MutableState;
import app.state3.ResourceData2;

public final class ActionLambda implements Function0 {
    // Selects which lambda body runs.
    public final int variant;
    /**
     * Holds a Function0, LabelDownloadViewModel, Function1, Resource, NavController or link
     * String, depending on variant.
     */
    public final Object firstArg;
    /**
     * Holds a MutableState, Resource, Context, StoreLocatorViewModel, SearchViewModel or Context,
     * depending on variant.
     */
    public final Object secondArg;

    public ActionLambda(int variant, Object firstArg, Object secondArg) {
        this.variant = variant;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            // The callback runs before the state is set to false, so a callback that throws leaves
            // the Boolean state unchanged.
            case 0:
                Function0 function0 = (Function0) this.firstArg;
                MutableState mutableState = (MutableState) this.secondArg;
                function0.invoke();
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                LabelDownloadViewModel labelDownloadViewModel = (LabelDownloadViewModel) this.firstArg;
                Resource resource = (Resource) this.secondArg;
                // Copies the message, data state and error code into a fresh ShipmentUiState; the
                // resource data is read twice and must be a non-null EatnServiceData or a
                // NullPointerException is thrown.
                DataStateHolder stateHolder = new ShipmentUiState(0);
                stateHolder.message = ((EatnServiceData) resource.getData()).getMessage();
                stateHolder.setDataState(((EatnServiceData) resource.getData()).getDataState());
                stateHolder.errorCode = resource.getErrorCode();
                // Reading the current view value and calling getClass on it throws
                // NullPointerException if that value is null, so the new StateHolder is only
                // published when a current value exists.
                MutableState optionsState = labelDownloadViewModel.getOptionsState();
                ((StateHolder) labelDownloadViewModel.getOptionsStateView().getValue()).getClass();
                optionsState.setValue(new StateHolder<>(stateHolder));
                return Unit.INSTANCE;
            // The Context is handed to the stored Function1 and the function's result is dropped.
            case 2:
                ((Function1) this.firstArg).invoke((Context) this.secondArg);
                return Unit.INSTANCE;
            case 3:
                Resource resource2 = (Resource) this.firstArg;
                StoreLocatorViewModel storeLocatorViewModel = (StoreLocatorViewModel) this.secondArg;
                // Only the data state is copied into the session state, so its message and error
                // code stay as the constructor left them.
                DataStateHolder sessionState = new SharedSessionState(null);
                sessionState.setDataState(((ResourceData2) resource2.getData()).getDataState());
                // As in variant 1, getClass on the current flow value throws if it is null, which
                // stops the new service-hours state from being set.
                MutableState serviceHoursState = storeLocatorViewModel.getServiceHoursState();
                ((StateHolder) storeLocatorViewModel.getServiceHoursFlow().getValue()).getClass();
                serviceHoursState.setValue(new StateHolder<>(sessionState));
                return Unit.INSTANCE;
            // The event is logged with the current user data before navigateUp, so it is recorded
            // even when navigateUp finds nothing to pop and returns false.
            case 4:
                NavController navController2 = (NavController) this.firstArg;
                SearchViewModel searchViewModel = (SearchViewModel) this.secondArg;
                ClaimsEventTracker.track(AnalyticsEvent.E8_14_1_6_CLAIMS_TAB_BACK_ARROW_CLICK, searchViewModel.getUserDataState().getValue());
                navController2.navigateUp();
                return Unit.INSTANCE;
            // Every variant outside 0 to 4 ends here and opens the string in the given Context.
            default:
                String str = (String) this.firstArg;
                ExternalLinkOpener.open((Context) this.secondArg, str);
                return Unit.INSTANCE;
        }
    }

}
