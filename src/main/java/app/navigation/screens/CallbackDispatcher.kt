/*
 * Packs three unrelated UI callbacks into one function object, chosen by the integer kind: opening
 * a document viewer, setting accessibility semantics, or selecting a claim requester role. The two
 * constructor values and the single argument are cast to the types each branch expects, so callers
 * must pair them to match kind.
 */
package app.navigation.screens

import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.navigation.NavHostController
import app.support.ResourceUtils
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.IntroState
import com.galberio.mobile.android.claims.createclaim.model.RequesterRole
import com.galberio.mobile.android.navigation.destination.Destination
import com.galberio.mobile.android.tracking.home.model.WhatsNewBannerFeatures

class CallbackDispatcher(
    private val kind: Int,
    private val first: Any,
    private val second: Any
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Any kind other than 0 or 1 falls to the requester-role branch; a mismatched pairing
        // throws ClassCastException at the first cast.
        when (kind) {
            0 -> {
                val navController = first as NavHostController
                val s = second as Destination.ViewDocumentsScreen
                // The argument is the tapped document's position, passed through as selectedIndex.
                val index = p1 as Int
                val args = s.viewDocumentsArgs
                navController.navigate(
                    Destination.DocumentViewerScreen(
                        viewDocumentsArgs = args,
                        selectedIndex = index,
                        claimNumber = args.claimNumber
                    )
                )
            }

            1 -> {
                val context = first as Context
                val heroFeature = (second as State<WhatsNewBannerFeatures>).value
                val sem = p1 as SemanticsPropertyReceiver
                sem.contentDescription =
                    ResourceUtils.getStringResource(context, heroFeature.descriptionContentDesc)
                // Exposes test tags as resource ids for UI automation.
                sem.testTagsAsResourceId = true
            }

            else -> {
                val intro = first as IntroState
                val onEvent = second as (CreateClaimEvent) -> Unit
                val role = p1 as RequesterRole
                when {
                    // Phones are cleared only when switching from one set role to a different one:
                    // a first pick (null role) or re-picking the same role sends just the
                    // selection event.
                    intro.requesterRole != null && intro.requesterRole != role -> {
                        onEvent(CreateClaimEvent.ShipperPhoneChanged(""))
                        onEvent(CreateClaimEvent.ReceiverPhoneChanged(""))
                    }
                }
                onEvent(CreateClaimEvent.RequesterRoleSelected(role))
            }
        }

    }
}
