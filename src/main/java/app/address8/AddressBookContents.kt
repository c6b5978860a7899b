/*
 * Renders the address book screen: a button that picks a device contact or opens manual entry, a
 * search field, and a contact list with an A–Z index bar, plus error dialogs chosen by the view
 * model. AddressBookScreen loads contacts once, then collects the view model's contacts, filtered
 * contacts, search text and error state, so any change there recomposes the screen. A picked
 * device contact goes through the permission request, the system picker,
 * viewModel.getContactDetails and toAddressList, and navigateToAddAddress then hands it to the
 * add-address screen through the saved state handle. A tap on the index bar is turned into a
 * letter, and the list scrolls to the first contact with that letter. System back and the top
 * bar's back icon both call handleBackNavigation, which pops the stack or finishes the activity.
 */
package app.address8

import addressbook.AddressBookViewModel
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.ContactsContract
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import theme.isDarkTheme
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.lanvotro.instrument.lanvoTroMask
import com.galberio.mobile.android.R
import com.galberio.mobile.android.tracking.trackingdriverinstructions.model.ContactAddress
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.ManageAddressBookDestination
import com.galberio.mobile.android.tracking.changedelivery.data.model.AddressList
import com.galberio.mobile.android.tracking.changedelivery.data.model.Phone
import com.galberio.mobile.android.tracking.changedelivery.data.model.PhysicalAddress
import app.support.AddressType2 as AddressType
import app.support.AppConfig
import app.support.LocaleConfig as LocaleManager
import common.PhoneNumberParser
import app.support.accessibilityText
import app.support.AnalyticsMapper.buildScreenViewData
import app.support.buildTestTag
import app.support.dpToSp
import util.trackScreenView
import app.ui.AppScaffold
import components.TopBar as AppTopBar
import components.CountryNotSupportedDialog
import components.ErrorDialog
import kotlinx.coroutines.launch
import app.ui.theme2.AppColors

/**
 * Twenty-six letters shared by the index bar rows and the touch-to-letter lookup in
 * ContactsWithIndex, so row i of the bar and alphabet[i] must stay the same letter.
 */
val alphabet = ('A'..'Z').toList()

/**
 * Shows one of the two address sources: the device-contact picker when useDeviceContacts is true,
 * otherwise the manual-entry button.
 */
@Composable
fun AddressSourceContent(
    useDeviceContacts: Boolean,
    navController: NavController,
    context: Context,
    viewModel: AddressBookViewModel,
    countryCode: String
) {
    if (useDeviceContacts) {
        PickContactButton(context, navController, viewModel, countryCode)
    } else {
        ManualAddressButton(navController, countryCode)
    }
}

