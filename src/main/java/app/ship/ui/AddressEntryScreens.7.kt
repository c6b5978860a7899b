package app.ship.ui

import android.content.Intent
import android.provider.ContactsContract
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewModelScope
import app.addressbook.viewmodel.ShipPackageViewModel
import app.support.AddressType2
import app.support.AnalyticsMapper
import app.support.Analytics
import app.support.LocaleConfig
import app.ui.theme2.Paddings
import tracking.AnalyticsTracker
import analytics2.AnalyticsEvent
import androidx.navigation.NavHostController as NavController2
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.R
import com.galberio.mobile.android.navigation.destination.ShipDestination
import com.galberio.mobile.android.payment.reviewandpay.model.ShipmentPackageDetails
import com.galberio.mobile.android.ship.minolin.model.SessionItems
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import permissiongate.rememberPermissionGate
import app.ship.ui.PickContactAddressAction
import text.StringJoiner as StringConcat
import theme.DarkThemeChecker

@Composable
fun ShipWebViewEntry(viewModel: ShipPackageViewModel, sl: NavController2) {
    // Keyed on Unit, so the click events fire once per entry into composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        val eventParams = AnalyticsMapper.buildButtonClickParams(
            viewModel.userDataPreferenceAlias.value,
            "ShipAPackage/AnyToAnyShipping/Click",
            "Ship a Package: Foundational Shipping Web View Entry",
            "ShipAPackage"
        )
        // Sent on every first composition, independent of the Analytics.enabled flag checked
        // below.
        LanvoTro.sendEvent(72, "Ship a Package: Foundational Shipping Web View Entry", JSONObject(eventParams))
        // Only the tracker event is gated on the flag; a null tracker instance silently drops the
        // event.
        if (Analytics.enabled) {
            val event = AnalyticsEvent("Ship a Package: Foundational Shipping Web View Entry", eventParams)
            AnalyticsTracker.getInstance()?.track(event)
        }
    }
    // Runs on every recomposition, not inside the effect, so the navigation call repeats whenever
    // this composable recomposes.
    sl.navigate(ShipDestination.AnyToAnyShipping(false, viewModel.isSignedIn.value))
}

@Composable
fun LaunchLocaleEffect(viewModel: ShipPackageViewModel) {
    // Falls back to the device locale while the app locale is not yet initialized
    val locale = remember {
        // Reading the app locale before it has been set throws instead of returning null, hence
        // the catch.
        try {
            LocaleConfig.getAppLocale()
        } catch (e: UninitializedPropertyAccessException) {
            Locale.getDefault()
        }
    }
    // Keyed on the resolved locale, which is remembered once, so persistence runs once per
    // composition entry.
    LaunchedEffect(locale) {
        locale?.let {
            // Launched in the view model scope so the write outlives this composable leaving the
            // screen.
            viewModel.viewModelScope.launch {
                viewModel.persistLocale(it)
            }
        }
    }
}

@Composable
internal fun ContactsPickerButton(
    visibility: Boolean,
    viewModel: ShipPackageViewModel?,
    addressType: AddressType2?,
    navController: NavController2,
    coroutineScope: CoroutineScope,
    contDesc: String,
    testTag: String,
) {
    // Picks from the phone content URI, so the chosen row is a phone entry rather than a contact
    // record.
    val input = Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
    val view = LocalContext.current
    val launcher = rememberPermissionGate(android.Manifest.permission.READ_CONTACTS)
    val owner = LocalLifecycleOwner.current
    // Keyed on the permission gate so the wrapper is rebuilt only when a new gate is created.
    val pickContact = remember(launcher) { StartErrorObserver(launcher) }
    // Captured by value when the callback is built; it is still null at that point and is never
    // reassigned here.
    var json: JSONObject? = null
    // Returns the picked contact to the lookup callback, which receives the address type and
    // navigation controller to act on it.
    val address = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        AddressLookupCallback(
            json,
            view,
            addressType,
            viewModel,
            navController
        )
    )
    // Launches the contacts picker once the contacts permission has been answered
    val permission = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
        remember(owner, pickContact, address, input) {
            // Rebuilt only when one of its keys changes, so the permission callback keeps the
            // current launchers.
            PickContactAddressAction(owner, pickContact, address, input)
        }
    )
    val drawable =
        if (DarkThemeChecker.isDark()) painterResource(R.drawable.icon_addcontact_white) else painterResource(R.drawable.icon_addcontact)
    val modifier = Modifier
        .padding(start = dimensionResource(R.dimen.large_space), top = 0.dp, end = 0.dp, bottom = 0.dp)
        .clickable(
            onClick = remember(coroutineScope, viewModel, visibility, launcher, address, input, permission, navController) {
                AddressHandler(coroutineScope, visibility, launcher, address, input, permission, addressType, navController, viewModel)
            }
        )
        .testTag(testTag)
    Image(
        painter = drawable,
        contentDescription = contDesc,
        modifier = modifier
    )

}

