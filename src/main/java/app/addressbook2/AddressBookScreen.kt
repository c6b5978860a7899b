/*
 * Renders the address book screen with Jetpack Compose: a header, a card for the default entry or
 * an empty-state card, and a searchable list of saved entries merged with enrollment entries.
 * addressBookScreen owns the navigation wiring, the contacts permission and picker launchers, back
 * handling and dialogs, and hands the list part to addressBookContent. Both composables rebuild
 * the shared ProfileUiState.uiState through mapEnrollmentsToState on each composition before they
 * read its addressList. Add, edit and import actions all end in navigateToAddAddress, which stores
 * the chosen entry on the current back stack entry's saved state before navigating. A value under
 * the saved-state key "ADDRESS_BOOK_NAV_BACK" is forwarded to AddressBookFormState and then reset,
 * and showOperationSnackBar turns the current operation type into a one-off snackbar message.
 */
package app.addressbook2

import app.addressbook.AnalyticsEvent as AddressBookAnalyticsEvent
import app.addressbook.AddressBookTracker
import app.addressbook.ui.AddressBookActionType
import app.addressbook.ui.AddressBookFormState
import app.addressbook.ui.ProfileUiState
import addressstate.AddressBookUiState
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.provider.ContactsContract
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import buttons.ButtonStyle
import cards.AppCard
import cards.InfoBanner
import coil3.compose.k_2
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.lanvotro.instrument.LanvoTro
import com.lanvotro.instrument.lanvoTroMask
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.globalization.model.Country
import com.galberio.mobile.android.navigation.destination.ManageAddressBookDestination
import com.galberio.mobile.android.profile.manageaddressbook.model.MCEnrollmentModel
import com.galberio.mobile.android.tracking.changedelivery.data.model.AddressList
import com.galberio.mobile.android.tracking.changedelivery.data.model.Phone
import com.galberio.mobile.android.tracking.changedelivery.data.model.PhysicalAddress
import components.LoadingIndicator
import theme.isDarkTheme
import app.ui.AppButton
import designsystem.AppHeader
import app.ui.AppScaffold
import kotlinx.coroutines.launch
import app.nav.Logger2 as NavigationLogger
import org.json.JSONObject
import snackbar.AppSnackbarHost
import textutil.getInitials
import app.ui.theme2.AppColors
import tracking.AnalyticsTracker
import analytics2.AnalyticsEvent
import utils.A11y
import app.support.Analytics
import app.support.AnalyticsMapper
import app.support.Analytics as AnalyticsSettings
import utils.CountryLookup
import app.support.withTestTag as accessibilityDescription
import app.support.dpToSp
import utils.readContactDetails

/**
 * Filled add button whose modifier comes from the caller, so a weight set in a Row is applied
 * before this function adds its horizontal padding.
 */