/**
 * Opens the system contact picker, asking for READ_CONTACTS first when needed, and forwards the
 * chosen contact to the add-address screen. It also sets viewModel.addressType during composition,
 * from the address type the previous back stack entry stored. A denied permission registers a
 * lifecycle observer, so the request is made again on the next ON_START while the permission is
 * still not granted.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun PickContactButton(
    context: Context,
    navController: NavController,
    viewModel: AddressBookViewModel,
    countryCode: String,
) {
    val localContext = LocalContext.current
    val scope = rememberCoroutineScope()
    // Picking from the phone data URI returns a single phone row, and its Uri is what
    // getContactDetails receives.
    val pickContactIntent =
        Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)

    val contactsPermission = rememberPermissionState(Manifest.permission.READ_CONTACTS)
    // Reads the type left by the screen that opened this one; if there is no previous entry or no
    // value, it falls back to NONE.
    val addressType =
        navController.previousBackStackEntry?.savedStateHandle?.get<AddressType>("addressType") ?: AddressType.NONE

    // Only DEVICE_CONTACTS_SHIP_FROM and EDIT_SHIP_FROM map to ship-from; every other value, NONE
    // included, maps to DEVICE_CONTACTS_SHIP_TO. The result later decides the isEdit flag passed
    // to navigateToAddAddress.
    viewModel.addressType =
        if (addressType != AddressType.DEVICE_CONTACTS_SHIP_FROM && addressType != AddressType.EDIT_SHIP_FROM) {
            AddressType.DEVICE_CONTACTS_SHIP_TO
        } else {
            AddressType.DEVICE_CONTACTS_SHIP_FROM
        }
    val permissionLifecycleOwner = LocalLifecycleOwner.current
    // Remembered per permission state, so each recomposition reuses the same observer instead of
    // building a new one.
    val permissionObserver = remember(contactsPermission) {
        LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START && !contactsPermission.status.isGranted) {
                contactsPermission.launchPermissionRequest()
            }
        }
    }

    // Ignores cancelled results and results without a Uri. Contact details are loaded in a
    // coroutine because getContactDetails is a suspend call, and a null result leaves the user on
    // this screen.
    val selectContactsLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val contactUri = result.data?.data
            if (result.resultCode == Activity.RESULT_OK && contactUri != null) {
                scope.launch {
                    val details = viewModel.getContactDetails(context, contactUri)
                    if (details != null) {
                        // The last argument is true only for ship-from, so a ship-from pick opens
                        // the add-address screen in edit mode.
                        navigateToAddAddress(
                            navController,
                            countryCode,
                            details.toAddressList(localContext, viewModel),
                            viewModel.addressType == AddressType.DEVICE_CONTACTS_SHIP_FROM
                        )
                    }
                }
            }
        }

    // A grant goes straight on to the picker. A refusal defers the next request to the lifecycle
    // observer rather than asking again at once.
    val permissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                selectContactsLauncher.launch(pickContactIntent)
            } else {
                permissionLifecycleOwner.lifecycle.addObserver(permissionObserver)
            }
        }

    // Checks the current permission status on each click, so once it is granted, later clicks skip
    // the request.
    val editPersonLauncher = {
        if (contactsPermission.status.isGranted) {
            selectContactsLauncher.launch(pickContactIntent)
        } else {
            permissionLauncher.launch(Manifest.permission.READ_CONTACTS)
        }
    }

    Button(
        onClick = editPersonLauncher,
        modifier = Modifier
            .padding(
                horizontal = dimensionResource(2131165318),
                vertical = dimensionResource(2131165318)
            )
            .fillMaxWidth()
            .heightIn(min = dimensionResource(2131165956)),
        shape = RoundedCornerShape(dimensionResource(2131165281)),
        colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
        border = BorderStroke(
            dimensionResource(2131166000),
            if (!isDarkTheme()) AppColors.darkContent else AppColors.lightContent
        ),
    ) {
        // The content description is null because the label text next to the icon already
        // describes the button.
        Icon(
            painter = painterResource(R.drawable.ic_contacts),
            contentDescription = null
        )
        Text(
            text = stringResource(R.string.address_list_device_contact),
            modifier = Modifier.padding(start = 8.dp)
        )
    }
}

/**
 * Button to navigate to manual address entry screen.
 */
@Composable
fun ManualAddressButton(navController: NavController, countryCode: String) {
    // Unlike navigateToAddAddress, this pushes the add-address screen without popping this one,
    // and it always passes isEdit false.
    val onManualAddressClick = {
        navController.navigate(
            ManageAddressBookDestination.AddressBookAddAddressScreen("4", false)
        )
    }

    Button(
        onClick = onManualAddressClick,
        modifier = Modifier
            .padding(
                horizontal = dimensionResource(2131165659),
                vertical = dimensionResource(2131165318)
            )
            .heightIn(min = dimensionResource(2131165956))
            .fillMaxWidth(),
        shape = RoundedCornerShape(dimensionResource(2131165281)),
        colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
        border = BorderStroke(
            dimensionResource(2131166000),
            if (!isDarkTheme()) AppColors.darkContent else AppColors.lightContent
        ),
    ) {
        Text(text = stringResource(R.string.common_address_manual_entry_short_label))
    }
}

/**
 * Draws the A–Z letters in a column and reports each press to onAlphabetListDrag as the press y
 * inside the column plus the column's y in the root.
 */
