package app.tracking.details

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.tracking.dco.TrackingDetailsViewModel
import com.galberio.mobile.android.tracking.trackingdetails.model.Activity
import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Renderers that the profile, payment and tracking screens call under this holder's name. */
object ButtonRenderers {
    /** The text as an annotated string: HTML markup in it (bold, italics, links) becomes its styles. */
    @JvmStatic
    fun toAnnotatedString(text: String): AnnotatedString = AnnotatedString.fromHtml(text)

    /** A button's label in the theme's label style. */
    @JvmStatic
    @Composable
    fun ButtonLabel(text: String) {
        Text(text = text, style = MaterialTheme.typography.labelLarge)
    }

    /**
     * One row of the delivery options sheet: choosing it records [title] as the selected option,
     * hides the sheet and then closes it in the view model.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun renderButtonRow(
        viewModel: TrackingDetailsViewModel,
        dialogState: SheetState,
        coroutineScope: CoroutineScope,
        navController: NavHostController,
        isEnabled: Boolean,
        title: String
    ) {
        TextButton(
            onClick = {
                viewModel.selectedOptionName = title
                coroutineScope.launch { dialogState.hide() }.invokeOnCompletion { viewModel._showBottomSheet.value = false }
            },
            enabled = isEnabled,
            modifier = Modifier.fillMaxWidth()
        ) {
            ButtonLabel(title)
        }
    }

    /**
     * Opens the delivery options sheet when the control is enabled and shown, the user may manage
     * the delivery and the shipment has options to show; a selected control closes it again.
     */
    @JvmStatic
    fun openDeliveryOptions(
        viewModel: TrackingDetailsViewModel,
        navController: NavHostController,
        isEnabled: Boolean,
        isVisible: Boolean,
        context: Context,
        isSelected: Boolean
    ) {
        if (!isEnabled || !isVisible) {
            return
        }
        viewModel._showBottomSheet.value =
            !isSelected && viewModel.canManageDelivery() && viewModel.hasDisplayEligibleDeliveryOptions()
    }

    /**
     * The tracking details body: the tracking number, the shipment's current status and its
     * events, newest first as the service lists them, each as its date, time, place and description.
     */
    @JvmStatic
    @Composable
    fun trackingDetailsContent(
        viewModel: TrackingDetailsViewModel,
        trackingDetails: TrackingDetailsModel,
        navController: NavController,
        events: List<*>,
        trackingNumber: String
    ) {
        Column(Modifier.fillMaxWidth()) {
            Text(text = trackingNumber, style = MaterialTheme.typography.titleMedium)
            Text(text = trackingDetails.shipmentDetails?.currentStatusDescription.orEmpty(), style = MaterialTheme.typography.bodyLarge)
            for (event in events.filterIsInstance<Activity>()) {
                val place = listOf(event.city, event.stateProvinceCode, event.countryCode).filter { it.isNotBlank() }.joinToString(", ")
                Text(text = listOf(event.displayDate, event.displayTime, place, event.description).filter { it.isNotBlank() }.joinToString("  "))
            }
        }
    }
}