@Composable
fun addAddressButton(addAddressClick: () -> Unit, modifier: Modifier) {
    // maxLines 1 with an ellipsis keeps the label on a single line when the button is squeezed
    // into half a row.
    AppButton(
        text = stringResource(R.string.manageaddress_addaddress),
        modifier = k_2.c(
            modifier.padding(
                start = dimensionResource(R.dimen.padding_manage_address_book_screen_row),
                end = dimensionResource(R.dimen.padding_manage_address_book_screen_row),
            )
        ),
        style = ButtonStyle.SMALL_FILLED,
        onClick = { addAddressClick() },
        icon = painterResource(R.drawable.ic_add),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

/**
 * Places the add and import buttons side by side. Each gets weight 0.5, so they split the row
 * width equally; for example, 360dp of width gives each 180dp before its own padding.
 */
@Composable
fun addressActionRow(addAddressClick: () -> Unit, importClick: () -> Unit) {
    Row(modifier = Modifier) {
        // Modifier.weight only exists inside a RowScope, so the weighted modifiers are built here
        // and passed down to the two buttons.
        addAddressButton(addAddressClick, Modifier.weight(0.5f))
        importContactsButton(importClick, Modifier.weight(0.5f))
    }
}

/**
 * Lays out the lower part of the screen: the search bar, a loading indicator, and one of three
 * bodies chosen from the merged list and the search text. It reads the same ProfileUiState as
 * addressBookScreen and writes uiState again, so both composables work from the same merged list.
 * The import branch repeats the permission check using the launchers passed in, so an import
 * started here follows the same picker and add-address path.
 */
@OptIn(ExperimentalPermissionsApi::class)
@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun addressBookContent(
    navController: NavController,
    addressBookState: ProfileUiState,
    addressBookEvent: AddressBookFormState,
    context: Context,
    contactPermissionState: PermissionState,
    launchContactForResult: ManagedActivityResultLauncher<Intent, ActivityResult>,
    intent: Intent,
    launchContactPermission: ManagedActivityResultLauncher<String, Boolean>,
    navFrom: String,
) {
    val coroutineScope = rememberCoroutineScope()
    val uiState = addressBookState.uiState
    val mcEnrollmentModel = addressBookState.mcEnrollmentModel
    val searchText = addressBookState.searchText

    // Re-merges enrollment entries into uiState on every recomposition. addressList below is read
    // after this write, so it already holds the combined list with duplicate IDs removed.
    uiState.value = mapEnrollmentsToState(mcEnrollmentModel.value, uiState.value)
    val addressList = uiState.value.response.addressList
    // The filter is cached per pair of search text and list, and derivedStateOf re-runs it when a
    // state read inside it changes. Entries with a null name never match. A blank search keeps
    // every entry whose name is non-null, because contains("") is true. For example, the search
    // "an" keeps "Anna" and "Dan" but not "Bob".
    val filteredAddressList = remember(searchText.value, uiState.value.response.addressList) {
        derivedStateOf {
            uiState.value.response.addressList.filter {
                it.name?.contains(searchText.value, ignoreCase = true) == true
            }
        }
    }
    // Logs the search text together with the full and filtered counts. For example, the text "an"
    // with 5 entries and 2 matches gives "searchTextanfullList5filteredAddressList2".
    Analytics.logEvent(
        "searchText${searchText.value}fullList${addressList.size}filteredAddressList${filteredAddressList.value.size}"
    )

    // Keyed on Unit, so the load request runs once when this content enters composition and not on
    // later recompositions.
    LaunchedEffect(Unit) {
        addressBookEvent.onLoadAddressBook()
    }

    Column(
        modifier = k_2.c(
            Modifier
                .padding(
                    start = dimensionResource(R.dimen.padding_ll_name),
                    top = dimensionResource(R.dimen.padding_small),
                    end = dimensionResource(R.dimen.padding_ll_name),
                )
                .fillMaxSize()
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The search bar appears only once the merged list has entries, so it is absent while
        // there is nothing to search.
        if (addressList.isNotEmpty()) {
            addressSearchBar(
                Modifier.fillMaxWidth(),
                addressBookState,
                addressBookEvent,
                A11y.withRole(
                    stringResource(R.string.accessibility_search_field),
                    stringResource(R.string.accessibility_edit_box),
                ),
            )
        }
        Spacer(Modifier.height(dimensionResource(R.dimen.padding_list_item)))

        // The loading indicator is drawn in addition to whichever body follows, not instead of it.
        if (uiState.value.isLoading) {
            Column(modifier = Modifier.fillMaxSize()) {
                LoadingIndicator(dimensionResource(R.dimen.loader_size))
            }
        }

        // Branch order matters. An empty merged list shows the add and import options even if
        // search text is left over. A non-blank search with no matches shows the no-results view.
        // Otherwise the filtered list is drawn, which for a blank search is every entry with a
        // non-null name.
        if (addressList.isEmpty()) {
            addressOptionButtons(
                addAddressClick = {
                    trackAddAddressClick(addressBookState)
                    navigateToAddAddress(navController, "ADD", addressBookState = addressBookState)
                },
                importClick = {
                    if (contactPermissionState.status.isGranted) {
                        // Permission is already granted, so the contact picker opens straight
                        // away; its result is handled by the launcher built in addressBookScreen.
                        launchContactForResult.launch(intent)
                    } else {
                        // Without permission, it asks for it first; the permission launcher opens
                        // the picker itself when the grant comes back true.
                        launchContactPermission.launch("android.permission.READ_CONTACTS")
                    }
                },
            )
        } else if (searchText.value.isNotBlank() && filteredAddressList.value.isEmpty()) {
            noSearchResultsView()
        } else {
            Box(
                modifier = k_2.c(
                    Modifier
                        .lanvoTroWhitelist()
                        .background(
                            if (!isDarkTheme()) AppColors.White else AppColors.DarkBackground,
                            RoundedCornerShape(dimensionResource(R.dimen.padding_small)),
                        )
                ).padding(
                    start = dimensionResource(R.dimen.padding_ll_name),
                    end = dimensionResource(R.dimen.padding_ll_name),
                    bottom = dimensionResource(R.dimen.padding_small),
                )
            ) {
                // Rows come from the filtered list, so clearing the search restores the full list
                // without a reload.
                LazyColumn {
                    items(filteredAddressList.value) { address ->
                        addressListItem(address, navController, addressBookState, addressBookEvent)
                    }
                }
            }
        }
    }
}

/**
 * Shows a snackbar after a delete, edit or import, then resets the operation type so the message
 * is not shown again. DEFAULT, NONE and any other value map to no message, and no effect is
 * started for them.
 */
@Composable
fun showOperationSnackBar(
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    addressBookOperationTypeState: AddressBookActionType,
    addressBookEvent: AddressBookFormState,
    addressBookState: ProfileUiState,
) {
    // The message is looked up during composition because stringResource is composable and can't
    // be called inside the LaunchedEffect below.
    val msgRes = when (addressBookOperationTypeState) {
        AddressBookActionType.DELETE ->
            stringResource(R.string.manageaddress_removedaddress)
        AddressBookActionType.EDIT ->
            stringResource(R.string.manageaddress_updatedaddress)
        AddressBookActionType.IMPORT ->
            stringResource(R.string.manageaddress_importaddress)
        AddressBookActionType.DEFAULT -> null
        AddressBookActionType.NONE -> null
        else -> null
    }

    Analytics.logEvent("isDefault==>$addressBookOperationTypeState")

    // The effect is keyed on the operation type, so it restarts only when the type changes. Once
    // it sets both states to NONE, the next composition finds no message and the effect leaves
    // composition.
    msgRes?.let {
        LaunchedEffect(addressBookOperationTypeState) {
            showSnackBar(it, SnackbarDuration.Short, "")
            // Both the UI state field that addressBookScreen reads as operationType and the form
            // state are set to NONE, right after the snackbar callback returns.
            addressBookState.operationType.value = AddressBookActionType.NONE
            addressBookEvent.onOperationTypeChange(AddressBookActionType.NONE)
        }
    }
}

/**
 * Shows one entry as a card with an initials avatar, the default-address heading, the name, the
 * joined address and an edit button. The card itself is disabled and has an empty click handler,
 * so only the edit icon calls onActionButtonClicked.
 */
@Composable
fun addressCard(
    address: AddressList,
    onActionButtonClicked: () -> Unit,
) {
    AppCard(
        modifier = k_2.c(Modifier).padding(
            start = dimensionResource(R.dimen.padding_ll_name),
            top = dimensionResource(R.dimen.padding_ll_name),
            end = dimensionResource(R.dimen.padding_ll_name),
        ),
        enabled = false,
        onClick = {},
    ) {
        Row(
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.padding_ll_name),
                top = dimensionResource(R.dimen.padding_ll_name),
                bottom = dimensionResource(R.dimen.padding_ll_name),
            ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The avatar shows initials built from the name; a null name is passed as an empty
            // string.
            sectionTitle(address.name ?: "")
            // The text column takes weight 1, so it fills the space between the avatar and the
            // edit button.
            Column(modifier = Modifier.weight(1f)) {
                defaultAddressHeading(A11y.describe(stringResource(R.string.manageaddress_defaultaddress)))
                Spacer(Modifier.height(dimensionResource(R.dimen.spacer_small)))

                val nameDescription = A11y.describe(stringResource(R.string.manageaddress_addressbook))
                Text(
                    text = address.name ?: "",
                    modifier = Modifier
                        .lanvoTroWhitelist()
                        .semantics { contentDescription = nameDescription }
                        .accessibilityDescription(
                            stringResource(R.string.manageaddress_addressbook),
                            stringResource(R.string.accessibility_text),
                        ),
                    color = if (!isDarkTheme()) AppColors.TextPrimary else AppColors.White,
                    style = MaterialTheme.typography.titleMedium.copy(
                        fontSize = dpToSp(dimensionResource(R.dimen.text_size_title)),
                        lineHeight = dpToSp(dimensionResource(R.dimen.line_height_title)),
                    ),
                )
                Spacer(Modifier.height(dimensionResource(R.dimen.spacer_small)))

                val addressDescription = A11y.describe(stringResource(R.string.manageaddress_address))
                val physicalAddress = address.physicalAddress
                // Joins only the address parts that are present and not blank
                val formattedAddress = listOfNotNull(
                    physicalAddress?.addressLine1?.takeIf { it.isNotBlank() },
                    physicalAddress?.addressLine2?.takeIf { it.isNotBlank() },
                    physicalAddress?.city?.takeIf { it.isNotBlank() },
                    physicalAddress?.stateProvince?.takeIf { it.isNotBlank() },
                    physicalAddress?.postalCode?.takeIf { it.isNotBlank() },
                    physicalAddress?.country?.takeIf { it.isNotBlank() },
                ).joinToString(", ")
                Text(
                    text = formattedAddress,
                    modifier = Modifier
                        .lanvoTroWhitelist()
                        .padding(end = dimensionResource(R.dimen.padding_ll_name))
                        .semantics { contentDescription = addressDescription }
                        .accessibilityDescription(
                            stringResource(R.string.manageaddress_address),
                            stringResource(R.string.accessibility_label),
                        ),
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = if (isDarkTheme()) AppColors.AddressTextDark else AppColors.AddressTextLight,
                        fontSize = dpToSp(dimensionResource(R.dimen.text_size_body)),
                        fontWeight = FontWeight.Medium,
                        lineHeight = dpToSp(dimensionResource(R.dimen.line_height_body)),
                    ),
                )
            }
            // The edit button has weight 0.2 against the text column's weight 1, so it gets one
            // sixth of the width left after the avatar.
            IconButton(
                onClick = { onActionButtonClicked() },
                modifier = Modifier
                    .lanvoTroWhitelist()
                    .align(Alignment.CenterVertically)
                    .weight(0.2f)
                    .padding(top = dimensionResource(R.dimen.padding_icon))
                    .accessibilityDescription(
                        stringResource(R.string.manageaddress_edit),
                        stringResource(R.string.accessibility_button),
                    ),
            ) {
                Icon(painter = painterResource(R.drawable.ic_edit), contentDescription = null)
            }
        }
    }
}

/**
 * Outlined import button. Unlike the add button, it also fills the width it is given, which inside
 * addressActionRow is its half of the row.
 */
@Composable
fun importContactsButton(importClick: () -> Unit, modifier: Modifier) {
    AppButton(
        text = stringResource(R.string.manageaddress_importfromphone),
        modifier = k_2.c(
            modifier
                .padding(
                    start = dimensionResource(R.dimen.padding_manage_address_book_screen_row),
                    end = dimensionResource(R.dimen.padding_manage_address_book_screen_row),
                )
                .fillMaxWidth()
        ),
        style = ButtonStyle.SMALL_OUTLINED_RIGHT_ICON,
        onClick = { importClick() },
        icon = painterResource(R.drawable.ic_add),
        color = if (isDarkTheme()) AppColors.White else AppColors.Accent,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

/**
 * Entry composable for the screen. It reads navFrom from the route and wires back handling, the
 * contact permission and picker launchers, and the saved-state result key. It then draws the
 * header, the default card, the action row and addressBookContent in one column, with the remove
 * dialog and snackbar host placed over them. The default arguments let it be composed with fresh
 * state and a no-op snackbar callback.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun addressBookScreen(
    navController: NavController = rememberNavController(),
    addressBookState: ProfileUiState = ProfileUiState(),
    addressBookEvent: AddressBookFormState = AddressBookFormState(),
    showSnackBar: (String, SnackbarDuration, String) -> Unit = { _, _, _ -> },
    navBackStackEntry: NavBackStackEntry? = null,
) {
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // navFrom becomes an empty string when there is no back stack entry or the route carries no
    // value.
    val navFrom = navBackStackEntry
        ?.toRoute<ManageAddressBookDestination.ManageAddressBookScreen>()
        ?.navFrom ?: ""
    Analytics.logEvent("navFromManageAddressBookUI=>$navFrom")
    // The saved state of the current back stack entry carries values between destinations. It is
    // null when no entry is current, and the code below then uses a local state instead.
    val savedStateHandle = navController.currentBackStackEntry?.savedStateHandle

    addressBookState.uiState.value =
        mapEnrollmentsToState(addressBookState.mcEnrollmentModel.value, addressBookState.uiState.value)
    val addressListState = addressBookState.uiState.value.response.addressList

    // Collects the value under "ADDRESS_BOOK_NAV_BACK" as Compose state, starting at NONE. Without
    // a saved state handle, a remembered NONE state is used, so the effect below does nothing.
    val navBackState = savedStateHandle
        ?.getStateFlow("ADDRESS_BOOK_NAV_BACK", AddressBookActionType.NONE)
        ?.collectAsState()
        ?: remember { mutableStateOf(AddressBookActionType.NONE) }

    // A non-NONE type is forwarded to the form state, and the key is then set back to NONE. This
    // stops the same value from being forwarded again on a later recomposition or when the screen
    // is shown again.
    LaunchedEffect(navBackState.value) {
        if (navBackState.value != AddressBookActionType.NONE) {
            addressBookEvent.onOperationTypeChange(navBackState.value)
            savedStateHandle?.set("ADDRESS_BOOK_NAV_BACK", AddressBookActionType.NONE)
        }
    }

    val operationType = addressBookState.operationType.value
    // An ACTION_PICK intent over phone data rows. The result returned to the launcher below is
    // passed to readContactDetails.
    val intent = Intent("android.intent.action.PICK", ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
    var importedAddress: AddressList? = null
    val contactPermissionState = rememberPermissionState("android.permission.READ_CONTACTS")
    val lifecycleOwner = LocalLifecycleOwner.current
    val permissionObserver = remember(contactPermissionState) {
        LifecycleEventObserver { _, _ -> }
    }

    // Handles the picker result. When readContactDetails returns null, the lambda returns early
    // and nothing navigates. Otherwise the contact becomes an AddressList, and the add-address
    // screen opens in IMPORT mode with it.
    val launchContactForResult = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val contactDetails = readContactDetails(context, result) ?: return@rememberLauncherForActivityResult
        importedAddress = toAddressListItem(contactDetails, context, addressBookEvent)
        navigateToAddAddress(navController, "IMPORT", importedAddress, addressBookState)
    }

    // Requests READ_CONTACTS. A grant opens the picker at once, while a denial only adds
    // permissionObserver to the lifecycle.
    val launchContactPermission = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            launchContactForResult.launch(intent)
        } else {
            lifecycleOwner.lifecycle.addObserver(permissionObserver)
        }
    }

    // Guards against popping the back stack twice; the flag is remembered, so it survives
    // recomposition.
    val isBackClicked = remember { mutableStateOf(false) }
    // System back and the header's back icon both call handleBackClick with this same flag, so
    // only the first of them takes effect.
    BackHandler {
        handleBackClick(navController, addressBookState, isBackClicked)
    }

    AppScaffold(
        topBar = {
            confirmDialog(onDismiss = { handleBackClick(navController, addressBookState, isBackClicked) })
        },
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding).fillMaxSize()) {
            Column(
                modifier = Modifier
                    .lanvoTroWhitelist()
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.background, RectangleShape),
            ) {
                // The indicator shows until isLoaded turns true. It sits above the rest of the
                // column rather than replacing it.
                if (!addressBookState.isLoaded.value) {
                    LoadingIndicator(dimensionResource(R.dimen.loader_size))
                }
                // Called on each composition with the current operation type; it starts its effect
                // only when the type maps to a message.
                showOperationSnackBar(showSnackBar, operationType, addressBookEvent, addressBookState)

                // The default card takes the first entry with a non-null indicator, taken from
                // addressBookState.countries and not from the merged uiState list.
                val defaultAddress = addressBookState.countries.value.firstOrNull {
                    it.defaultContactIndicator != null
                }
                // A found default entry gets a card whose edit action opens the form in EDIT mode
                // with validation. Otherwise the empty-state card opens it in ADD mode, also with
                // validation on.
                if (defaultAddress != null) {
                    addressCard(
                        address = defaultAddress,
                        onActionButtonClicked = {
                            navigateToAddAddress(
                                navController,
                                "EDIT",
                                defaultAddress,
                                addressBookState,
                                isEdit = true,
                                shouldValidate = true,
                            )
                        },
                    )
                } else {
                    emptyStateContent(
                        onActionButtonClicked = {
                            navigateToAddAddress(
                                navController,
                                "ADD",
                                addressBookState = addressBookState,
                                shouldValidate = true,
                            )
                        },
                    )
                }
                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_section)))
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = dimensionResource(R.dimen.divider_thickness),
                    color = AppColors.Divider,
                )

                // This add and import row shows only when the merged list has entries. When the
                // list is empty, addressBookContent shows its own centred add and import buttons,
                // so the same emptiness test on the merged list decides which set appears.
                if (addressListState.isNotEmpty()) {
                    Spacer(Modifier.height(dimensionResource(R.dimen.padding_list_item)))
                    addressActionRow(
                        addAddressClick = {
                            trackAddAddressClick(addressBookState)
                            navigateToAddAddress(navController, "ADD", addressBookState = addressBookState)
                        },
                        importClick = {
                            if (contactPermissionState.status.isGranted) {
                                launchContactForResult.launch(intent)
                            } else {
                                launchContactPermission.launch("android.permission.READ_CONTACTS")
                            }
                        },
                    )
                }

                // Receives the same launchers and intent, so imports started from the empty-list
                // buttons take the same permission and picker path.
                addressBookContent(
                    navController,
                    addressBookState,
                    addressBookEvent,
                    context,
                    contactPermissionState,
                    launchContactForResult,
                    intent,
                    launchContactPermission,
                    navFrom,
                )
            }
        }

        // Confirming launches onRemoveAddress in the screen's coroutine scope, which is cancelled
        // when the screen leaves composition. Dismiss and cancel both only hide the dialog.
        if (addressBookState.showRemoveDialog.value) {
            removeAddressDialog(
                onConfirm = {
                    coroutineScope.launch { addressBookEvent.onRemoveAddress() }
                },
                onDismiss = { addressBookState.showRemoveDialog.value = false },
                onCancel = { addressBookState.showRemoveDialog.value = false },
            )
        }

        // Snackbars posted to the shared host state are drawn with the default Snackbar and an
        // empty leading icon slot.
        AppSnackbarHost(
            hostState = addressBookState.snackbarState.current.hostState,
            leadingIcon = {},
        ) { snackbarData ->
            Snackbar(snackbarData)
        }
    }
}

/**
 * Pops the back stack once per flag. The first call sets isBackClicked, sends the back-button
 * analytics event with the user data, and pops. Later calls return at once. Nothing here resets
 * the flag, so another pop through this path needs a freshly remembered flag.
 */
fun handleBackClick(
    navController: NavController,
    addressBookState: ProfileUiState,
    isBackClicked: MutableState<Boolean>,
) {
    // The flag is checked before anything else, so a repeated back press sends no second analytics
    // event and pops nothing.
    if (isBackClicked.value) return
    isBackClicked.value = true
    AddressBookTracker.track(
        AddressBookAnalyticsEvent.E9_1_16_3_UPS_STORE_ADDRESS_BOOK_BACK_CTA,
        addressBookState.userData.value
    )
    navController.popBackStack()
}

/**
 * Empty-state card used when no default entry exists. The banner link and the outlined add button
 * call the same callback, so both start the action the caller passed in.
 */
@Composable
fun emptyStateContent(onActionButtonClicked: () -> Unit) {
    AppCard(
        modifier = k_2.c(Modifier).padding(
            start = dimensionResource(R.dimen.padding_ll_name),
            top = dimensionResource(R.dimen.padding_ll_name),
            end = dimensionResource(R.dimen.padding_ll_name),
        ),
        enabled = false,
        onClick = {},
    ) {
        Column(modifier = k_2.c(Modifier).padding(dimensionResource(R.dimen.padding_ll_name))) {
            val title = stringResource(R.string.manageaddress_addressbookempty_title)
            val description = stringResource(R.string.manageaddress_addressbookempty_description)
            val linkDescription = A11y.withRole(
                stringResource(R.string.manageaddress_emptylink),
                stringResource(R.string.accessibility_text),
            )
            InfoBanner(
                modifier = Modifier.padding(top = dimensionResource(R.dimen.padding_small)),
                title = title,
                description = description,
                linkDescription = linkDescription,
                onLinkClick = { onActionButtonClicked() },
                icon = { Icon(painter = painterResource(R.drawable.ic_info), contentDescription = null) },
            )
            AppButton(
                text = stringResource(R.string.manageaddress_addaddress),
                modifier = Modifier.padding(vertical = dimensionResource(R.dimen.padding_ll_name)),
                style = ButtonStyle.OUTLINED,
                onClick = onActionButtonClicked,
                icon = painterResource(R.drawable.ic_add),
                color = if (isDarkTheme()) AppColors.White else AppColors.Accent,
            )
        }
    }
}

/**
 * Centred fallback that addressBookContent shows when the merged list is empty: a placeholder
 * followed by stacked add and import buttons.
 */
@Composable
fun addressOptionButtons(addAddressClick: () -> Unit, importClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        noAddressesPlaceholder()
        // The labels are read here because stringResource is composable and the semantics blocks
        // below are not.
        val addAddressText = stringResource(R.string.manageaddress_addaddress)
        val importText = stringResource(R.string.manageaddress_importfromphone)
        AppButton(
            text = stringResource(R.string.manageaddress_addaddress),
            modifier = Modifier
                .semantics { contentDescription = addAddressText }
                .accessibilityDescription(
                    stringResource(R.string.accessibility_activate),
                    stringResource(R.string.accessibility_double_tap),
                )
                .padding(
                    start = dimensionResource(R.dimen.spacing_section),
                    top = dimensionResource(R.dimen.spacing_section),
                    end = dimensionResource(R.dimen.spacing_section),
                )
                .align(Alignment.CenterHorizontally),
            style = ButtonStyle.OUTLINED,
            onClick = { addAddressClick() },
            icon = painterResource(R.drawable.ic_add),
            color = if (isDarkTheme()) AppColors.White else AppColors.Accent,
        )
        // The gap between the two buttons comes from this button's top padding, since the add
        // button above has no bottom padding.
        AppButton(
            text = stringResource(R.string.manageaddress_importfromphone),
            modifier = Modifier
                .semantics { contentDescription = importText }
                .accessibilityDescription(
                    stringResource(R.string.accessibility_activate),
                    stringResource(R.string.accessibility_double_tap),
                )
                .padding(dimensionResource(R.dimen.spacing_section))
                .align(Alignment.CenterHorizontally),
            style = ButtonStyle.OUTLINED,
            onClick = { importClick() },
            icon = painterResource(R.drawable.ic_add),
            color = if (isDarkTheme()) AppColors.White else AppColors.Accent,
        )
    }
}

/**
 * Icon and message shown above the add and import buttons when there is nothing to list. The icon
 * keeps its own colours because its tint is Unspecified.
 */
@Composable
fun noAddressesPlaceholder() {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            val heading = A11y.describe(stringResource(R.string.manageaddress_noaddress_heading))
            val tag = A11y.withRole(
                stringResource(R.string.manageaddress_noaddress_tag),
                stringResource(R.string.accessibility_edit_box),
            )
            Icon(
                painter = painterResource(R.drawable.ic_address_book_empty),
                contentDescription = null,
                modifier = Modifier
                    .size(dimensionResource(R.dimen.icon_size_large))
                    .padding(top = dimensionResource(R.dimen.padding_ll_name)),
                tint = Color.Unspecified,
            )
            Text(
                text = stringResource(R.string.manageaddress_loadmore),
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.padding_text_top))
                    .semantics { contentDescription = heading }
                    .testTag(tag),
                style = MaterialTheme.typography.titleMedium.copy(
                    color = if (!isDarkTheme()) AppColors.TextSecondary else AppColors.White,
                    fontSize = dpToSp(dimensionResource(R.dimen.text_size_title)),
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    lineHeight = dpToSp(dimensionResource(R.dimen.padding_text_top)),
                ),
            )
        }
    }
}