@Composable
fun AlphabetIndexBar(onAlphabetListDrag: (Float, Float) -> Unit) {
    // Updated on every layout pass with the column's top in root coordinates, so the value sent on
    // a press follows the bar's latest position.
    val dragState = remember { mutableFloatStateOf(0f) }
    val hapticFeedback = LocalHapticFeedback.current

    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = dimensionResource(2131165398))
            .onGloballyPositioned { coordinates ->
                dragState.floatValue = coordinates.positionInRoot().y
            }
            .pointerInput(alphabet) {
                // Despite the callback's name, it fires on press, not on drag; each press triggers
                // a haptic tick before the callback runs.
                detectTapGestures(onPress = { offset ->
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                    onAlphabetListDrag(offset.y, dragState.floatValue)
                })
            },
        verticalArrangement = Arrangement.Top
    ) {
        // Each letter gets a fixed height, the same dimension ContactsWithIndex divides by. That
        // makes press height divided by row height the letter index.
        alphabet.forEach { eachLetter ->
            val letterDescription = accessibilityText(eachLetter.toString())
            Text(
                text = eachLetter.toString(),
                modifier = Modifier
                    .height(dimensionResource(2131166007))
                    .width(dimensionResource(2131165862))
                    .semantics { contentDescription = letterDescription }
                    .testTag(buildTestTag(eachLetter.toString(), stringResource(2131826271))),
                color = if (!isDarkTheme()) AppColors.indexLetter else AppColors.lightContent
            )
        }
    }
}

/**
 * Shows one contact as a name line and an address line, each with its own accessibility text and a
 * 1-based test tag.
 */
@Composable
fun ContactListItem(contactList: AddressList, index: Int, viewModel: AddressBookViewModel) {
    val nameDescription = accessibilityText(contactList.name)
    val zipCode = contactList.physicalAddress.postalCode
    // The postal code is appended with a ", " prefix only when it is not empty, so an entry
    // without one does not end in a stray comma.
    val zipCodeTxt = if (zipCode.length > 0) ", ".plus(zipCode) else ""

    val address = viewModel.formatAddressLine(contactList.physicalAddress.addressLine1, true) +
        viewModel.formatAddressLine(contactList.physicalAddress.addressLine2, false) +
        viewModel.formatAddressLine(contactList.physicalAddress.city, false) +
        viewModel.formatAddressLine(contactList.physicalAddress.stateProvince, false) +
        zipCodeTxt
    val addressDescription = accessibilityText(address)
    // Test tags count from 1: the item at index 0 gets the suffix "_1".
    val position = index + 1

    val nameTestTag = stringResource(2131822138) + "_" + position
    Text(
        text = contactList.name,
        modifier = Modifier
            .semantics { contentDescription = nameDescription }
            .testTag(buildTestTag(nameTestTag, stringResource(2131826271)))
            .padding(horizontal = 16.dp),
        color = if (isDarkTheme()) AppColors.lightContent else AppColors.contactName,
        style = MaterialTheme.typography.titleMedium.copy(textAlign = TextAlign.Start)
    )
    val addressTestTag = stringResource(2131822137) + "_" + position
    Text(
        text = address,
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .semantics { contentDescription = addressDescription }
            .testTag(buildTestTag(addressTestTag, stringResource(2131826271))),
        color = if (isDarkTheme()) AppColors.secondaryContent else AppColors.darkContent,
        style = MaterialTheme.typography.titleMedium.copy(textAlign = TextAlign.Start)
    )
}

/**
 * Lazy list of contacts that puts a letter header above the first contact for each letter and
 * makes every row clickable for selection.
 */
@Composable
fun ContactList(
    modifier: Modifier,
    contacts: List<AddressList>,
    lazyListState: LazyListState,
    firstLetterIndexes: Map<Char, Int>,
    navController: NavController,
    viewModel: AddressBookViewModel,
    dcoCountryCode: String
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    LazyColumn(modifier = modifier, state = lazyListState) {
        itemsIndexed(contacts) { index, data ->
            val firstLetter = data.name.firstOrNull()?.uppercaseChar()
            // A header is shown only when this row's index is the one firstLetterIndexes stores
            // for its letter. For example, with names anna, Ben, bob, Carl the map is A=0, B=1,
            // C=3, so "bob" at index 2 gets no header.
            if (firstLetter != null && firstLetterIndexes[firstLetter] == index) {
                Text(
                    text = firstLetter.toString(),
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
            }
            // The whole column is clickable, so tapping either the name or the address line
            // selects the contact.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // The selection checks the address's country, then hands it to the
                        // screen that opened the list (ContactSelectionAction).
                        ContactSelectionAction(scope, viewModel, navController, data, context, dcoCountryCode).invoke()
                    }
            ) {
                ContactListItem(
                    contactList = data,
                    index = index,
                    viewModel = viewModel,
                )
            }
        }
    }
}

