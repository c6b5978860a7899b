package changedelivery

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.toRoute
import app.addressmapping.ContactToDeliveryAddressMapper
import app.support.LocaleConfig.LocaleResolver
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.R
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.ProfileDestination
import com.galberio.mobile.android.navigation.destination.UPSUpgradeDestination
import com.galberio.mobile.android.tracking.trackingdriverinstructions.model.ContactAddress

/*
 * The sections of the service-upgrade screen (app/delivery4/PeltaTixScreens.kt), written from its
 * calls: the dialog that sends an option the package cannot take to the carrier's site, the
 * rows' arrow and the premium benefits shown in place of the options.
 */

/**
 * A message ([title], [message]) with three buttons: [confirmLabel] runs [onConfirm],
 * [secondLabel] runs [onSecond], [dismissLabel] (and a tap outside) runs [onDismiss].
 */
@Composable
fun ChangeDeliveryOptionsDialog(
    title: String,
    message: String,
    confirmLabel: String,
    secondLabel: String,
    dismissLabel: String,
    onConfirm: () -> Unit,
    onSecond: () -> Unit,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = { Text(message) },
        confirmButton = {
            Column {
                TextButton(onClick = onConfirm) { Text(confirmLabel) }
                TextButton(onClick = onSecond) { Text(secondLabel) }
            }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(dismissLabel) } },
    )
}

/** The arrow at the end of a row that opens something. */
@Composable
fun ForwardArrowIcon() {
    Icon(painterResource(2131231406), null, Modifier.size(dimensionResource(2131165318)))
}

/**
 * What the premium membership offers, shown in place of the upgrade's options; its row opens the
 * membership's upgrade for the shipment [trackingNumber], whose information page asks the fee for
 * the enrollment's delivery address in its country's locale: the upgrade this section is drawn on
 * carries that address (a [ContactAddress]) and the enrollment's nickname.
 */
@Composable
fun PremiumBenefitsSection(
    trackingNumber: String,
    navController: NavController,
    userDataPreference: UserDataPreference,
    showUpgrade: Boolean,
    isFromOnboarding: Boolean,
) {
    Column(Modifier.fillMaxWidth()) {
        Text(stringResource(2131826625), style = MaterialTheme.typography.titleMedium)
        if (showUpgrade) {
            Row(
                Modifier.fillMaxWidth().clickable {
                    val upgrade = navController.currentBackStackEntry!!.toRoute<UPSUpgradeDestination.UpgradeToUPSGroundKnown>()
                    val contact = jacksonObjectMapper().readValue(upgrade.enrollmentAddress, ContactAddress::class.java)
                    navController.navigate(ProfileDestination.PremiumUpgradeInfoScreen(
                        fullName = userDataPreference.profileName.orEmpty(),
                        deliveryAddress = jacksonObjectMapper().writeValueAsString(ContactToDeliveryAddressMapper.toDeliveryAddress(contact)),
                        enrollmentLocale = LocaleResolver.resolveLocaleForCountry(contact.countryCode).first,
                        trackingNumber = trackingNumber, nickname = upgrade.nickname, premiumFlowType = 4))
                }.padding(vertical = dimensionResource(2131165318)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(stringResource(R.string.continue_label), Modifier.weight(1f))
                ForwardArrowIcon()
            }
        }
    }
}
