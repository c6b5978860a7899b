package accesspoint

import com.galberio.mobile.android.tracking.changedelivery.findlocation.model.LocationModel

/** The access point contact form's actions on its view model. */
class AccessPointActions(
    val onNameChange: (String) -> Unit,
    val onPhoneChange: (String) -> Unit,
    val onEmailChange: (String) -> Unit,
    val onNotesChange: (String) -> Unit,
    val onLocationSelected: (LocationModel) -> Unit,
    val onContinueClick: () -> Boolean,
    val onUpliftSelected: (Boolean) -> Unit,
    val onOptInSelected: (Boolean) -> Unit,
    val onDismissDialog: () -> Unit,
    val fetchUpliftEligibility: () -> Unit,
    val fetchOptInEligibility: () -> Unit,
    val onSubmit: (AccessPointLocationState) -> String,
)