/**
 * Keeps the most recent index-bar press height and bar offset in remembered state, then hands the
 * list and a callback that updates them to ContactsWithIndex.
 */
@Composable
fun ContactsScreenContent(
    contact: List<AddressList>,
    navController: NavController,
    viewModel: AddressBookViewModel,
    dcoCountryCode: String
) {
    val selectedLetterPosition = remember { mutableStateOf<Float?>(null) }
    val alphabetListOffset = remember { mutableFloatStateOf(0f) }
    val onAlphabetListDrag: (Float, Float) -> Unit = { y, offset ->
        selectedLetterPosition.value = y
        alphabetListOffset.floatValue = offset
    }
    ContactsWithIndex(
        contact,
        onAlphabetListDrag,
        navController,
        viewModel,
        dcoCountryCode
    )
}

/**
 * Lays out the filtered contact list beside the index bar and wires a bar press to a list scroll.
 * The rows come from viewModel.filteredContacts, not from the contacts parameter.
 */
@Composable
fun ContactsWithIndex(
    contacts: List<AddressList>,
    onAlphabetListDrag: (Float, Float) -> Unit,
    navController: NavController,
    viewModel: AddressBookViewModel,
    dcoCountryCode: String
) {
    val padding = dimensionResource(2131166007)
    val filteredContacts = viewModel.filteredContacts.collectAsState()
    // Use `remember` to cache the `firstLetterIndexes` map. It will only be re-computed if the shown list changes.
    val firstLetterIndexes = remember(filteredContacts.value) {
        filteredContacts.value.map {
            val name = it.name
            // Names are uppercased with the app's configured locale, so the letter keys follow
            // that locale's case rules.
            val upperCase = name.uppercase(LocaleManager.localeFor(AppConfig.localeTag))
            val ch = upperCase.firstOrNull()
            // An empty name gives a null letter, and the fold below skips it.
            ch
        }.foldIndexed(LinkedHashMap<Char, Int>()) { index, map, char ->
            if (char != null && !map.containsKey(char)) {
                // Only the first index per letter is kept; LinkedHashMap keeps the letters in the
                // order they first appear. Example: anna, Ben, bob, Carl gives A=0, B=1, C=3.
                map[char] = index
            }
            map
        }
    }

    // Row height in pixels. It uses the same dimension that sizes each letter in AlphabetIndexBar,
    // which is why dividing by it yields a letter index.
    val offsetHeightInPx = with(LocalDensity.current) { padding.toPx() }
    val lazyListState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val searchBriefTxt = stringResource(2131825384)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .semantics { contentDescription = searchBriefTxt },
        verticalAlignment = Alignment.CenterVertically
    ) {
        ContactList(
            Modifier
                .fillMaxHeight()
                .weight(1f, true),
            filteredContacts.value, lazyListState, firstLetterIndexes, navController, viewModel,
            dcoCountryCode
        )
        // Remembered with every value the lambda captures as a key, so a new lambda is built when
        // the density, the scope, the letter map or the list state changes.
        val onLetterDrag = remember(scope, offsetHeightInPx, firstLetterIndexes, lazyListState) {
            { y: Float, alphaListOffset: Float ->
                onAlphabetListDrag(y, alphaListOffset)
                // Each letter row has the same height, so the touch position maps to a letter.
                val letter = alphabet.getOrNull((y / offsetHeightInPx).toInt())
                val listIndex = letter?.let { firstLetterIndexes[it] }
                // Nothing scrolls when no contact starts with the pressed letter, for instance if
                // no name begins with 'Q'.
                if (listIndex != null) {
                    // scrollToItem suspends, so it runs in the remembered scope rather than in the
                    // touch callback.
                    scope.launch { lazyListState.scrollToItem(listIndex) }
                }
            }
        }
        AlphabetIndexBar(onLetterDrag)
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun EmptyContactsIcon() {
    // Hidden from accessibility services, because the enclosing column in AddressBookScreen
    // already carries the empty-list description.
    Icon(
        painter = painterResource(2131231406),
        contentDescription = null,
        modifier = Modifier
            .semantics { invisibleToUser() }
            .testTag(buildTestTag(stringResource(2131820798), stringResource(2131826252)))
            .padding(horizontal = dimensionResource(2131165398)),
        tint = if (!isDarkTheme()) AppColors.darkContent else AppColors.lightContent
    )
}

/**
 * Topbar for the address book screen.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AddressBookTopBar(navController: NavController, viewModel: AddressBookViewModel) {
    val context = LocalContext.current

    // The system back press goes through the same handleBackNavigation as the top bar icon, so
    // both back paths behave the same.
    BackHandler {
        handleBackNavigation(viewModel, context, navController)
    }
    // testTagsAsResourceId exposes the test tags below as resource ids to UI automation tools.
    Column(modifier = Modifier.semantics { testTagsAsResourceId = true }) {
        val onBackIconClick: () -> Unit = {
            handleBackNavigation(viewModel, context, navController)
        }
        val backIcon = painterResource(2131231331)
        val icbackbuttonTitle = stringResource(2131820797)
        val centerTextTestTag = accessibilityText(stringResource(2131821146))
        val centerTextTitle = stringResource(2131821145)
        // Dimensions are converted from dp to sp so the title's size and line height follow the
        // same dimension resources as the rest of the layout.
        val lineHeight = dpToSp(dimensionResource(2131165449))
        val centerTextStyle = MaterialTheme.typography.titleMedium.copy(
            fontSize = dpToSp(dimensionResource(2131165980)),
            lineHeight = lineHeight
        )
        val icbackbuttontestTag = accessibilityText(stringResource(2131820797))
        val backIconLabel = stringResource(2131820798)
        AppTopBar(
            titleTestTag = centerTextTestTag,
            backIconTestTag = icbackbuttontestTag,
            backIcon = backIcon,
            backIconDescription = icbackbuttonTitle,
            titleStyle = centerTextStyle,
            onBackClick = onBackIconClick,
            title = centerTextTitle,
            backIconLabel = backIconLabel
        )
        // The divider under the top bar is drawn only in dark theme.
        if (isDarkTheme()) {
            HorizontalDivider(
                Modifier.fillMaxWidth(),
                dimensionResource(2131166000),
                AppColors.darkSurface
            )
        }
    }
}

/**
 * Address book screen composable. Shows device contact or manual address option,
 * then a searchable and alphabetized list of contacts or saved addresses.
 * Handles navigation, permissions and error dialogs.
 *
 * @param navController Navigation controller for screen transitions
 * @param viewModel ViewModel managing address book state
 * @param countryCode Initial country related data passed
 */
@OptIn(ExperimentalComposeUiApi::class)
@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun AddressBookScreen(
    navController: NavController,
    viewModel: AddressBookViewModel,
    countryCode: String,
) {
    // Runs nothing on dispose; the effect keyed on true is created once per time the screen enters
    // composition.
    DisposableEffect(true) {
        onDispose { }
    }
    val context = LocalContext.current

    // Starts true and is not changed in this file, so AddressSourceContent shows the
    // device-contact button.
    val useDeviceContacts = remember { mutableStateOf(true) }
    val updatedContactList = viewModel.contacts.collectAsState()
    val emptyListDescription: String = accessibilityText(stringResource(2131824342))
    // Read once per composition from the view model and shared by the analytics call and every
    // error dialog.
    val dcoUserData: UserDataPreference = viewModel.userDataPreference.value
    // Keyed on Unit, so contacts load and the screen view is tracked once each time the screen
    // enters composition, not on recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadContacts()
        trackScreenView(
            "Ship a Package: UPS Contact List Screen",
            buildScreenViewData(
                dcoUserData,
                "ShipAPackage/UPSContactScreen",
                "Ship a Package: UPS Contact List Screen",
                "ShipAPackage",
                null,
                null
            )
        )
    }
    AppScaffold(
        topBar = {
            AddressBookTopBar(navController, viewModel)
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .semantics { testTagsAsResourceId = true }
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background, RectangleShape)
                .padding(paddingValues)
        ) {
            AddressSourceContent(
                useDeviceContacts = useDeviceContacts.value,
                navController = navController,
                context = context,
                viewModel = viewModel,
                countryCode = countryCode
            )
            Row(
                modifier = Modifier
                    .padding(bottom = dimensionResource(2131165659))
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                ContactSearchBar(
                    Modifier.weight(1f, true),
                    viewModel,
                    buildTestTag(stringResource(2131825539), stringResource(2131826271))
                )
            }
            // The empty check uses viewModel.contacts while the rows come from filteredContacts,
            // so a search that matches nothing shows an empty list rather than the empty-state
            // icon.
            BoxWithConstraints {
                val contactList = updatedContactList.value
                if (contactList.isEmpty()) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .semantics { contentDescription = emptyListDescription },
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        EmptyContactsIcon()
                    }
                } else {
                    ContactsScreenContent(contactList, navController, viewModel, countryCode)
                }
            }
            // Each known resource id picks a dialog: the first two show that resource's text, with
            // retry or dismiss as their action, and the third shows the country-not-supported
            // dialog. Any other value, including no error, shows nothing.
            when (viewModel.errorMessageRes.value) {
                2131825794 -> {
                    val messageText = stringResource(2131825794)
                    ErrorDialog(messageText, dcoUserData) { viewModel.onRetry() }
                }

                2131824561 -> {
                    val messageText = stringResource(2131824561)
                    ErrorDialog(messageText, dcoUserData) { viewModel.onDismiss() }
                }

                2131824398 -> {
                    CountryNotSupportedDialog(dcoUserData) { viewModel.onCountryUnsupported() }
                }

                else -> {}
            }
        }
    }
}