/**
 * Draws the screen header with a back icon that calls onDismiss, which addressBookScreen wires to
 * handleBackClick. The divider under the header is drawn only in dark theme.
 */
@Composable
fun confirmDialog(onDismiss: () -> Unit) {
    Column(modifier = Modifier) {
        AppHeader(
            title = A11y.describe(stringResource(R.string.manageaddress_title)),
            titleDescription = stringResource(R.string.manageaddress_addressbook),
            navigationIcon = painterResource(R.drawable.ic_back),
            navigationDescription = stringResource(R.string.manageaddress_addressbook),
            onNavigationClick = { onDismiss() },
            navigationLabel = stringResource(R.string.manageaddress_back),
            navigationHint = stringResource(R.string.accessibility_navigate_back),
        )
        if (isDarkTheme()) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = dimensionResource(R.dimen.divider_thickness),
                color = AppColors.Divider,
            )
        }
    }
}

/**
 * Draws a circular avatar with a theme-coloured border and the initials of title centred inside.
 */
@Composable
fun sectionTitle(title: String) {
    Row(
        modifier = k_2.b(Modifier).padding(
            top = dimensionResource(R.dimen.padding_ll_name),
            bottom = dimensionResource(R.dimen.padding_ll_name),
        )
    ) {
        Box(
            modifier = Modifier
                .padding(end = dimensionResource(R.dimen.padding_avatar_end))
                .size(dimensionResource(R.dimen.avatar_size))
                .background(Color.Transparent, CircleShape)
                .border(
                    BorderStroke(
                        dimensionResource(R.dimen.avatar_border_width),
                        if (isDarkTheme()) AppColors.White else AppColors.TextPrimary,
                    ),
                    CircleShape,
                )
                .padding(dimensionResource(R.dimen.padding_icon)),
            contentAlignment = Alignment.Center,
        ) {
            infoText(title)
        }
    }
}

