/*
 * Builds the Compose screen for one retail location from a shared SelectedLocationState and a
 * NavController. RetailLocationScreen ties load, tracking and clear calls to its lifecycle, draws
 * a top bar with a more-options menu, and shows a filled button above an underlined link. The
 * button launches a coroutine that calls saveRetailLocation and then pops the back stack. The link
 * only sets a shared showDialog flag, and while that flag is true the screen composes
 * ConfirmationDialog. The showMenu and showDialog flags are remembered in the screen and passed
 * down as MutableState so that children can write them.
 */
@file:JvmName("RetailLocationScreensKt")

package app.selrirel.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.navigation.NavController
import buttons.ButtonStyle
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.EntryPoint
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.RetailLocationDetails
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationhome.data.model.AddressType
import com.galberio.mobile.android.tracking.changedelivery.findlocation.model.LocationModel
import app.support.accessibilityLabel
import app.support.joinWithUnderscore as accessibilityLabelOf
import app.support.dpToSp
import app.support.testTagOf
import app.ui.AlertDialogExtraParams as AlertDialogData
import app.ui.DeclineDialog as AppAlertDialog
import app.ui.AppButton
import app.ui.AppScaffold
import designsystem.AppToolbar
import formatting.formattedAddress
import selrirel.ui.getDayLabel as locationTypeLabel
import kotlinx.coroutines.launch
import app.ui.theme2.AppColors
import theme.isDarkTheme
import toolbar.MoreOptionsButton
import toolbar.MoreOptionsMenu
import toolbar.openMenuOption
import deliverylocation.SelectedLocationState

@Composable
fun LabelValueText() {
    val label = stringResource(2131824844)
    val value = stringResource(2131824842)
    // The content description joins label and value as "label: value", so a screen reader
    // announces both parts as one phrase even though they are drawn as two styled spans.
    val description = accessibilityLabelOf("$label: $value")
    // The test tag is a formatted string resource that takes the value string as its argument.
    val testTag = stringResource(2131826269, stringResource(2131824842))
    // Label and value are drawn in different colours depending on the theme.
    val text = buildAnnotatedString {
        withStyle(SpanStyle(color = if (isDarkTheme()) AppColors.labelTextDark else AppColors.labelTextLight)) {
            append("$label: ")
        }
        withStyle(SpanStyle(color = if (isDarkTheme()) AppColors.valueTextDark else AppColors.valueTextLight)) {
            append(value)
        }
    }
    // Font size and line height start as dimension resources and are passed through dpToSp,
    // because Text needs text units rather than dp.
    val fontSize = dpToSp(dimensionResource(2131165276))
    val lineHeight = dpToSp(dimensionResource(2131166007))
    Text(
        text = text,
        modifier = Modifier
            .semantics { contentDescription = description }
            .testTag(testTag),
        fontSize = fontSize,
        lineHeight = lineHeight
    )
}

@Composable
fun ConfirmationDialog(showDialog: MutableState<Boolean>, navController: NavController) {
    // The dialog receives five strings in order; the second and fifth use the same resource id.
    val dialogData = AlertDialogData(
        stringResource(2131823016),
        stringResource(2131823019),
        stringResource(2131827060),
        stringResource(2131824333),
        stringResource(2131823019)
    )
    // The first callback pops the back stack and leaves the screen. The other two only set
    // showDialog to false, which drops the dialog because RetailLocationScreen composes it only
    // while that flag is true.
    AppAlertDialog(
        dialogData,
        { navController.popBackStack() },
        { showDialog.value = false },
        { showDialog.value = false }
    )
}

@Composable
fun LocationActionLink(
    showDialog: MutableState<Boolean>,
    entryPoint: EntryPoint,
    navController: NavController,
    locationType: String?,
    userDataPreference: UserDataPreference
) {
    val text = stringResource(2131821261)
    val description = accessibilityLabelOf(text)
    val testTag = testTagOf(stringResource(2131821280), stringResource(2131826242))
    val scope = rememberCoroutineScope()
    val style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Light)
    Text(
        text = text,
        modifier = Modifier
            .semantics { contentDescription = description }
            .testTag(testTag)
            .clickable {
                // A click only raises the shared flag, and the owning screen reacts by composing
                // ConfirmationDialog on the next recomposition; nothing is saved or navigated
                // here.
                scope.launch {
                    showDialog.value = true
                }
            },
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.Center,
        style = style
    )
}

