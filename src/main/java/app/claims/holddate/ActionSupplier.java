/*
 * Bundles four zero-argument actions, chosen by variant, that work on a primary and a secondary
 * object cast per case. Variant 0 clears a Boolean flag, logs an analytics event and navigates up.
 * Variant 1 applies a successful startup cookie response to a view model. Variant 2 navigates to
 * the ship route and resets a loading state. The default maps an update-delivery-options response
 * into an Error or Success resource. The second constructor fixes the variant to 2.
 */
package app.claims.holddate;

import androidx.compose.runtime.MutableState;

import androidx.navigation.NavHostController;

import androidx.lifecycle.ViewModelKt;

import app.account.ResultState;
import app.account.flows.LorleLioViewModel;
import app.account.flows.LoadPreferencesCoroutine;
import app.actions2.NavigationHelpersKt;
import app.deliveryoptions.DeliveryOptionsUpdateState;
import app.nav.Logger2;
import app.screen.compose.DataState;
import app.screen.compose.DataStateHolder;
import app.session4.SessionHelpersKt;

import com.galberio.mobile.android.navigation.destination.ShipDestination;
import com.galberio.mobile.android.preferences.alternatedeliverylocation.charges.data.model.UpdateDeliveryOptionsResponse;
import com.galberio.mobile.android.preferences.alternatedeliverylocation.charges.data.model.UpdateResponse;
import com.galberio.mobile.android.startup.datamodel.PostLoginCookieResponse;
import com.galberio.mobile.android.startup.datamodel.StartupModel;
import com.galberio.mobile.android.util.Resource;

import cookies.SessionCookieStore;
import coroutines.CoroutineLauncher;
import ims.StartupModelHolder;
import app.state3.ImsCookieData;
import tracing.TraceContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionSupplier implements Function0 {

    // Selects which action body invoke() runs
    public final int variant;

    public final Object primary;

    public final Object secondary;

    /**
     * The primary and secondary objects must match the casts of the chosen case, since they are
     * not checked until invoke() runs.
     */
    public ActionSupplier(int i, Object obj, Object obj2) {
        this.variant = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                MutableState mutableState = (MutableState) this.primary;
                NavHostController navController = (NavHostController) this.secondary;
                // Clearing the flag first means it is reset even if the analytics calls or the
                // navigation after it throw.
                mutableState.setValue(Boolean.FALSE);
                TraceContext analyticsLoggerHolder = TraceContext.analyticsLoggerHolder.get();
                // Both analytics calls are skipped when no logger is held; otherwise the event is
                // tracked and then flushed.
                if (analyticsLoggerHolder != null) {
                    analyticsLoggerHolder.trackEvent("Cancel Delivery Hold Clicked");
                }
                if (analyticsLoggerHolder != null) {
                    analyticsLoggerHolder.flush();
                }
                navController.navigateUp();
                return Unit.INSTANCE;
            }
            case 1: {
                Resource resource = (Resource) this.primary;
                LorleLioViewModel lorleLioViewModel = (LorleLioViewModel) this.secondary;
                // The resource data is cast to ImsCookieData and read without a null check, so
                // this case expects a resource that carries data.
                StartupModel startupModel = ((ImsCookieData) resource.getData()).startupModel;
                PostLoginCookieResponse postLoginCookieResponse;
                String str;
                // Falls back to an empty cookie value when the startup model, its post-login
                // response or the cookie value is null; for example, a missing post-login response
                // still leads to buildSessionCookie("").
                if (startupModel == null || (postLoginCookieResponse = startupModel.getPostLoginCookieResponse()) == null || (str = postLoginCookieResponse.getImsCookieValue()) == null) {
                    str = "";
                }
                String sessionCookie = SessionHelpersKt.buildSessionCookie(str);
                // The cookie is stored on the companion before the preference-loading coroutine is
                // launched in the view model's scope.
                SessionCookieStore.Companion.setCookie(sessionCookie);
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(lorleLioViewModel), null, null, new LoadPreferencesCoroutine(lorleLioViewModel, null), 3);
                // The new holder copies both the startup model and the data state from the same
                // response before it becomes the view model's side-effect value.
                StartupModelHolder startupModelHolder = new StartupModelHolder(0);
                startupModelHolder.startupModel = ((ImsCookieData) resource.getData()).startupModel;
                startupModelHolder.updateDataState(((ImsCookieData) resource.getData()).getDataState());
                MutableState sideEffectState = lorleLioViewModel.sideEffectState;
                ResultState resultState = (ResultState) lorleLioViewModel.sideEffectStateFlow.getValue();
                // The current flow value is not reused, but getClass() throws NullPointerException
                // if the flow holds null, so a non-null value is required here.
                resultState.getClass();
                sideEffectState.setValue(new ResultState<>(startupModelHolder));
                // The success log is sent only after the side-effect state has been replaced.
                Logger2.log("Startup ImsCookie API Success").send();
                return Unit.INSTANCE;
            }
            case 2: {
                NavHostController navController = (NavHostController) this.secondary;
                // Navigation is skipped when no controller was supplied, but the loading state is
                // still reset afterwards.
                if (navController != null) {
                    navController.navigate(ShipDestination.ShipRoute.INSTANCE);
                }
                NavigationHelpersKt.resetLoadingState(this.primary);
                return Unit.INSTANCE;
            }
            default: {
                Resource resource = (Resource) this.primary;
                Resource responseResource = (Resource) this.secondary;
                // The update state wraps the response data, which may be null; its data state is
                // set below to ERROR or SUCCESS.
                DataStateHolder updateState = new DeliveryOptionsUpdateState((UpdateDeliveryOptionsResponse) resource.getData());
                UpdateDeliveryOptionsResponse data = (UpdateDeliveryOptionsResponse) resource.getData();
                UpdateResponse updateResponse = data != null ? data.getUpdateResponse() : null;
                // An error is returned only when the update response exists and carries a
                // non-empty error list; a null response, a null error list or an empty one all
                // lead to success.
                if (updateResponse != null && updateResponse.getErrors() != null && !updateResponse.getErrors().isEmpty()) {
                    updateState.setDataState(DataState.ERROR);
                    // Within this branch the list is non-empty, so the first error's code and
                    // message are taken; for example, errors [{code "E1", message "Bad"}] produce
                    // Error(responseCode, state, "Bad", "E1").
                    String valueOf = !updateResponse.getErrors().isEmpty() ? updateResponse.getErrors().get(0).getCode() : String.valueOf(updateResponse.getCode());
                    String message = !updateResponse.getErrors().isEmpty() ? updateResponse.getErrors().get(0).getMessage() : updateResponse.getMessage().toString();
                    // The secondary resource supplies the response code for both outcomes, while
                    // the primary resource supplies the payload.
                    return new Resource.Error(responseResource.getResponseCode(), updateState, message, valueOf);
                }
                updateState.setDataState(DataState.SUCCESS);
                return new Resource.Success(responseResource.getResponseCode(), updateState, null);
            }
        }
    }

    /**
     * Fixes the variant to 2, storing the controller as secondary and the other object as primary,
     * which is what case 2 reads.
     */
    public ActionSupplier(NavHostController navController, Object obj) {
        this.variant = 2;
        this.secondary = navController;
        this.primary = obj;
    }
}
