/*
 * Copies the loaded claim details from the view model's current state into the UI model, putting a
 * display default in place of every missing field. It reads the state flow's value once and
 * unwraps the StateHolder and its ClaimDetailsState. When there is no detail data it returns early
 * and leaves detailsState unchanged. Dates, currencies, addresses and amounts are formatted
 * through ClaimsFormatter and UrlBuilder, each merchandise line becomes a single string, and
 * allowed-action flags default to false.
 */
package claims.details.ui

import actions3.ClaimsViewModel
import selrirel.async.StateHolder
import androidx.compose.runtime.MutableState
import app.claims4.ClaimDetailState as ClaimDetailsState
import com.galberio.mobile.android.claims.details.model.ClaimActionsAllowedInfo
import com.galberio.mobile.android.claims.details.model.ClaimDetails
import com.galberio.mobile.android.claims.details.model.ShipmentInfo
import com.galberio.mobile.android.claims.details.model.toClaimDocument
import com.galberio.mobile.android.claims.details.ui.ClaimsFormatter
import java.text.SimpleDateFormat
import java.util.Locale
import app.support.UrlBuilder

fun ClaimDetailsLoader(viewModel: ClaimsViewModel, detailsState: MutableState<ClaimDetails>) {
    // Both casts throw ClassCastException if the flow holds anything other than a StateHolder
    // wrapping a ClaimDetailsState.
    val v = viewModel.claimsStateFlow.value as StateHolder<*>
    val detailData = (v.value as ClaimDetailsState).detailData ?: return
    val claimInfo = detailData.claimInfo
    val claimRequesterType = detailData.claimRequesterType
    val cancellationReason = detailData.cancellationReason
    val shipmentDetails = detailData.shipmentDetails
    val claimActionsAllowed = detailData.claimActionsAllowed
    // Ship date arrives as yyyy-MM-dd and is shown as MM/dd/yyyy; anything unparsable shows "-".
    val shipTimestamp = shipmentDetails?.shipTimestamp
    val shipDate = if (!shipTimestamp.isNullOrEmpty()) {
        try {
            val apiFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val displayFormat = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
            apiFormat.parse(shipTimestamp)?.let { displayFormat.format(it) } ?: "-"
        } catch (e: Exception) {
            "-"
        }
    } else {
        "-"
    }
    // Missing strings become "-", except the cancellation reason, which becomes an empty string,
    // and the requester label is fixed text rather than a field from the data. Weight joins value
    // and unit and then trims the result: "5" with "LBS" gives "5 LBS", while both missing gives
    // "-" because the trailing space is trimmed.
    detailsState.value = ClaimDetails(claimInfo?.claimStatus ?: "-", claimInfo?.claimSubStatus ?: "-", claimInfo?.customerNextStep ?: "-", claimInfo?.upsNextStep ?: "-", claimInfo?.isDetailedView ?: false, claimInfo?.claimId ?: "-", claimInfo?.claimNumber ?: "-", ClaimsFormatter.formatTimestamp(claimInfo?.claimCreationTimestamp), "Reported by Shipper", claimInfo?.claimStatus ?: "-", claimInfo?.claimType ?: "-", claimRequesterType ?: "-", cancellationReason ?: "", detailData.referenceInformation?.referenceNumber ?: "-",
        detailData.documentMetadata.map { it.toClaimDocument() },
        detailData.merchandiseDescriptionList.map { description ->
            val parts = ArrayList<String>()
            // Each merchandise line keeps only its non-empty parts. For example, description
            // "Box", value "40" and count "3" give "Box · <symbol>40 · Qty 3", and a line with
            // none of them gives "-".
            description.description?.takeIf { it.isNotEmpty() }?.let { parts.add(it) }
            description.monetaryValue?.takeIf { it.isNotEmpty() }?.let { parts.add(ClaimsFormatter.currencySymbol(description.monetaryCurrency) + it) }
            description.noOfItems?.takeIf { it.isNotEmpty() }?.let { parts.add("Qty $it") }
            if (parts.isNotEmpty()) parts.joinToString(" \u00b7 ") else "-"
        },
        UrlBuilder.formatAmount(ClaimsFormatter.currencySymbol(claimInfo?.claimAmountCurrency), claimInfo?.claimAmount ?: "-"), UrlBuilder.formatAmount(ClaimsFormatter.currencySymbol(claimInfo?.claimAmountCurrency), claimInfo?.claimAmount ?: "-"),
        ShipmentInfo(shipmentDetails?.trackingNumber ?: "-", shipDate, ClaimsFormatter.formatTimestamp(shipmentDetails?.deliveryTimestamp), "${shipmentDetails?.weight ?: "-"} ${shipmentDetails?.weightUnit ?: ""}".trim(), shipmentDetails?.accountNumber ?: "-", ClaimsFormatter.formatAddress(detailData.shipFromAddress), ClaimsFormatter.formatAddress(detailData.shipToAddress), ClaimsFormatter.formatAddress(detailData.returnContact)),
        ClaimActionsAllowedInfo(claimActionsAllowed?.isUpdateAllowed ?: false, claimActionsAllowed?.isUploadAllowed ?: false, claimActionsAllowed?.isDisputeReopenAllowed ?: false, claimActionsAllowed?.isCancelAllowed ?: false))
}
