/*
 * Runs one of three UI callbacks, picked by caseIndex, with the three captured values cast to the
 * types that case needs. Case 0 starts a coroutine that builds analytics parameters and sends a
 * label-confirmation event, then navigates to the home tab. Case 1 records a claim-step event,
 * sets the upload action to adding files and launches a coroutine to show the sheet. Any other
 * index turns a save result into view-model UI state and then either reports an error or closes
 * the current trace.
 */
package address.ui

import android.content.Context
import androidx.compose.material3.SheetState
import app.claims.tracking.ClaimsSubmissionAnalyticsUtil
import app.claims3.AnalyticsEvent
import app.core.SaveObbeDorResultState
import app.core.SaveObbeDorState
import app.delivery3.DeliveryLocationViewModel
import app.hold.HoldErrorReporter
import app.nav.TraceSpan
import app.support.Analytics
import app.support.AnalyticsMapper
import app.support.PreferenceRepository
import tracking.AnalyticsTracker
import tracing.TraceContext
import analytics2.AnalyticsEvent as TrackedEvent
import app.ui.state.BaseState
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.claims.createclaim.model.UploadAction
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.util.Resource
import createclaim.ui.ShowSheetEffect
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch as b
import androidx.navigation.NavController as m
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * The captured values are untyped, and each case casts them differently, so a caseIndex paired
 * with values of other types throws ClassCastException.
 */
class RedirectAction(
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val caseIndex: Int
) : () -> Any? {

    /**
     * Only 0 and 1 have their own branches, so every other index, negative ones included, takes
     * the else branch, and each branch returns Unit.
     */
    override fun invoke() = when (caseIndex) {
        0 -> {
            val coroutineScope = captured1 as CoroutineScope
            val navController = captured2 as m
            val context = captured3 as Context
            coroutineScope.b {
                // A new DataStoreManager is built from the captured context on each invocation.
                val userDataPreference =
                    PreferenceRepository.getUserDataPreference(DataStoreManager(context))
                val eventParams = AnalyticsMapper.buildEventParams(
                    userDataPreference,
                    "ShipAPackageLabelConfirmationScreen/Done",
                    "Ship a Package:Foundational Shipping Web View - Label Created Checkout - Done",
                    "ShipAPackage",
                    null,
                    null
                )
                // The event name string here must match the one passed to buildEventParams and
                // TrackedEvent, and eventParams must be a Map or the cast throws.
                LanvoTro.sendEvent(
                    72,
                    "Ship a Package:Foundational Shipping Web View - Label Created Checkout - Done",
                    JSONObject(eventParams as Map<*, *>)
                )
                // LanvoTro always gets the event, but the tracker gets it only when Analytics
                // is enabled and getInstance is non-null.
                if (Analytics.isEnabled) {
                    val trackedEvent = TrackedEvent(
                        "Ship a Package:Foundational Shipping Web View - Label Created Checkout - Done",
                        eventParams
                    )
                    AnalyticsTracker.getInstance()?.track(trackedEvent)
                }
            }

            // This runs right after the launch returns, so navigation does not wait for the
            // analytics coroutine to finish.
            navController.navigateToHomeTab()
            Unit
        }

        1 -> {
            val coroutineScope = captured1 as CoroutineScope
            val currentAction = captured2 as MutableState<UploadAction>
            val sheetState = captured3 as SheetState
            ClaimsSubmissionAnalyticsUtil.trackClaimSubmission(AnalyticsEvent.E8_18_4_17_CLAIM_SUBMISSION_STEP1_ATTACH_DOCUMENT_CTA, null, null)
            // The action is set before the sheet coroutine is launched.
            currentAction.value = UploadAction.AddFiles()
            coroutineScope.b(block = ShowSheetEffect(sheetState, null))
            Unit
        }

        else -> {
            val deliveryLocationViewModel = captured1 as DeliveryLocationViewModel
            val result = captured2 as Resource<SaveObbeDorResultState>
            val shipUnitUIE = captured3 as Ref.ObjectRef<*>
            val obbeDorState = SaveObbeDorState(null)
            // If result.data is null this throws before obbeDorUiState is updated.
            obbeDorState.updateDataState(result.data!!.dataState)
            obbeDorState.message = result.message
            deliveryLocationViewModel.obbeDorUiState.value = BaseState(obbeDorState)
            // A failed save with a message reports the error; everything else is treated as success
            if (result.data!!.saveObbeDorResponse?.response?.message != "SUCCESS" &&
                !result.data!!.saveObbeDorResponse?.response?.message.isNullOrEmpty()
            ) {
                // Reached for a message such as "FAILED", and a null errorCode or message is sent
                // as an empty string.
                HoldErrorReporter.report(
                    shipUnitUIE.element as TraceSpan,
                    result.errorCode ?: "",
                    result.message ?: ""
                )
            } else {
                // The Ref must hold a TraceSpan, and a null or other value makes this cast throw.
                val traceTarget = shipUnitUIE.element as TraceSpan
                val activeTrace = TraceContext.current()
                activeTrace?.log("Save Redirect API Success")
                // current() is read again at each step instead of reusing activeTrace, so complete
                // runs only if a trace is still current after stop.
                TraceContext.current()?.stop()
                if (TraceContext.current() != null) {
                    TraceContext.complete(traceTarget)
                }
            }
            Unit
        }
    }
}