/**
 * Search bar for filtering contacts in the address book.
 *
 * @param modifier Modifier for layout customization
 * @param viewModel ViewModel to update search text
 * @param searchModifierTestTag Test tag applied to the search field
 */
@Composable
fun ContactSearchBar(
    modifier: Modifier,
    viewModel: AddressBookViewModel,
    searchModifierTestTag: String,
) {
    // The search field shows viewModel.searchText, and every keystroke goes to onSearchTextChange.
    // The trailing clear icon appears only while the text is not empty and resets it to an empty
    // string.
    val scope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current
    val searchBarTxt = accessibilityText(stringResource(2131821831))
    val textFieldValue = viewModel.searchText.collectAsState()
    // Padding is applied before the border, so the border is drawn inside the horizontal inset.
    val searchModifier = modifier
        .lanvoTroMask()
        .padding(start = dimensionResource(2131165318), end = dimensionResource(2131165318))
        .border(dimensionResource(2131166000), AppColors.secondaryContent, MaterialTheme.shapes.medium)
        .testTag(searchModifierTestTag)
    // Bound to onAny, so every IME action, not just Search, hides the keyboard and starts
    // viewModel.onSearch in a coroutine.
    val onKeyboardAction: KeyboardActionScope.() -> Unit = {
        keyboardController?.hide()
        scope.launch { viewModel.onSearch() }
    }
    TextField(
        value = textFieldValue.value,
        onValueChange = viewModel::onSearchTextChange,
        modifier = searchModifier,
        placeholder = { Text(text = stringResource(R.string.addressbook_search_txt)) },
        trailingIcon = {
            if (textFieldValue.value.length > 0) {
                Icon(
                    painter = painterResource(2131231351),
                    contentDescription = searchBarTxt,
                    modifier = Modifier
                        .padding(end = dimensionResource(2131165428))
                        .clickable { viewModel.onSearchTextChange("") }
                        .testTag(buildTestTag(stringResource(2131821777), stringResource(2131826252))),
                    tint = if (isDarkTheme()) AppColors.secondaryContent else AppColors.inputText
                )
            }
        },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onAny = onKeyboardAction),
        singleLine = true,
        shape = MaterialTheme.shapes.medium,
        colors = TextFieldDefaults.colors(
            focusedTextColor = if (isDarkTheme()) AppColors.inputTextDark else AppColors.inputText,
            unfocusedTextColor = if (isDarkTheme()) AppColors.inputTextDark else AppColors.inputText,
            focusedContainerColor = if (isDarkTheme()) AppColors.darkSurface else AppColors.lightContent,
            unfocusedContainerColor = if (isDarkTheme()) AppColors.darkSurface else AppColors.lightContent,
            cursorColor = if (isDarkTheme()) AppColors.cursorDark else AppColors.darkContent,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent
        )
    )
}

