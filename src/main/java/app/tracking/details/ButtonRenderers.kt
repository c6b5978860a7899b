package app.tracking.details

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.dimensionResource
import app.tracking3.PhotoInfo
import com.galberio.mobile.android.R
import app.tracking3.TrackingDetailState
import app.ui.AppScaffold
import app.ui.LoadingDialog
import com.galberio.mobile.android.tracking.trackingdetails.model.EventStateHolder
import components.TopBar
import java.util.UUID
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
import com.galberio.mobile.android.navigation.destination.TrackDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.support.ExternalLinkOpener
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.tracking.trackingdetails.model.Notifications
import com.galberio.mobile.android.tracking.trackingdetails.model.ShipmentDeliveryInstructions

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

    /**
     * The shipment's release without a signature: that it is authorised, or, while its owner may
     * still authorise it, the control that opens the release authorisation.
     */
    @JvmStatic
    @Composable
    fun ReleaseRow(details: TrackingDetailsModel, navController: NavController, trackingNumber: String) {
        val instructions = details.shipmentDeliveryInstructions ?: return
        if (instructions.driverReleaseExists) {
            Text(text = stringResource(R.string.shipment_release_authorized), style = MaterialTheme.typography.bodyLarge)
        } else if (instructions.driverReleaseEligible) {
            TextButton(onClick = { navController.navigate(TrackDestination.AuthorizeSignature(trackingNumber)) }, modifier = Modifier.fillMaxWidth()) {
                ButtonLabel(stringResource(R.string.driver_release))
            }
        }
    }

    /**
     * The shipment's driver instructions: the note saved for the driver, and, while its owner may
     * still change them, the control that opens the driver instructions screen. As the more
     * options' entry does, the instructions go to that screen on this entry's saved state under
     * "deliveryInfo".
     */
    @JvmStatic
    @Composable
    fun InstructionsRow(details: TrackingDetailsModel, navController: NavController, trackingNumber: String) {
        val instructions = details.shipmentDeliveryInstructions ?: return
        val note = instructions.customerInstruction.orEmpty()
        if (note.isNotEmpty()) {
            Text(text = note, style = MaterialTheme.typography.bodyLarge)
        }
        if (instructions.leaveAtEligible) {
            TextButton(onClick = { openInstructions(details, instructions, navController, trackingNumber) }, modifier = Modifier.fillMaxWidth()) {
                ButtonLabel(stringResource(R.string.driver_instructions))
            }
        }
    }

    /** Opens the driver instructions screen of the shipment, with its [instructions] handed on under "deliveryInfo". */
    @JvmStatic
    fun openInstructions(details: TrackingDetailsModel, instructions: ShipmentDeliveryInstructions, navController: NavController, trackingNumber: String) {
        navController.currentBackStackEntry?.savedStateHandle?.set("deliveryInfo", instructions)
        val address = details.shipmentDetails?.shipToAddress
        navController.navigate(TrackDestination.TrackingSysaTorScreen(
            trackingNumber = trackingNumber,
            address = Uri.encode(address?.addressLine1, Charsets.UTF_8.name()),
            selectedLocation = instructions.leaveAtDescription,
            isSecurityCodeExists = instructions.securityCodeExists,
            isSecurityCodeEligible = instructions.securityCodeEligible,
            shipToCountryCode = address?.countryCode.orEmpty()
        ))
    }

    /**
     * The shipment's notifications ([actions], as the details answer them): each message, and for
     * one with a call to action, the control that logs it with [eventLogger] and runs it by its
     * type with [actionHandlers].
     */
    @JvmStatic
    @Composable
    fun renderTrackingActions(
        actions: List<*>,
        actionHandlers: (Int) -> Unit,
        eventLogger: (Int) -> Unit,
        viewModel: TrackingDetailsViewModel
    ) {
        for (notification in actions.filterIsInstance<Notifications>()) {
            if (notification.hasCTA) {
                TextButton(onClick = {
                    eventLogger(notification.type)
                    actionHandlers(notification.type)
                }, modifier = Modifier.fillMaxWidth()) {
                    Text(text = toAnnotatedString(notification.message), style = MaterialTheme.typography.bodyLarge)
                }
            } else {
                Text(text = toAnnotatedString(notification.message), style = MaterialTheme.typography.bodyLarge)
            }
        }
    }

    /**
     * The postal service's leg of a shipment handed over to it ([evvaRenNumber], the number the
     * details carry for it): its own details screen, with the shipment's [activities], when the
     * tracking configuration enables it ([isNative]), else the postal service's tracking page.
     */
    @JvmStatic
    fun showEvvaRen(navController: NavController, evvaRenNumber: String, isNative: Boolean, context: Context, activities: List<Activity>) {
        if (isNative) {
            navController.navigate(TrackDestination.EvvaRenDetails(trackingNumber = evvaRenNumber,
                upsTrackingEvents = jacksonObjectMapper().writeValueAsString(activities)))
        } else {
            ExternalLinkOpener.openInCustomTab(context, "https://tools.usps.com/go/TrackConfirmAction_input?origTrackNum=" + evvaRenNumber)
        }
    }

    /** The delivery photo the driver took, once the photo service sent it. */
    @JvmStatic
    @Composable
    fun DeliveryPhoto(photo: PhotoInfo) {
        val bytes = remember(photo.photoImage) { runCatching { Base64.decode(photo.photoImage, Base64.DEFAULT) }.getOrNull() }
        val bitmap = remember(bytes) { bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }?.asImageBitmap() } ?: return
        Image(
            bitmap = bitmap,
            contentDescription = stringResource(R.string.proof_subtitle_expand),
            modifier = Modifier.fillMaxWidth().height(dimensionResource(R.dimen.fortumo_field_height))
        )
    }

    /**
     * The tracking details screen of [trackingNumber]: it loads the shipment once it is shown (and
     * again when it comes back to it, after a nickname was saved or the release authorised), then shows
     * the nickname row, the release row, the shipment's status and its events, and the delivery photo
     * when the driver took one. A failed load is
     * handled as handleTrackingResult does: an unknown number takes the user back to the previous
     * screen, which shows that the number was not found.
     */
    @JvmStatic
    @Composable
    fun render(
        navController: NavController,
        snackbar: (String, SnackbarDuration, String) -> Unit,
        trackingNumber: String,
        nickname: String,
        trackingDetailsViewModel: TrackingDetailsViewModel,
        navigatedFromTrackSearch: Boolean,
        isFromStoreOrPayMe: Boolean,
        deliveryStateHolder: EventStateHolder,
        isFromPickUp: Boolean
    ) {
        val context = LocalContext.current
        val viewModel = trackingDetailsViewModel
        LaunchedEffect(trackingNumber) {
            viewModel.loadTrackingDetails(trackingNumber, UUID.randomUUID().toString(), false, false)
        }
        val uiState = viewModel.uiState.value
        if (uiState.isError) {
            LaunchedEffect(uiState.errorCode) {
                val failed = TrackingDetailState(error = true, errorCode = uiState.errorCode)
                handleTrackingResult(failed, context, failed, viewModel, navController as NavHostController,
                    navigatedFromTrackSearch, trackingNumber, snackbar)
            }
        }
        val details = uiState.trackingDetails
        val shipment = details?.shipmentDetails
        // The nickname the service keeps for the shipment, else the one the route brought.
        val shownNickname = viewModel.pendingDate.ifEmpty { nickname }
        AppScaffold(
            topBar = {
                TopBar(
                    title = shownNickname.ifEmpty { trackingNumber },
                    navigationIcon = painterResource(2131231332),
                    onNavigationClick = { navController.popBackStack() }
                )
            }
        ) { innerPadding ->
            if (viewModel.showLoader.value) {
                LoadingDialog(onDismissRequest = {})
            }
            if (details != null && shipment != null) {
                Column(
                    Modifier
                        .padding(innerPadding)
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                ) {
                    // The nickname row, the addresses, service, weight and the postal service's number; drawn
                    // anew when the nickname changes (its row reads it from the view model, not from an argument).
                    key(shownNickname) { TrackingDetailsScreen(details, viewModel, navController as NavHostController, snackbar) }
                    ReleaseRow(details, navController, trackingNumber)
                    InstructionsRow(details, navController, trackingNumber)
                    // The notifications, each with its action (the address correction's among them).
                    // Their analytics (NotificationTrackingAction) stay out with the event names they read.
                    renderTrackingActions(TrackingDetailsViewModel.filterNotifications(details.notifications.orEmpty()),
                        TrackingActionHandler(viewModel, navController as NavHostController, context), {}, viewModel)
                    if (viewModel.hasDisplayEligibleDeliveryOptions()) {
                        // The change delivery action (TrackingActionHandler's action 9).
                        TextButton(onClick = { navigateToWelviNix(viewModel, navController as NavHostController, trackingNumber, details) },
                            modifier = Modifier.fillMaxWidth()) {
                            ButtonLabel(stringResource(R.string.change_delivery))
                        }
                    }
                    trackingDetailsContent(viewModel, details, navController, details.activity.orEmpty(), trackingNumber)
                    if (viewModel.isDeliveryPhotoAvailable()) {
                        LaunchedEffect(shipment.trackingNumber) { deliveryStateHolder.elviRexEvent.deliveryPhotoApi(shipment) }
                        DeliveryPhoto(deliveryStateHolder.elviRexUserState.photo.value)
                    }
                }
            }
        }
    }
}