@Composable
fun StepIndicatorRow(viewModel: ShipPackageViewModel) {
    // Fixed-width column laid out top to bottom: a ship-from marker, five connector lines, then a
    // ship-to marker.
    Column(
        Modifier
            .width(dimensionResource(R.dimen.spacexlarge))
            .testTag(stringResource(R.string.test_submission_progress)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // While ship-from is being edited the neutral step icon shows; otherwise the theme picks
        // the coloured one.
        Image(
            painter = if (viewModel.isShipFromEditing) {
                painterResource(R.drawable.step1)
            } else if (!DarkThemeChecker.isDark()) {
                painterResource(R.drawable.step1red)
            } else {
                painterResource(R.drawable.step1green)
            },
            contentDescription = null,
            modifier = Modifier.testTag(stringResource(R.string.atg_key_shipfrom))
        )
        // Connector lines between the first and the last step
        Image(
            painter = if (!DarkThemeChecker.isDark()) {
                painterResource(R.drawable.line6grey)
            } else {
                painterResource(R.drawable.line1green)
            },
            contentDescription = null,
            modifier = Modifier
                .padding(
                    start = Paddings().stepSpacing,
                    top = Paddings().stepSpacing
                )
                .testTag(StringConcat.concat(stringResource(R.string.numbered_step), "1"))
        )
        // The first line uses step spacing as top padding; this and the following lines use line
        // spacing.
        Image(
            painter = if (!DarkThemeChecker.isDark()) {
                painterResource(R.drawable.line6grey)
            } else {
                painterResource(R.drawable.line1green)
            },
            contentDescription = null,
            modifier = Modifier
                .padding(
                    start = Paddings().stepSpacing,
                    top = Paddings().lineSpacing
                )
                .testTag(StringConcat.concat(stringResource(R.string.numbered_step), "2"))
        )
        Image(
            painter = if (!DarkThemeChecker.isDark()) {
                painterResource(R.drawable.line6grey)
            } else {
                painterResource(R.drawable.line1green)
            },
            contentDescription = null,
            modifier = Modifier
                .padding(
                    start = Paddings().stepSpacing,
                    top = Paddings().lineSpacing
                )
                .testTag(StringConcat.concat(stringResource(R.string.numbered_step), "3"))
        )
        Image(
            painter = if (!DarkThemeChecker.isDark()) {
                painterResource(R.drawable.line6grey)
            } else {
                painterResource(R.drawable.line1green)
            },
            contentDescription = null,
            modifier = Modifier
                .padding(
                    start = Paddings().stepSpacing,
                    top = Paddings().lineSpacing
                )
                .testTag(StringConcat.concat(stringResource(R.string.numbered_step), "4"))
        )
        Image(
            painter = if (!DarkThemeChecker.isDark()) {
                painterResource(R.drawable.line6grey)
            } else {
                painterResource(R.drawable.line1green)
            },
            contentDescription = null,
            modifier = Modifier
                .padding(
                    start = Paddings().stepSpacing,
                    top = Paddings().lineSpacing
                )
                .testTag(StringConcat.concat(stringResource(R.string.numbered_step), "5"))
        )

        // The ship-to marker has no start padding, unlike the connector lines, so it aligns with
        // the ship-from marker.
        Image(
            painter = if (viewModel.isShipToEditing) {
                painterResource(R.drawable.step3grey)
            } else if (DarkThemeChecker.isDark()) {
                painterResource(R.drawable.step2green)
            } else {
                painterResource(R.drawable.step2red)
            },
            contentDescription = null,
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    top = Paddings().stepSpacing
                )
                .testTag(stringResource(R.string.atg_key_shipto))
        )
    }

}

@Composable
private fun ShipmentDetailsEffect(
    viewModel: SessionItems,
    inputViewModel: EntryFieldViewModel,
    shipPackageViewModel: ShipPackageViewModel,
    shipmentPkgDetails: ShipmentPackageDetails
) {
    val context = LocalContext.current
    // Keyed on Unit, so the details are submitted once when this effect enters composition, even
    // if its arguments change later.
    LaunchedEffect(Unit) {
        ShipmentDetailsSubmission(
            viewModel,
            shipPackageViewModel,
            inputViewModel,
            context, shipmentPkgDetails
        )
    }
}