/**
 * Pops the back stack unless the view model's entry point is 9. In that case it finishes the
 * hosting activity, and does nothing if the context is not an Activity.
 */
fun handleBackNavigation(
    viewModel: AddressBookViewModel,
    context: Context,
    navController: NavController
) {
    val entryPoint = viewModel.entryPoint
    if (entryPoint == null || entryPoint != 9) {
        navController.popBackStack()
        return
    }
    val activity = context as? Activity
    activity?.finish()
}

/**
 * Converts the entered details to a ContactAddress and returns it to the previous screen under
 * "addressData".
 */
fun saveNewAddress(navController: NavController, addressDetails: AddressDetails) {
    val country = addressDetails.country
    val address = ContactAddress(
        fullName = addressDetails.name,
        addressLine1 = addressDetails.streetAddress1,
        addressLine2 = addressDetails.streetAddress2,
        city = addressDetails.city,
        state = addressDetails.state,
        postalCode = addressDetails.zipCode,
        countryCode = if (country.length == 0) "US" else country,
        phoneNumber = addressDetails.phone,
    )

    // Has to run before popBackStack: after the pop, previousBackStackEntry would point one screen
    // further back, and the address would land on the wrong entry.
    navController.previousBackStackEntry?.savedStateHandle?.set("addressData", address)
    navController.popBackStack()
}