@Composable
fun RetailLocationButton(
    viewModel: SelectedLocationState,
    retailLocationDetails: RetailLocationDetails,
    addressType: AddressType,
    userDataPreference: UserDataPreference,
    navController: NavController
) {
    val scope = rememberCoroutineScope()
    // locationType is nullable, and calling toString on null in Kotlin gives the text "null". A
    // missing type therefore reaches locationTypeLabel as "null", while RetailLocationActions
    // passes "" for the same case.
    val locationTypeLabel = locationTypeLabel(retailLocationDetails.locationType.toString())
    val text = stringResource(2131825607)
    val description = accessibilityLabelOf(text)
    val testTag = testTagOf(stringResource(2131825611), stringResource(2131826242))
    val labelTestTag = testTagOf(stringResource(2131825611), stringResource(2131826252))
    val iconTestTag = testTagOf(stringResource(2131825611), stringResource(2131826254))
    val address = formattedAddress(retailLocationDetails)
    AppButton(
        text,
        Modifier
            .padding(top = dimensionResource(2131165318))
            .semantics { contentDescription = description }
            .testTag(testTag),
        ButtonStyle.FILLED,
        {
            // The save call and the navigation run in order inside one coroutine. popBackStack
            // happens only after saveRetailLocation returns, and if the save throws, the coroutine
            // ends before it navigates. The scope comes from rememberCoroutineScope, so it is
            // cancelled if this button leaves composition.
            scope.launch {
                viewModel.saveRetailLocation(
                    retailLocationDetails,
                    addressType,
                    locationTypeLabel,
                    address,
                    userDataPreference
                )
                navController.popBackStack()
            }
        },
        painterResource(2131231406),
        labelTestTag = labelTestTag,
        iconTestTag = iconTestTag
    )
}

@Composable
fun RetailLocationActions(
    retailLocationDetails: RetailLocationDetails,
    userDataPreference: UserDataPreference,
    viewModel: SelectedLocationState,
    addressType: AddressType,
    navController: NavController,
    showDialog: MutableState<Boolean>
) {
    // There are two centred full-width rows: the first holds the filled save button, and the
    // second holds the link with its own top and bottom padding.
    Row(
        modifier = Modifier
            .padding(top = dimensionResource(2131165318))
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center
    ) {
        RetailLocationButton(viewModel, retailLocationDetails, addressType, userDataPreference, navController)
    }
    Row(
        modifier = Modifier
            .padding(top = dimensionResource(2131165390), bottom = dimensionResource(2131165383))
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center
    ) {
        LocationActionLink(
            showDialog,
            viewModel.entryPoint,
            navController,
            retailLocationDetails.locationType ?: "",
            userDataPreference
        )
    }
}

@Composable
fun RetailLocationScreen(viewModel: SelectedLocationState, navController: NavController) {
    val location = viewModel.location
    // When the screen leaves composition, for example after any popBackStack, onDispose calls
    // viewModel.clear().
    DisposableEffect(Unit) {
        onDispose { viewModel.clear() }
    }
    // System back calls onBack before popping. The toolbar's navigation icon and the dialog only
    // pop, so they skip onBack.
    BackHandler {
        viewModel.onBack()
        navController.popBackStack()
    }
    // Keyed on Unit, this runs once when the screen enters composition, not on each recomposition.
    // It uses the location captured at that first composition.
    LaunchedEffect(Unit) {
        viewModel.loadRetailLocation(location)
    }
    val showMenu = remember { mutableStateOf(false) }
    val showDialog = remember { mutableStateOf(false) }
    // The dialog exists only while the flag is true, so closing it means setting the flag to false
    // rather than calling any hide method.
    if (showDialog.value) {
        ConfirmationDialog(showDialog, navController)
    }
    // Screen tracking is a separate once-only effect with the same Unit key, so recomposition does
    // not report the screen again.
    LaunchedEffect(Unit) {
        viewModel.trackScreenView(location)
    }
    AppScaffold(
        topBar = { RetailLocationTopBar(navController, location, showMenu) }
    ) { padding ->
        Column(modifier = Modifier.padding(padding)) {
            RetailLocationActions(
                viewModel.retailLocationDetails,
                viewModel.userDataPreference,
                viewModel,
                viewModel.addressType,
                navController,
                showDialog
            )
        }
    }
}

@Composable
fun RetailLocationTopBar(navController: NavController, location: LocationModel, showMenu: MutableState<Boolean>) {
    Column {
        val navigationIcon = painterResource(2131231331)
        val title = stringResource(2131826196)
        val navigationDescription = accessibilityLabel(stringResource(2131821146))
        val toolbarDescription = accessibilityLabel(stringResource(2131821146))
        val titleTestTag = stringResource(2131823747)
        val navigationTestTag = stringResource(2131821145)
        AppToolbar(
            toolbarDescription = toolbarDescription,
            navigationDescription = navigationDescription,
            navigationIcon = navigationIcon,
            title = title,
            onNavigationClick = { navController.popBackStack() },
            navigationTestTag = navigationTestTag,
            titleTestTag = titleTestTag,
            actions = {
                MoreOptionsButton(showMenu)
                val context = LocalContext.current
                if (showMenu.value) {
                    // The menu is composed only while showMenu is true. The same MutableState goes
                    // to MoreOptionsButton and MoreOptionsMenu, so both share one flag. A chosen
                    // option is handed to openMenuOption along with the current context and the
                    // screen's location.
                    MoreOptionsMenu(showMenu, { option -> openMenuOption(context, location, option) })
                }
            }
        )
        // The divider under the toolbar is drawn only in dark theme, with its thickness taken from
        // a dimension resource.
        if (isDarkTheme()) {
            HorizontalDivider(
                Modifier.fillMaxWidth(),
                dimensionResource(2131166000),
                AppColors.dividerDark
            )
        }
    }
}