/**
 * Search field that shows addressBookState.searchText. Every edit goes to the form's
 * onSearchTextChange, which is read from its property as a function value and passed as the change
 * handler, so the field changes only if that handler updates searchText. The Search key only hides
 * the keyboard; the list filter follows searchText directly.
 */
@Composable
fun addressSearchBar(
    modifier: Modifier,
    addressBookState: ProfileUiState,
    addressBookEvent: AddressBookFormState,
    searchModifierTestTag: String,
) {
    val coroutineScope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current
    val hint = A11y.describe(stringResource(R.string.manageaddress_addressbooksearchhint))
    val searchText = addressBookState.searchText
    TextField(
        value = searchText.value,
        onValueChange = addressBookEvent::onSearchTextChange.get(),
        modifier = modifier
            .lanvoTroMask()
            .border(
                dimensionResource(R.dimen.divider_thickness),
                AppColors.Border,
                MaterialTheme.shapes.medium,
            )
            .testTag(searchModifierTestTag),
        textStyle = MaterialTheme.typography.titleSmall.copy(lineHeight = 16.sp),
        placeholder = { Text(text = stringResource(R.string.manageaddress_searchplaceholder)) },
        trailingIcon = {
            if (searchText.value.isNotEmpty()) {
                // The clear icon appears only while there is text. Tapping it sends an empty
                // string through the same handler as typing.
                Icon(
                    painter = painterResource(R.drawable.ic_clear),
                    contentDescription = hint,
                    modifier = Modifier
                        .padding(end = dimensionResource(R.dimen.padding_clear_icon))
                        .clickable { addressBookEvent.onSearchTextChange("") }
                        .accessibilityDescription(
                            stringResource(R.string.accessibility_clear_search),
                            stringResource(R.string.accessibility_button),
                        ),
                    tint = if (isDarkTheme()) AppColors.Border else AppColors.TextSecondary,
                )
            }
        },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions {
            // hide() is reached through a safe call because LocalSoftwareKeyboardController can
            // provide null.
            keyboardController?.hide()
        },
        singleLine = true,
        shape = MaterialTheme.shapes.medium,
        colors = TextFieldDefaults.colors(
            focusedTextColor = if (isDarkTheme()) AppColors.TextSecondaryDark else AppColors.TextSecondary,
            unfocusedTextColor = if (isDarkTheme()) AppColors.TextSecondaryDark else AppColors.TextSecondary,
            focusedContainerColor = if (isDarkTheme()) AppColors.Charcoal else AppColors.White,
            unfocusedContainerColor = if (isDarkTheme()) AppColors.Charcoal else AppColors.White,
            cursorColor = if (isDarkTheme()) AppColors.CursorDark else AppColors.Charcoal,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
        ),
    )
}

