/*
 * Handles the done action on the add-documents confirmation screen according to the current upload
 * phase. Uploading does nothing. Success and Failed each log their own analytics event, write true
 * to claim_documents_uploaded on a saved-state handle, reset the view model and pop the back stack
 * up to and including the ObnoVioGraph destination. The phase is read from uiStateHolder on each
 * invoke, so one instance follows state changes without being rebuilt.
 */
package obnovio.ui;

import androidx.compose.runtime.MutableState;

import androidx.navigation.NavHostController;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import androidx.navigation.serialization.RouteSerializerKt;

import analytics.AnalyticsEvent;
import tracking.AnalyticsTracker;

import androidx.lifecycle.SavedStateHandle;

import com.galberio.mobile.android.claims.adddocuments.model.ObnoVioConfirmationUiState;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.navigation.destination.Destination;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import upload.claims.ObnoVioViewModel;

public final class ConfirmationPhaseAction implements Function0 {
    public final NavHostController navController;
    /**
     * Optional entry that receives the result flag. When null, the handle is found through
     * navController instead.
     */
    public final NavBackStackEntry savedStateOwner;
    public final MutableState uiStateHolder;
    public final ObnoVioViewModel viewModel;
    public final UserDataPreference userData;

    public ConfirmationPhaseAction(UserDataPreference userData, NavBackStackEntry savedStateOwner, NavHostController navController, ObnoVioViewModel viewModel, MutableState uiStateHolder) {
        this.userData = userData;
        this.savedStateOwner = savedStateOwner;
        this.navController = navController;
        this.viewModel = viewModel;
        this.uiStateHolder = uiStateHolder;
    }

    @Override
    public final Object invoke() {
        // A null phase makes this switch throw NullPointerException.
        switch (((ObnoVioConfirmationUiState) this.uiStateHolder.getValue()).getPhase()) {
            case Uploading:
                // Nothing happens while the upload runs, so repeated taps during Uploading have no
                // effect.
                return Unit.INSTANCE;
            case Success:
                AnalyticsTracker.trackEvent(AnalyticsEvent.E8_18_2_10_15_CONFIRMATION_SUCCESS_DONE_CTA, this.userData);
                // Tell the previous screen that documents were uploaded, then leave the add-documents graph.
                if (this.savedStateOwner != null) {
                    NavBackStackEntry navBackStackEntry = this.savedStateOwner;
                    navBackStackEntry.getSavedStateHandle().set("claim_documents_uploaded", Boolean.TRUE);
                } else {
                    NavHostController navController2 = this.navController;
                    NavBackStackEntry previousEntry = navController2.getPreviousBackStackEntry();
                    if (previousEntry != null) {
                        SavedStateHandle savedStateHandle = previousEntry.getSavedStateHandle();
                        if (savedStateHandle != null) {
                            savedStateHandle.set("claim_documents_uploaded", Boolean.TRUE);
                        }
                    }
                }
                // Runs after the flag is written and before the graph is popped.
                this.viewModel.reset();
                NavHostController graphController = this.navController;
                // The route id is the hash that navigation derives from the ObnoVioGraph
                // serializer, so it matches the id of that route class in the graph.
                int popUpToId = RouteSerializerKt.generateHashCode(Destination.ObnoVioGraph.Companion.serializer());
                // Checking first turns a missing graph into an IllegalArgumentException naming the
                // route and the graph. Otherwise popBackStack would just return false.
                if (graphController.findDestinationComprehensive(graphController.getGraph(), popUpToId, true, null) == null) {
                    String message = "Destination with route " + Reflection.getOrCreateKotlinClass(Destination.ObnoVioGraph.class).getSimpleName() + " cannot be found in navigation graph " + graphController.getGraph();
                    throw new IllegalArgumentException(message.toString());
                }
                // inclusive true removes the ObnoVioGraph entry itself. saveState false discards
                // its state, so it is not restored later.
                graphController.popBackStack(popUpToId, true, false);
                return Unit.INSTANCE;
            case Failed:
                // The failed path also writes true to claim_documents_uploaded, so the caller gets
                // the same flag as on success.
                AnalyticsTracker.trackEvent(AnalyticsEvent.E8_18_2_10_18_CONFIRMATION_FAILED_DONE_CTA, this.userData);
                if (this.savedStateOwner != null) {
                    NavBackStackEntry navBackStackEntry2 = this.savedStateOwner;
                    navBackStackEntry2.getSavedStateHandle().set("claim_documents_uploaded", Boolean.TRUE);
                } else {
                    NavHostController navController3 = this.navController;
                    // Here the fallback writes to the current back stack entry, not the previous
                    // one as in the Success branch.
                    NavBackStackEntry previousEntry2 = navController3.getCurrentBackStackEntry();
                    if (previousEntry2 != null) {
                        SavedStateHandle savedStateHandle2 = previousEntry2.getSavedStateHandle();
                        if (savedStateHandle2 != null) {
                            savedStateHandle2.set("claim_documents_uploaded", Boolean.TRUE);
                        }
                    }
                }
                this.viewModel.reset();
                NavHostController graphController2 = this.navController;
                int popUpToId2 = RouteSerializerKt.generateHashCode(Destination.ObnoVioGraph.Companion.serializer());
                if (graphController2.findDestinationComprehensive(graphController2.getGraph(), popUpToId2, true, null) == null) {
                    String message2 = "Destination with route " + Reflection.getOrCreateKotlinClass(Destination.ObnoVioGraph.class).getSimpleName() + " cannot be found in navigation graph " + graphController2.getGraph();
                    throw new IllegalArgumentException(message2.toString());
                }
                graphController2.popBackStack(popUpToId2, true, false);
                return Unit.INSTANCE;
            default:
                // Reached for any phase value the cases above do not list.
                throw new NoWhenBranchMatchedException();
        }
    }
}