/**
 * Replaces the address book with the add-address screen while leaving the selected contact on the
 * screen below.
 */
fun navigateToAddAddress(
    navController: NavController,
    label: String,
    selectedContactAddress: AddressList,
    isEdit: Boolean
) {
    // Popping first makes the screen that opened the address book the current entry. The item
    // stored next goes on that entry, which becomes the add-address screen's previous entry once
    // it is pushed.
    navController.popBackStack()
    navController.currentBackStackEntry?.savedStateHandle?.set(
        "ADDRESS_BOOK_ITEM",
        selectedContactAddress
    )
    navController.navigate(
        ManageAddressBookDestination.AddressBookAddAddressScreen("4", isEdit)
    )
}

/**
 * Builds an AddressList from contact details, and where the phone parser knows the number, uses
 * its country and national number.
 */
fun AddressDetails.toAddressList(context: Context, viewModel: AddressBookViewModel): AddressList {
    // The parser is built from the countries the repository returns for this context.
    val mapToCountryCode = PhoneNumberParser(viewModel.countryRepository.getCountries(context))
    val country = mapToCountryCode.findCountry(this.phone)
    val getaddressnumberfromphone = mapToCountryCode.nationalNumber
    // Falls back to the details' own country when findCountry finds no match.
    val countryCode = country?.code ?: this.country
    // nationalNumber is read after findCountry has run; when it is null, the original phone string
    // is kept unchanged.
    val phone = getaddressnumberfromphone ?: this.phone
    // The first field is an empty string, and a null nickname becomes an empty string, so neither
    // is null in the result.
    return AddressList(
        "",
        this.addressNickName ?: "",
        this.name,
        this.contactName,
        PhysicalAddress(
            addressLine1 = this.streetAddress1,
            addressLine2 = this.streetAddress2,
            addressLine3 = this.streetAddress3,
            city = this.city,
            stateProvince = this.state,
            postalCode = this.zipCode,
            country = countryCode
        ),
        Phone(phone, phoneCategory = "04"),
        emailAddress = this.email
    )
}