/**
 * Shows the initials returned by getInitials in the avatar, in a colour that follows the theme.
 */
@Composable
fun infoText(text: String) {
    Text(
        text = getInitials(text),
        modifier = k_2.b(Modifier).semantics { contentDescription = "" },
        color = if (isDarkTheme()) AppColors.White else AppColors.TextPrimary,
        fontSize = dpToSp(dimensionResource(R.dimen.initials_text_size)),
        textAlign = TextAlign.Center,
        lineHeight = dpToSp(dimensionResource(R.dimen.initials_line_height)),
    )
}

/**
 * Merges My Choice enrollment addresses into the Address Book UI state.
 *
 * @param myChoiceData MC enrollment data
 * @return Updated AddressBookUiState with saved and MC addresses, without duplicate address IDs
 */
@Composable
fun mapEnrollmentsToState(
    myChoiceData: MCEnrollmentModel,
    addressBookUiState: AddressBookUiState,
): AddressBookUiState {
    // Saved entries are kept unless their defaultContactIndicator equals the empty string; entries
    // with a null indicator pass. Enrollment entries store their status code in this field, so an
    // entry merged on an earlier pass with an empty status is dropped here and rebuilt from the
    // enrollment data below.
    val savedAddress = ArrayList<AddressList>()
    addressBookUiState.response.addressList.forEach {
        if (it.defaultContactIndicator != "") {
            savedAddress.add(it)
        }
    }

    // Each enrollment summary becomes one AddressList. If any link in the nullable chain is null,
    // the enrollment part is an empty list.
    val myChoiceAddressList: List<AddressList> = myChoiceData.mcEnrollmentData?.mcEnrollmentData?.jalviLiaSummaries
        ?.jalviLiaSummary?.map { enrollment ->

            // Build name ignoring empty values
            val fullName = listOfNotNull(
                enrollment.primaryContact["FirstName"]?.asText()?.takeIf { it.isNotBlank() },
                enrollment.primaryContact["LastName"]?.asText()?.takeIf { it.isNotBlank() }
            ).joinToString(" ")

            // The enrollment fields go into AddressList slots with other names: the enrollment
            // number fills both addressID and enrollmentNumber, the description fills
            // addressNickname, contactName and emailAddress, the status code fills
            // defaultContactIndicator, and enrollmentStatusCode marks the entry "mychoice". Code
            // that reads these fields sees enrollment data, not address data, for these entries.
            AddressList(
                addressID = enrollment.enrollmentNumber ?: "",
                addressNickname = enrollment.enrollmentDescription ?: "",
                name = fullName.ifBlank { "" },
                contactName = enrollment.enrollmentDescription ?: "",
                physicalAddress = PhysicalAddress(
                    addressLine1 = enrollment.deliveryAddress?.addressLine1 ?: "",
                    city = enrollment.deliveryAddress?.city ?: "",
                    stateProvince = enrollment.deliveryAddress?.stateProvince ?: "",
                    postalCode = enrollment.deliveryAddress?.postalCode ?: "",
                    country = enrollment.deliveryAddress?.country ?: ""
                ),
                emailAddress = enrollment.enrollmentDescription ?: "",
                enrollmentStatusCode = "mychoice",
                enrollmentNumber = enrollment.enrollmentNumber ?: "",
                addressToken = enrollment.addressToken ?: "",
                defaultContactIndicator = enrollment.enrollmentStatusCode ?: ""
            )
        }?.filter {
            // Enrollments whose name comes out blank are dropped, for example when FirstName and
            // LastName are both missing or blank. A first name "Ann" with a blank last name keeps
            // the entry, named "Ann".
            !it.name.isNullOrBlank() && it.name != "" // Only remove if null or blank
        } ?: emptyList()
    // Saved entries come first, so in the next step they win over enrollment entries with the same
    // ID.
    val combined = savedAddress + myChoiceAddressList
    // distinctBy keeps the first entry for each addressID. For example, saved IDs [A1, B2] and
    // enrollment IDs [B2, C3] give saved A1, saved B2 and enrollment C3.
    val distinctAddressList = combined.distinctBy { it.addressID }
    // Returns a copy in which only the response's address list is replaced; every other uiState
    // field, such as isLoading, is carried over.
    return addressBookUiState.copy(
        response = addressBookUiState.response.copy(addressList = distinctAddressList)
    )
}

/**
 * Opens the add-address screen in the given mode; "ADD", "EDIT" and "IMPORT" are the values used
 * in this document. An entry to edit or import is stored under "ADDRESS_BOOK_ITEM" before
 * navigating. For ADD, no item is stored and any earlier value under that key is left in place.
 * Only ADD sends the add-address analytics event.
 */
fun navigateToAddAddress(
    navController: NavController,
    screenType: String,
    addressItem: AddressList? = null,
    addressBookState: ProfileUiState,
    isEdit: Boolean = false,
    shouldValidate: Boolean = false,
) {
    addressItem?.let {
        // Runs before navigate, while currentBackStackEntry is still this screen's entry, so the
        // item is saved on the entry being left and not on the new destination.
        navController.currentBackStackEntry?.savedStateHandle?.set(
            "ADDRESS_BOOK_ITEM",
            it
        )
    }
    if (screenType == "ADD") AddressBookTracker.track(
        AddressBookAnalyticsEvent.E9_1_16_1_UPS_STORE_ADDRESS_BOOK_ADD_ADDRESS_CTA,
        addressBookState.userData.value
    )
    // The route carries the mode, isEdit and shouldValidate; the entry itself travels only through
    // saved state.
    navController.navigate(
        ManageAddressBookDestination.AddressBookAddAddressScreen(
            screenType,
            isEdit,
            shouldValidate
        )
    )
}

/**
 * The country comes from the phone lookup when it resolves; otherwise the contact's own country is
 * used. The phone number likewise takes resolver.value (the number without the resolved calling
 * code), and falls back to the raw phone when that is null.
 */
fun toAddressListItem(contactDetails: AddressDetails, context: Context, addressBookEvent: AddressBookFormState): AddressList {
    // A null from countryLoader becomes an empty list before it is handed to CountryLookup.
    val countryList: List<Country> = addressBookEvent.countryLoader.invoke(context) ?: emptyList()
    val resolver = CountryLookup(countryList)
    val resolvedCountry = resolver.find(contactDetails.phone)
    // value is read only after find has run on this contact's phone.
    val regionOrCountry = resolver.value

    // When find returns a country, its code replaces the contact's own country; when find returns
    // null, contactDetails.country is kept.
    val countryCode = resolvedCountry?.code ?: contactDetails.country
    val phoneNumber = regionOrCountry ?: contactDetails.phone

    // Fields the contact does not supply, such as addressID, keep the AddressList defaults.
    return AddressList(
        name = contactDetails.name,
        contactName = contactDetails.contactName,
        addressNickname = contactDetails.addressNickName ?: "",
        emailAddress = contactDetails.email,
        phone = Phone(
            number = phoneNumber,
            phoneCategory = "04"
        ),
        physicalAddress = PhysicalAddress(
            addressLine1 = contactDetails.streetAddress1,
            addressLine2 = contactDetails.streetAddress2,
            addressLine3 = contactDetails.streetAddress3,
            city = contactDetails.city,
            stateProvince = contactDetails.state,
            postalCode = contactDetails.zipCode,
            country = countryCode
        )
    )
}

/**
 * Reports the add-address tap to three places: an enter and leave action on the navigation logger,
 * the instrumentation event built from the screen-view data, and the analytics tracker. The same
 * data is built once and used for both of the last two sends.
 */
fun trackAddAddressClick(addressBookState: ProfileUiState) {
    val eventName = "Profile Menu: Address Book - Add Address CTA"

    NavigationLogger.enterAction(eventName).leaveAction()

    // The screen title is the event name itself, so every report carries the same label as the
    // logger action.
    val data = AnalyticsMapper.buildSimpleScreenViewParams(
        userData = addressBookState.userData.value,
        tealiumId = "Home/ProfileMenu/AddressBook",
        screenTitle = eventName,
        contentGroup = "Home/ProfileMenu"
    )
    // The same event name and data go to LanvoTro under event id 72.
    LanvoTro.sendEvent(
        72,
        eventName,
        JSONObject(data)
    )
    // The tracker receives the event only when analytics is enabled. If getInstance returns null,
    // the safe call skips the send.
    if (AnalyticsSettings.enabled) {
        AnalyticsTracker.getInstance()?.track(AnalyticsEvent(eventName, data))
    }
}
