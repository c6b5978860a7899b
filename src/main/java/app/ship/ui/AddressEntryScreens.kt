/*
 * Builds the ship-a-package entry screen in Compose: account toolbar, from/to address fields, date
 * and package entry, service list, banners, dialogs and a bottom sheet, plus the helpers that hand
 * data between screens. EntryScreen is the host. It reads state from ShipPackageViewModel and
 * EntryFieldViewModel, consumes values other screens leave in back stack saved state, starts
 * one-shot effects, and lays out the Scaffold that the child composables fill. Children read and
 * write MutableState fields on the two view models, so most interaction flows through those shared
 * fields rather than through return values. The plain functions move data between the view models,
 * the SessionManager singleton and saved state before they navigate. Many flows depend on one
 * screen writing a fixed saved-state key and another screen reading and then removing it.
 */
package app.ship.ui

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.ui.theme2.AppColors
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.payment.reviewandpay.model.ShipmentPackageDetails
import com.galberio.mobile.android.ship.valroren.model.ValroRenModel
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel
import designsystem.CountryEligibilityBanner
import designsystem.ErrorMessageBanner
import androidx.compose.material3.Scaffold
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ims.ShipPageStates
import ims.ShipPageUserEvents
import app.addressbook.viewmodel.ShipPackageViewModel
import app.support.isUsCountry as isEligibleCountry
import theme.DarkThemeChecker
import android.annotation.SuppressLint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.support.AddressType2
import app.support.AutomationStrings
import app.ui.AlertDialogExtraParams
import app.ui.AppDialogs
import app.ui.AppToolbar
import com.galberio.mobile.android.R
import com.galberio.mobile.android.payment.shipping.common.model.ShipAddressData
import android.content.Context
import app.shipping2.SessionManager
import app.shipping2.ShipmentData as ShipmentData2
import app.support.Analytics
import app.support.AnalyticsMapper
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import androidx.navigation.NavHostController
import com.galberio.mobile.android.navigation.destination.Destination
import com.galberio.mobile.android.navigation.destination.ShipDestination
import com.galberio.mobile.android.payment.reviewandpay.model.ShipPackageIncompleteItemTypes
import com.galberio.mobile.android.ship.model.PackageItem
import com.galberio.mobile.android.ship.model.ServiceCardItem
import com.galberio.mobile.android.ship.minolin.model.Packages
import coroutines.CoroutineLauncher
import strings.StringUtils2
import app.accessibility.AccessibilityModifiers
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth as e
import androidx.compose.foundation.layout.heightIn as i
import androidx.compose.foundation.layout.size as p
import androidx.compose.foundation.layout.widthIn as v
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme2.Paddings
import theme.DarkThemeChecker as ThemeState
import app.support.TextUnits
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.DpOffset
import theme.isDarkTheme as isDarkMode
import app.ui.theme2.AppColors.Companion.Highlight
import app.ui.theme2.AppColors.Companion.Border as InputBorder
import app.ui.theme2.AppColors.Companion.inputText as InputText
import app.ui.theme2.AppColors.Companion.labelTextLight as LabelText
import app.ui.theme2.AppColors.Companion.shade as Shade
import designsystem.Spacing
import app.support.AppConfig as AppSettings
import app.support.LocaleConfig.LocaleResolver as LocaleUtils
import app.support.joinWithUnderscore as accessibilityId
import app.support.joinWithUnderscore as combinedAccessibilityId
import app.support.dpToSp
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import androidx.compose.foundation.layout.defaultMinSize
import app.support.AddressType2 as AddressType
import app.support.joinWithUnderscore
import theme.isDarkTheme
import app.ui.theme2.Paddings as bothPadding
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.style.TextDecoration
import app.support.automationTag
import address.AddressUiState
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.testTag
import app.support.automationTag as automationId
import buttons.ButtonStyle
import com.galberio.mobile.android.ship.minolin.model.SessionItems
import app.ui.LoadingDialog
import app.ui.AppButton as UiComponents
import app.screen.compose.DataStateHandler
import app.checkout3.ResourceState
import ims.ErrorDetails
import app.support.joinWithUnderscore as toAutomationTag
import android.content.Intent
import android.provider.ContactsContract
import androidx.compose.foundation.Image
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewModelScope
import app.support.LocaleConfig
import tracking.AnalyticsTracker
import analytics2.AnalyticsEvent
import com.lanvotro.instrument.LanvoTro
import java.util.Locale
import org.json.JSONObject
import kotlin.jvm.internal.Ref
import app.permissions.rememberPermissionGate
import app.ship.ui.PickContactAddressAction as AddressHandler
import text.StringJoiner as StringConcat
import obnovio.R as obnovioR
import app.support.withTestTag
import androidx.compose.material3.N7_2.a_5 as LocalTypography
import app.ui.theme2.LocalPaddings
import app.support.withStringTag


/**
 * The object holds no fields of its own. The state its functions share lives in the two view
 * models, in SessionManager and in navigation saved state, so every function receives what it
 * needs as arguments.
 */
object AddressEntryScreens {

    /**
     * Top bar for EntryScreen: the account toolbar and, only in dark theme, a full-width divider
     * under it. The menu-open flag is remembered from the selected account's isSelected at first
     * composition only, so later changes to that account do not reset it.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ValroRenPanel(
        navController: NavController,
        isAccountPanelOpen: MutableState<Boolean>,
        selectedAccountNumber: MutableState<String>,
        selectedAccountFromOldLogin: MutableState<ValroRenModel>,
        accountListState: MutableState<State<List<ValroRenModel>>>,
        coroutineScope: CoroutineScope,
        shipPackageViewModel: ShipPackageViewModel
    ) {
        Column {
            // accountListState.value.value unwraps two layers: the MutableState that EntryScreen
            // remembers, then the view model's list State it wraps. The toolbar therefore reads
            // the list's current contents on each recomposition.
            AccountToolbar(
                navController = navController,
                isLogin = isAccountPanelOpen,
                profileName = selectedAccountNumber,
                isMenuOpen = remember { mutableStateOf(selectedAccountFromOldLogin.value.isSelected) },
                shipperAccounts = accountListState.value.value,
                coroutineScope = coroutineScope,
                viewModel = shipPackageViewModel
            )
            if (DarkThemeChecker.isDarkTheme()) {
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = dimensionResource(id = 2131166000),
                    color = AppColors.divider
                )
            }
        }
    }

    /**
     * Hosts the whole entry flow. It collects view-model state, consumes back-stack handoffs,
     * wires the sheet, the back handler and the effects, and then lays out the Scaffold and the
     * optional bottom sheet.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun EntryScreen(
        navController: NavController,
        entry: NavBackStackEntry,
        shipPackageViewModel: ShipPackageViewModel,
        countryLanguageCode: String,
        currencyCode: String,
        entryFieldViewModel: EntryFieldViewModel,
        showSnackBar: (String, SnackbarDuration, String) -> Unit,
        shipPageStates: ShipPageStates,
        shipPageUserEvents: ShipPageUserEvents,
        shipPackageDetails: ShipmentPackageDetails
    ) {
        // The context is captured for the contact import and for the eligibility banner further
        // down.
        val context = LocalContext.current
        val launcherScope = rememberCoroutineScope()
        // The location permission the address results ask for (LocationPermissionEffect).
        val locationPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { }

        // The panel flag is seeded from the sign-in state at first composition. The keyed
        // LaunchedEffect further down keeps it in step afterwards, but only while this entry is on
        // top of the back stack.
        val accountPanelOpen = remember {
            mutableStateOf(
                shipPackageViewModel.isSignedIn.value
            )
        }
        // The address state is collected from the view model's flow, so PackageDetailsComposable
        // recomposes when loading or results change.
        val packageState = shipPackageViewModel.addressUiState.collectAsState()
        // This value is read fresh on each composition and passed to FooterComposable.
        val rateSummary = shipPackageViewModel.imsCookieUiState.value

        // With skipPartiallyExpanded the sheet moves only between hidden and fully expanded, so
        // each show or hide is a single animation.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // This flag decides whether the ModalBottomSheet is in composition at all. showSheet sets
        // it to true before animating in, and hideSheet clears it only after the hide animation
        // has finished.
        val showBottomSheet = remember { mutableStateOf(false) }
        val sessionItems = shipPackageViewModel.sessionItem
        // A null uri, for example a cancelled picker, is ignored. Otherwise the import runs on
        // this composition's scope, so it is cancelled if the screen leaves composition before the
        // import finishes.
        val contactLauncher = rememberLauncherForActivityResult(ActivityResultContracts.PickContact()) { uri ->
            if (uri != null) {
                launcherScope.launch {
                    shipPackageViewModel.importContact(context, uri)
                }
            }
        }

        // This applies only to guests who have a pending pick request. LaunchContactPicker clears
        // the request flag before opening the picker, so one request opens it once.
        if (!shipPackageViewModel.isSignedIn.value && shipPackageViewModel.launchPickerRequested.value) {
            LaunchContactPicker(contactLauncher, shipPackageViewModel)
        }

        // An account chosen on the account list screen comes back through the saved state.
        val selectedValroRen = navController.currentBackStackEntry?.savedStateHandle
            ?.getLiveData<ValroRenModel?>("SELECTED_SHIPPER_ACCOUNT")
            ?.observeAsState()

        // observeAsState yields null when there is no current entry, and that case is skipped. A
        // non-null account is copied into the view model's number and model and into the entry
        // field's number. The key is then removed so the handoff is consumed.
        if (selectedValroRen != null) {
            val account = selectedValroRen.value
            if (account != null) {
                shipPackageViewModel.accountNumber.value = account.accountNumber
                shipPackageViewModel.valroRen.value = account
                entryFieldViewModel.valroRenNumber.value = account.accountNumber
                navController.currentBackStackEntry?.savedStateHandle
                    ?.remove<ValroRenModel>("SELECTED_SHIPPER_ACCOUNT")
            }
        }

        // This remembers the view model's list State itself, not a copy of its contents, so
        // readers see later list updates through accountListState.value.value.
        val accountListState = remember {
            mutableStateOf(
                shipPackageViewModel.valroRenList
            )
        }
        // This is a snapshot taken at first composition. It does not follow later changes to the
        // view model's accountNumber.
        val selectedAccountNumber = remember {
            mutableStateOf(
                shipPackageViewModel.accountNumber.value
            )
        }
        // This is also a first-composition snapshot of valroRen. It feeds ValroRenPanel and the
        // one-time LaunchedEffect just below.
        val selectedAccount = remember {
            mutableStateOf(
                shipPackageViewModel.valroRen.value
            )
        }
        // This runs once, at first composition. It copies the account captured when
        // selectedAccount was first remembered; later changes are applied by the keyed effect below.
        LaunchedEffect(Unit) {
            entryFieldViewModel.valroRenNumber.value = selectedAccount.value.accountNumber
        }

        val keyboardController = LocalSoftwareKeyboardController.current
        val sheetScope = rememberCoroutineScope()
        // Hides the sheet with an animation. When the animation ends with the sheet actually
        // hidden, the flag is cleared and the sheet leaves composition. If a show interrupts the
        // hide, isVisible stays true and the flag stays set. The Job is returned so callers can
        // wait on it or chain after it.
        val hideSheet: () -> Job = remember(sheetScope, shipPackageViewModel, sheetState) {
            {
                sheetScope.launch { sheetState.hide() }.apply {
                    invokeOnCompletion {
                        if (!sheetState.isVisible) {
                            showBottomSheet.value = false
                        }
                    }
                }
            }
        }
        // The keyboard is hidden first so it does not cover the sheet. The flag is then set so the
        // ModalBottomSheet enters composition before show() animates it in.
        val showSheet: () -> Job = remember(keyboardController, sheetScope, sheetState) {
            {
                keyboardController?.hide()
                showBottomSheet.value = true
                sheetScope.launch { sheetState.show() }
            }
        }

        // An address picked on the previous screen is handed back through its saved state.
        val contact = navController.previousBackStackEntry?.savedStateHandle?.get<AddressDetails>("addressData")
        // The "addressData" entry is removed once saved, so the same address is applied only once.
        if (contact != null) {
            // Saved into the view model first. Removing the key afterwards stops the same address
            // from being saved again on the next recomposition.
            shipPackageViewModel.saveAddress(contact)
            navController.previousBackStackEntry?.savedStateHandle?.remove<AddressDetails>("addressData")
        }
        // The service data is read from the entry field view model's current state and handed to
        // screenContent.
        val shipServiceData = entryFieldViewModel.shipServiceState.value.data
        // The locale is resolved once and persisted for each distinct value.
        LaunchLocaleEffect(shipPackageViewModel)

        // The calls from here to FooterComposable sit ahead of the Scaffold. Apart from
        // screenContent, they mostly emit effects, loading dialogs or state handlers rather than
        // layout.
        ShipEntryScreen.screenContent(
            entryFieldViewModel,
            shipServiceData,
            showSnackBar,
            navController,
            shipPackageViewModel,
            shipPackageDetails
        )
        PackageDetailsComposable(
            shipPackageViewModel,
            packageState.value,
            locationPermissionLauncher,
            sessionItems,
            shipPackageDetails,
            entryFieldViewModel
        )
        ScaffoldWithSnackBar(
            shipPackageViewModel,
            shipPageStates,
            showSnackBar,
            shipPageUserEvents
        )
        ScaffoldWithNavigation(
            shipPageStates,
            navController,
            shipPageUserEvents,
            shipPackageViewModel
        )
        FooterComposable(shipPackageViewModel, rateSummary)

        // A system back press only pops the back stack. Unlike the toolbar arrow, it does not
        // clear focus or the address error.
        val onBack: () -> Unit = remember(shipPackageViewModel, navController, launcherScope) {
            { navController.popBackStack() }
        }
        BackHandler(enabled = true, onBack = onBack)

        // Keyed on the sign-in state: the view model reads it after the screen first composes.
        LaunchedEffect(shipPackageViewModel.isSignedIn.value) {
            // The sign-in state is copied only when this entry is the current one, so a change
            // that happens while another destination is on top leaves the panel flag alone.
            if (navController.currentBackStackEntry == entry) {
                accountPanelOpen.value = shipPackageViewModel.isSignedIn.value
            }
        }
        // Re-runs when the list, the account number or the selected account changes. Each run sets
        // the entry field's account number to valroRen's accountNumber.
        LaunchedEffect(
            shipPackageViewModel.valroRenList.value,
            shipPackageViewModel.accountNumber.value,
            shipPackageViewModel.valroRen.value
        ) {
            entryFieldViewModel.valroRenNumber.value =
                shipPackageViewModel.valroRen.value.accountNumber
        }
        DisposableEffect(true) {
            onDispose { }
        }

        // topBar holds the account panel. The content holds a single-item LazyColumn followed by
        // the alert dialog, the error banners and the web-view trigger, all drawn inside the
        // Scaffold's padding.
        Scaffold(
            topBar = {
                ValroRenPanel(
                    navController,
                    accountPanelOpen,
                    selectedAccountNumber,
                    selectedAccount,
                    accountListState,
                    launcherScope,
                    shipPackageViewModel
                )
            },
            content = { paddingValues ->
                val listState = rememberLazyListState()
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(paddingValues)
                        .pointerInput(Unit) {
                            // Tapping anywhere in the list clears entry field focus. The
                            // pointerInput key is Unit, so the detector is set up once and not
                            // restarted on recomposition.
                            detectTapGestures(onTap = { entryFieldViewModel.clearEntryFieldFocus() })
                        },
                    state = listState
                ) {
                    item {
                        // PackageDetailsContent2 returns a function that is invoked here with the
                        // LazyItemScope, passing two empty strings and the launcher scope.
                        PackageDetailsContent2(
                            shipPackageViewModel,
                            accountPanelOpen,
                            showSheet,
                            navController,
                            entryFieldViewModel,
                            listState,
                            "",
                            "",
                            launcherScope
                        ).invoke(this)
                    }
                }

                if (shipPackageViewModel.showAlertDialog.value) {
                    // Shown while showAlertDialog is true. Confirming calls dismissAlertDialog,
                    // which ends the dialog.
                    ConfirmDialog(
                        launcherScope,
                        stringResource(id = 2131824057),
                        stringResource(id = 2131820860)
                    ) {
                        shipPackageViewModel.dismissAlertDialog()
                    }
                }

                val errorMessage = shipPackageViewModel.addressErrorRes.value
                if (errorMessage != 2131823237 ||
                    isEligibleCountry(shipPackageViewModel.shipFromPackageAddress.value.countryCode) &&
                    isEligibleCountry(shipPackageViewModel.shipToPackageAddress.value.countryCode)
                ) {
                    // && binds tighter than ||. This branch runs when the error id differs from
                    // one particular resource id, or when both countries pass isEligibleCountry,
                    // and even then a banner appears only when an error is set. For example, with
                    // that id set, an eligible ship-from and an ineligible ship-to, the whole
                    // condition is false and the else branch shows the eligibility banner.
                    if (shipPackageViewModel.addressErrorRes.value != null) {
                        ErrorMessageBanner(
                            stringResource(id = 2131825794),
                            shipPackageViewModel.userDataPreference.value
                        ) {
                            shipPackageViewModel.setAddressErrorRes(null)
                        }
                    }
                } else {
                    // Both banners clear the address error on dismiss. That removes the banner
                    // and, since the error is then null, keeps the generic banner from appearing
                    // in its place.
                    CountryEligibilityBanner(
                        shipPackageViewModel.userDataPreference.value,
                        context
                    ) {
                        shipPackageViewModel.setAddressErrorRes(null)
                    }
                }

                if (shipPackageViewModel.showOverlay.value) {
                    // The overlay hands off to ShipWebViewEntry, which needs the controller to
                    // actually be a NavHostController because of this cast.
                    ShipWebViewEntry(shipPackageViewModel, navController as NavHostController)
                }
            }
        )

        if (showBottomSheet.value) {
            // The sheet exists only while showBottomSheet is set. A scrim tap or a swipe is routed
            // through hideSheet so the flag is cleared after the animation. There is no drag
            // handle, and the scrim is black at 32% alpha.
            ModalBottomSheet(
                onDismissRequest = { hideSheet() },
                sheetState = sheetState,
                scrimColor = Color.Black.copy(alpha = 0.32f),
                dragHandle = null
            ) {
                // The sheet content receives the sheet's own scope and hideSheet, so each dialog
                // inside it can close the sheet when it is answered.
                AddressEntryContent(
                    sheetScope,
                    hideSheet,
                    navController,
                    shipPackageViewModel,
                    entryFieldViewModel
                )
            }
        }
    }

    /**
     * Toolbar with a back arrow, a title and trailing account actions. The back arrow clears focus
     * first, so no field keeps the keyboard, then pops and clears the address error.
     */
    @Composable
    fun AccountToolbar(
        navController: NavController,
        isLogin: MutableState<Boolean>,
        profileName: MutableState<String>,
        isMenuOpen: MutableState<Boolean>,
        shipperAccounts: List<ValroRenModel>,
        coroutineScope: CoroutineScope,
        viewModel: ShipPackageViewModel
    ) {
        val focusManager = LocalFocusManager.current
        // The automation label joins the back-arrow and icon strings through appendSuffix. The
        // visible description uses the back-arrow string alone.
        val backLabel = AutomationStrings.appendSuffix(
            stringResource(R.string.back_arrow),
            stringResource(R.string.icon)
        )
        AppToolbar(
            navigationIcon = painterResource(R.drawable.arrow_back),
            navigationIconContentDescription = stringResource(R.string.back_arrow),
            title = stringResource(R.string.shipment_details),
            titleContentDescription = stringResource(R.string.shipment_details),
            navigationIconLabel = backLabel,
            navigationIconHint = stringResource(R.string.back_arrow),
            onNavigationIconClick = {
                focusManager.clearFocus()
                coroutineScope.launch {
                    // The pop and the error reset run one after the other inside the same
                    // coroutine on the caller's scope.
                    navController.popBackStack()
                    viewModel.setAddressErrorRes(null)
                }
            },
            actions = {
                showAccountSelector(
                    isLogin,
                    profileName,
                    isMenuOpen,
                    viewModel,
                    navController,
                    coroutineScope,
                    shipperAccounts
                )
            }
        )
    }

    /**
     * Ship-to field. It shows aliasName when that is non-empty, otherwise the view model's ship-to
     * input. A tap starts the type-ahead action, and the clear icon appears whenever either text
     * is non-empty.
     */
    @SuppressLint("UnrememberedMutableState")
    @Composable
    fun TextInputField(viewModel: ShipPackageViewModel, navController: NavController, aliasName: String) {
        // aliasInput is the ship-to input state object. Its value supplies the text and the
        // clear-icon check.
        val aliasInput = viewModel.shipToInput.value
        val coroutineScope = rememberCoroutineScope()
        val inputLabel = AutomationStrings.joinWithUnderscore(stringResource(R.string.address_book_input_label))
        val inputValue =
            if (aliasName.isNotEmpty()) {
                aliasName
            } else {
                aliasInput.value
            }
        // The underline blends into the white container while isShipToCountrySupported holds.
        // Otherwise it follows the system theme: white in dark mode, black in light mode.
        val textFieldColors =
            TextFieldDefaults.colors(
                focusedTextColor = AppColors.black,
                unfocusedTextColor = AppColors.black,
                focusedContainerColor = AppColors.white,
                unfocusedContainerColor = AppColors.white,
                disabledContainerColor = Color.Transparent,
                focusedIndicatorColor = AppColors.white,
                unfocusedIndicatorColor =
                    if (viewModel.isShipToCountrySupported()) {
                        AppColors.white
                    } else if (isSystemInDarkTheme()) {
                        Color.White
                    } else {
                        Color.Black
                    }
            )
        TextField(
            value = inputValue,
            onValueChange = {
                viewModel
            },
            modifier =
                Modifier
                    .semantics { contentDescription = inputLabel }
                    .testTag(
                        AutomationStrings.appendSuffix(
                            stringResource(
                                R.string.add_destination
                            ),
                            stringResource(R.string.textfield)
                        )
                    )
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(R.dimen.text_field_start_padding),
                        top = dimensionResource(R.dimen.text_field_top_padding)
                    )
                    .clickable {
                        // The action object gets the same scope that launches it and is invoked
                        // inside that coroutine.
                        coroutineScope.launch {
                            AddressTypeAheadAction(coroutineScope, aliasName, aliasInput, viewModel, navController).invoke()
                        }
                    },
            label = {
                Text(text = stringResource(R.string.add_destination))
            },
            colors = textFieldColors,
            trailingIcon = {
                if (aliasName.isNotEmpty() || aliasInput.value.isNotEmpty()) {
                    // Clearing is left to the view model, which also receives the NavController.
                    ClearIconButton {
                        viewModel.clearAddressInput(navController)
                    }
                }
            },
            singleLine = true
        )
    }

    /**
     * Shows the save-and-return dialog. Positive runs saveAndReturn, which closes the dialog and
     * pops the back stack. Dismiss only hides it. Negative closes it and leaves ship-to in edit
     * mode through returnFromAddOrModify(true).
     */
    @Composable
    fun BottomActions(
        viewModel: ShipPackageViewModel,
        navController: NavController,
    ) {
        // The test tags come from string resources passed through joinWithUnderscore or
        // appendSuffix, so changing those strings changes the automation ids.
        val contentDesc = AutomationStrings.joinWithUnderscore(stringResource(R.string.saveAndReturn))
        val primaryButtonContentDesc =
            AutomationStrings.appendSuffix(
                stringResource(
                    R.string.saveAndReturn
                ),
                stringResource(R.string.button)
            )
        val shipToModifyMessage =
            AlertDialogExtraParams(
                windowText = stringResource(R.string.ship_to_modify),
                title = stringResource(R.string.saveAndReturn),
                desc = stringResource(R.string.message_saveAndReturn_button),
                positive = stringResource(R.string.save_and_continue),
                testTagTitle = contentDesc,
                testTagPositive = primaryButtonContentDesc,
                negative = stringResource(R.string.modify),
                testTagNegative = stringResource(R.string.modify_button),
                testTagWindow = stringResource(R.string.ship_to_modify)
            )
        AppDialogs.showAlertDialog(
            shipToModifyMessage,
            onPositive = { saveAndReturn(viewModel, navController) },
            onDismiss = { viewModel.dialogVisibility.value = false },
            onNegative = { viewModel.returnFromAddOrModify(true) }
        )
    }

    /**
     * Entry body placed inside the list item: ShipScreen between two default spacers, then the
     * service section when the entry field reports no error.
     */
    @Composable
    fun EntryContent(
        viewModel: ShipPackageViewModel,
        navController: NavController,
        isLogin: MutableState<Boolean>,
        openBottomSheet: () -> Job,
        entryFieldViewModel: EntryFieldViewModel,
        scrollState: LazyListState
    ) {
        Spacer(modifier = Modifier.height(Paddings().defaultPadding))
        ShipScreen(
            entryFieldViewModel,
            navController,
            isLogin,
            viewModel,
            openBottomSheet
        )
        Spacer(modifier = Modifier.height(Paddings().defaultPadding))
        // The service list and its navigation are only shown while the entry field reports no
        // error. A service chosen goes on to review and pay (ServiceCardSelectHandler).
        if (entryFieldViewModel.getShowError().value.not()) {
            ShipEntryScreen.serviceSection(
                navController,
                viewModel,
                entryFieldViewModel,
                scrollState,
                ServiceCardSelectHandler(isLogin, viewModel, { openBottomSheet() }, entryFieldViewModel, navController as NavHostController)
            )
        }
    }

    /**
     * Applies an address the user picked. Stale handoff keys on the previous entry are cleared
     * first, so that screen does not reapply old data when it returns to the top.
     */
    fun onAddressSelected(
        viewModel: ShipPackageViewModel,
        navController: NavController,
        contact: AddressDetails
    ) {
        // Drop address results left in the back stack entry before applying the chosen contact
        val addressData = navController.previousBackStackEntry?.savedStateHandle?.get<AddressDetails>("addressData")
        if (addressData != null) {
            navController.previousBackStackEntry?.savedStateHandle?.remove<AddressDetails>("addressData")
        }
        // A device-contact ship-to drops the cached ship-to service data on the previous entry. A
        // device-contact ship-from drops the ship-from data. Any other address type keeps both.
        if (contact.addressType == AddressType2.DEVICE_CONTACTS_SHIP_TO) {
            navController.previousBackStackEntry?.savedStateHandle?.remove<ShipAddressData>("shipToForService")
        }
        if (contact.addressType == AddressType2.DEVICE_CONTACTS_SHIP_FROM) {
            navController.previousBackStackEntry?.savedStateHandle?.remove<ShipAddressData>("shipFromForService")
        }
        viewModel.saveAddress(contact)
    }


    /**
     * Applies a stored package selection to the entry fields: the account, the package card or
     * wheel position, and the identical-package count. A null account number or null packages
     * skips that part, so callers can pass only what changed.
     */
    fun applyPackageSelection(
        valroRenNumber: String?, packages: Packages?, viewModel: ShipPackageViewModel,
        entryFieldViewModel: EntryFieldViewModel, context: Context, identicalPackageCount: Int
    ) {
        // An empty account number still reaches the entry field but leaves the list's isSelected
        // flags untouched. For "123", the currently selected account is cleared and the account
        // numbered "123", if present, is marked. If none matches, no account stays selected.
        if (valroRenNumber != null) {
            with(viewModel.valroRenList) {
                if (valroRenNumber.isNotEmpty()) {
                    value.find { it.isSelected }?.isSelected = false
                    value.find { it.accountNumber == valroRenNumber }?.isSelected = true
                }
            }
            entryFieldViewModel.valroRenNumber.value = valroRenNumber
        }

        // Three lookups keyed on packageTypeCd build the card: a numeric type, a title and a
        // subtitle. "00" with "medium" gives type 3 and medium strings. "24" gives type 6 and a
        // subtitle such as "12x10x8 in". "01" gives type 6 and an empty subtitle. "30" gets its
        // own title and a dimension subtitle but type 0. Unknown codes get type 0 and one fallback
        // string id.
        if (packages != null) {
            // ---------------------------------------------------------
            // Determine packageSourceType based on packageTypeCd
            // ---------------------------------------------------------
            val packageSourceType = when (packages.packageTypeCd) {
                "00" -> when (packages.description) {
                    "extra_small" -> 1
                    "small" -> 2
                    "medium" -> 3
                    "large" -> 4
                    "extra_large" -> 5
                    else -> 0
                }

                "01", "03", "04", "24", "25", "2a", "2b", "2c" -> {
                    6
                }

                "7" -> 0
                else -> 0
            }

            // ---------------------------------------------------------
            // Determine packageType (string name)
            // ---------------------------------------------------------
            val packageType = when (packages.packageTypeCd) {

                "00" -> when (packages.description) {
                    "extra_small" -> context.getString(2131823058)
                    "small" -> context.getString(2131826039)
                    "medium" -> context.getString(2131824004)
                    "large" -> context.getString(2131823653)
                    "extra_large" -> context.getString(2131823050)
                    else -> context.getString(2131822247)
                }

                "01" -> context.getString(2131826680)
                "03" -> context.getString(2131826672)
                "04" -> context.getString(2131826696)
                "24" -> context.getString(2131826730)
                "25" -> context.getString(2131826724)
                "2a" -> context.getString(2131826668)
                "2b" -> context.getString(2131826664)
                "2c" -> context.getString(2131826660)
                "30" -> context.getString(2131826699)
                "7" -> context.getString(2131822247)
                else -> context.getString(2131822247)
            }

            // ---------------------------------------------------------
            // Determine packageBodyString2 (string name description)
            // ---------------------------------------------------------
            val packageBodyString2 = when (packages.packageTypeCd) {

                "03",
                "04",
                "24",
                "25",
                "2a",
                "2b",
                "2c",
                "30",
                    -> {
                    "${packages.length}x${packages.width}x${packages.height} in"
                }

                "01" -> ""

                "00" -> when (packages.description) {
                    "extra_small" -> context.getString(2131823065)
                    "small" -> context.getString(2131826046)
                    "medium" -> context.getString(2131824011)
                    "large" -> context.getString(2131823660)
                    "extra_large" -> context.getString(2131823057)
                    else -> context.getString(2131822833)
                }

                "7" -> context.getString(2131822247)
                else -> context.getString(2131822247)
            }

            // ---------------------------------------------------------
            // Wheel box matching section
            // ---------------------------------------------------------
            val boxList = entryFieldViewModel.boxList
            // This finds the first box whose description equals the package's description. With no
            // such box, the else branch below builds a wheel card instead.
            val matchBoxDesc = boxList.find { it.description == packages?.description }

            // A zero dimension is shown as an empty field
            val l = if (packages.packageTypeCd == "01" || packages.length == 0) "" else "${packages.length}"
            // For code "01", all three dimensions are blank whatever their values. Weight is blank
            // only when it is exactly 0.0. For example, length 0 and width 5 give "" and "5".
            val w = if (packages.packageTypeCd == "01" || packages.width == 0) "" else "${packages.width}"
            val h = if (packages.packageTypeCd == "01" || packages.height == 0) "" else "${packages.height}"
            val wt = if (packages.weight == 0.0) "" else "${packages.weight}"

            val item = PackageItem(
                width = w,
                length = l,
                height = h,
                weight = wt,
                desc = packages.description,
                title = packageType,
                subTitle = packageBodyString2,
                packageType = packages.packageTypeCd,
                type = packageSourceType
            )

            // With a matching box, the values are applied and the wheel jumps to that box's index,
            // and the service is re-validated only when exactly one identical package is in play.
            // Without a match, the values are applied and a wheel card is built from the item.
            if (matchBoxDesc != null && boxList.contains(matchBoxDesc)) {
                entryFieldViewModel.updatePackageValues(item)
                entryFieldViewModel.updateWheelBoxIndex(boxList.indexOf(matchBoxDesc))

                if (identicalPackageCount == 1) {
                    entryFieldViewModel.validateAndUpdateService()
                }
            } else {
                entryFieldViewModel.updatePackageValues(item)
                entryFieldViewModel.updateWheelCard(item)
            }
        }

        // Identical package count
        if (identicalPackageCount > 1) {
            // The count is pushed only when it is above 1. A count of 1 or less leaves the entry
            // field's current total as it is.
            entryFieldViewModel.updateTotalIdenticalPackageCount("$identicalPackageCount")
        }
    }

    /**
     * Sends the user to complete a contact's missing information. Cached shipment details in the
     * session are cleared so stale details are not reused.
     */
    fun navigateToMissingContactInfo(
        viewModel: ShipPackageViewModel, navController: NavController, contact: AddressDetails
    ) {
        SessionManager.getInstance().sessionData?.shipmentDetails = null
        // This must run before navigate. returnSelectedAddress writes to the current back stack
        // entry, and after navigate that entry is the new destination rather than this screen.
        returnSelectedAddress(viewModel, navController, contact)
        navController.navigate(Destination.MissingContactInfoUI())
    }

    /**
     * Moves a chosen service into review and pay. It logs a screen view, builds shipment details
     * and stores them in the session. If either address is still incomplete, it routes to missing
     * contact info instead.
     */
    fun continueToReviewAndPay(
        viewModel: ShipPackageViewModel, entryFieldViewModel: EntryFieldViewModel,
        navController: NavHostController, item: ServiceCardItem
    ) {
        Analytics.logEvent(
            "Ship a Package: Quote Service Screen", AnalyticsMapper.buildScreenViewParams(
                viewModel.userDataPreference.value,
                "ShipAPackage/QuoteService",
                "Ship a Package: Quote Service Screen",
                "ShipAPackage",
                "NativeMobileShipping_QuoteService",
                "1"
            )
        )
        val accountNumber = viewModel.accountNumber
        // The promo code is attached only when an account number is set. A blank or
        // whitespace-only number sends null.
        val globalAutoApplyCountriesPromoCode =
            if (StringUtils2.isNotBlank(accountNumber.value)) entryFieldViewModel.autoApplyCountriesPromo else null
        val selectedPackageItems = entryFieldViewModel.selectedPackageItems
        val details = viewModel.buildShipmentPackageDetails(
            entryFieldViewModel.selectedDate.value, selectedPackageItems, item,
            viewModel.profileNameInput.value, globalAutoApplyCountriesPromoCode
        )
        // An existing session keeps its other data and only has its shipment details replaced.
        // With no session, a new one is created holding just these details.
        val sessionData = SessionManager.getInstance().sessionData
        if (sessionData != null) {
            sessionData.shipmentDetails = details
        } else {
            SessionManager.getInstance().sessionData = ShipmentData2(shipmentDetails = details)
        }
        // Ship-from is checked first. If both sides are incomplete, the ship-from address is
        // handed back. If only ship-to is incomplete, this same variable carries the ship-to
        // address.
        val shipFrom = when {
            details.incompleteItemTypes.contains(ShipPackageIncompleteItemTypes.SHIP_FROM) -> details.shipFrom
            details.incompleteItemTypes.contains(ShipPackageIncompleteItemTypes.SHIP_TO) -> details.shipTo
            else -> null
        }
        if (shipFrom != null) {
            returnSelectedAddress(viewModel, navController, shipFrom)
            navController.navigate(Destination.MissingContactInfoUI())
        } else {
            // The account number goes into saved state under the literal "?valroRen=" key before
            // navigating, so the next screen can read it from the previous entry.
            navController.currentBackStackEntry?.savedStateHandle
                ?.set("?valroRen=", accountNumber.value)
            navController.navigate(ShipDestination.ReviewAndPayScreen)
        }
    }

    /**
     * Turns off the continue action and re-validates ship-to as an empty input with a null second
     * argument.
     */
    fun resetShipState(viewModel: ShipPackageViewModel) {
        viewModel.isContinueEnabledState.value = false
        viewModel.validateShipToInput("", null)
    }

    /**
     * The tracking call runs on the given scope, so it is cancelled with that scope. A null
     * service name is sent as an empty string.
     */
    fun saveUserDataAsync(
        userDataPreference: UserDataPreference,
        coroutineScope: CoroutineScope,
        serviceName: String?
    ) {
        coroutineScope.launch { serviceModalTracking(serviceName ?: "", userDataPreference) }
    }


    /**
     * Price card: the price text and an icon centred in one row on the price-box background. The
     * icon's description adds a label after the price description, so a screen reader announces
     * the price with that label.
     */
    @Composable
    fun deliveryPriceCard(
        deliveryPriceCntDesc: String,
        modifier: Modifier,
        shipPrice: String,
        deliveryPriceTestTag: String
    ) {
        Card(
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
            shape = RoundedCornerShape(Paddings().bottomTextPadding),
            elevation = CardDefaults.cardElevation(defaultElevation = dimensionResource(2131165861)),
            modifier = modifier
                .v(dimensionResource(2131165902))
                .i(dimensionResource(2131165901))
                .padding(dimensionResource(2131165664))
        ) {
            Box(
                modifier = Modifier
                    .e(1f)
                    .background(AppColors.priceBoxBackground, RectangleShape)
                    .padding(dimensionResource(2131165665)),
                contentAlignment = Alignment.Center
            ) {
                Row(
                    modifier = Modifier
                        .e(1f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    val mainTextColor = Color.Black
                    // Text and icon share one fixed black color, chosen without regard to theme.
                    val mainTextStyle = MaterialTheme.typography.titleMedium.copy(color = mainTextColor)

                    Text(
                        text = shipPrice,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .semantics { contentDescription = deliveryPriceCntDesc }
                            .testTag(deliveryPriceTestTag),
                        textAlign = TextAlign.Center,
                        style = mainTextStyle
                    )
                    Icon(
                        painter = painterResource(2131231406),
                        contentDescription = deliveryPriceCntDesc + " " + stringResource(2131823182),
                        modifier = Modifier
                            .p(dimensionResource(2131165660))
                            .padding(PaddingValues(start = dimensionResource(2131165397)))
                            .align(Alignment.CenterVertically)
                            // The icon's test tag is built from the description and a fixed label
                            .testTag(
                                AutomationStrings.appendSuffix(
                                    AutomationStrings.appendSuffix(
                                        deliveryPriceCntDesc,
                                        stringResource(2131823180)
                                    ),
                                    ""
                                )
                            ),
                        tint = mainTextColor
                    )
                }
            }
        }
    }

    /**
     * Section title marked as a heading for accessibility. Its color follows the theme, and its
     * size and line height come from dimension resources converted to sp.
     */
    @Composable
    fun sectionHeader(modifier: Modifier) {
        val headerDescription = AutomationStrings.joinWithUnderscore(stringResource(2131825625))

        val toolbarTitle = stringResource(2131825625)

        val headerStyle = MaterialTheme.typography.titleSmall.copy(
            fontSize = TextUnits.dpToSp(dimensionResource(2131166007)),
            fontWeight = FontWeight(400),
            lineHeight = TextUnits.dpToSp(dimensionResource(2131165453))
        )
        val headerColor = if (ThemeState.isDarkTheme()) AppColors.darkHeaderText else AppColors.lightHeaderText

        // withDescription receives the current composer explicitly, along with a string id, a
        // label string and the padded, semantics-tagged modifier.
        Text(
            text = toolbarTitle,
            modifier = AccessibilityModifiers.withDescription(
                2131826254,
                currentComposer,
                stringResource(2131825627),
                modifier
                    .padding(end = dimensionResource(2131166002))
                    .semantics { contentDescription = headerDescription }
                    .semantics { heading() }
            ),
            color = headerColor,
            style = headerStyle
        )
    }


  /**
   * Pick-up date selector. It shows the selected day's label and opens a dropdown of the next 14
   * days. Choosing a day updates both the view model's index and the entry field's stored yyyyMMdd
   * value.
   */
  @Composable
  fun DateSelector(
    viewModel: ShipPackageViewModel,
    entryFieldViewModel: EntryFieldViewModel
  ) {
    val scope = rememberCoroutineScope()

    Column(
      modifier = coil3.compose.k_2.c(Modifier.fillMaxWidth())
        .padding(
          top = dimensionResource(2131165389),
          start = Spacing().horizontal,
          end = Spacing().horizontal,
          bottom = dimensionResource(2131165271)
        ),
      verticalArrangement = Arrangement.SpaceBetween
    ) {
      // 1) Generate the next 14 days as (display text, yyyyMMdd value) pairs:
      val next14Days = ArrayList<Pair<String, String>>()
      // Both formats use the app's language locale. Display text looks like a short weekday and
      // month, while the stored value is a compact sortable string.
      val dateFormat: DateFormat = SimpleDateFormat("EEE, MMM d", LocaleUtils.toLocale(AppSettings.language))
      val valueFormat: DateFormat = SimpleDateFormat("yyyyMMdd", LocaleUtils.toLocale(AppSettings.language))

      // A new calendar is created for each day, so each one starts from the current time. Adding i
      // days rolls over month and year ends, and i = 3 yields the date three days after today. The
      // list is rebuilt on every recomposition.
      for (i in 0 until 14) {
        val cal = GregorianCalendar()
        cal.add(Calendar.DAY_OF_MONTH, i)
        val displayValue = dateFormat.format(cal.time)
        val hiddenValue = valueFormat.format(cal.time)
        next14Days.add(Pair(displayValue, hiddenValue))
      }

      // 2) Default the "selected" item to the first day when nothing is selected:
      if (entryFieldViewModel.selectedDate.value.isEmpty()) {
        // When nothing is selected yet, today's value is stored as the default. The view model's
        // index is not changed here.
        entryFieldViewModel.selectedDate.value = next14Days[0].second
      }

      Row(
        horizontalArrangement = Arrangement.SpaceBetween
      ) {
        sectionHeader(
          modifier = Modifier.weight(1f)
        )
        Box {
          Row(
            modifier = Modifier
              .padding(top = dimensionResource(2131165397))
              .clickable(
                onClickLabel = "${stringResource(2131825653)}",
                role = Role.Button,
                onClick = { scope.launch { viewModel.isDateMenuExpanded.value = true } }
              )
          ) {
            // selectedDateIndex must stay within 0 until 14, or this lookup throws. The dropdown
            // only ever sets it from itemsIndexed, which stays in that range.
            DateLabel(date = next14Days[viewModel.selectedDateIndex.intValue].first)
            Icon(
              painter = painterResource(2131231327),
              contentDescription = null,
              modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = Spacing().small)
                .testTag(combinedAccessibilityId(stringResource(2131822575), stringResource(2131826252)))
            )
          }
          // The menu is in composition only while the flag is set. Dismissing clears the flag,
          // which removes the menu.
          if (viewModel.isDateMenuExpanded.value) {
            DropdownMenu(
              expanded = viewModel.isDateMenuExpanded.value,
              onDismissRequest = { viewModel.isDateMenuExpanded.value = false },
              modifier = Modifier
                .heightIn(max = dimensionResource(2131165935))
                .background(
                  // Translucent menu surface, tinted differently for dark and light themes
                  if (isDarkMode()) {
                    Shade.copy(alpha = 0.41f).compositeOver(Shade.copy(alpha = 0.08f))
                  } else {
                    Highlight.copy(alpha = 0.29f).compositeOver(Shade.copy(alpha = 0.08f))
                  },
                  RectangleShape
                ),
              offset = DpOffset(dimensionResource(2131165861), dimensionResource(2131165315))
            ) {
              LazyColumn(
                modifier = Modifier
                  .padding(end = dimensionResource(2131165318))
                  .height(dimensionResource(2131165935))
                  .padding(top = Spacing().small)
                  .width(dimensionResource(2131165923))
              ) {
                itemsIndexed(next14Days) { index, day ->
                  DropdownMenuItem(
                    text = { Text(text = day.first) },
                    onClick = {
                      scope.launch {
                        // The index for the label and the stored value for the entry field are
                        // updated together, then the menu closes.
                        viewModel.selectedDateIndex.intValue = index
                        entryFieldViewModel.selectedDate.value = day.second
                        viewModel.isDateMenuExpanded.value = false
                      }
                    }
                  )
                }
              }
            }
          }
        }
      }
    }
  }

  /**
   * Selected-date label. It uses the label color in light theme and the highlight color in dark
   * theme, with its size taken from a dimension resource.
   */
  @Composable
  fun DateLabel(date: String) {
    val description = accessibilityId(stringResource(2131825687))
    Text(
      text = date,
      modifier = Modifier
        .semantics { contentDescription = description }
        .testTag(combinedAccessibilityId(stringResource(2131825754), stringResource(2131826271))),
      color = if (!isDarkMode()) LabelText else Highlight,
      style = MaterialTheme.typography.titleSmall.copy(
        fontSize = dpToSp(dimensionResource(2131165276)),
        fontWeight = FontWeight(500),
        lineHeight = dpToSp(dimensionResource(2131165453))
      )
    )
  }

  /**
   * Ship-from field. It shows dateText when non-empty, otherwise the view model's ship-from input.
   * Taps open the type-ahead flow, and the clear icon resets the ship-from state.
   */
  @Composable
  fun EntryInputField(
    viewModel: ShipPackageViewModel,
    navController: androidx.navigation.NavController,
    dateText: String
  ) {
    val input = viewModel.shipFromInput.value
    val scope = rememberCoroutineScope()
    val description = accessibilityId(stringResource(2131825796))
    val fieldText = if (dateText.isNotEmpty()) dateText else input.value
    // The label uses the input color while ship-from is being edited. Otherwise it is white in
    // dark theme and black in light theme.
    val labelColor = if (viewModel.isShipFromEditing.value) InputText else if (isDarkMode()) Color.White else Color.Black

    // The field itself is disabled; taps are handled by the clickable modifier
    val colors = OutlinedTextFieldDefaults.colors(
      disabledTextColor = InputText,
      disabledBorderColor = InputBorder,
      disabledLeadingIconColor = InputBorder,
      disabledTrailingIconColor = Color.Blue,
      cursorColor = InputText,
      disabledLabelColor = labelColor,
      disabledPlaceholderColor = InputText
    )
    val fieldModifier = Modifier
      .semantics { contentDescription = description }
      .testTag(combinedAccessibilityId(stringResource(2131825769), stringResource(2131826272)))
      .fillMaxWidth()
      .padding(start = dimensionResource(2131165378), top = dimensionResource(2131165657))
      .clickable {
        // Unlike TextInputField, the action is invoked directly on click rather than inside a
        // launched coroutine. It still receives the scope.
        TypeAheadNavigationAction(scope, fieldText, input, viewModel, navController).invoke()
      }

    OutlinedTextField(
      value = fieldText,
      onValueChange = { viewModel.validateShipFromInput(it, null) },
      modifier = fieldModifier,
      enabled = false,
      label = { Text(text = stringResource(2131825796)) },
      trailingIcon = {
        if (dateText.isNotEmpty() || input.value.isNotEmpty()) {
          // The clear icon appears when either the passed text or the stored input is non-empty.
          ClearIconButton(
            onClearIconClicked = {
              viewModel.resetShipFromViewStates(navController)
            }
          )
        }
      },
      singleLine = true,
      colors = colors
    )
  }

    /**
     * Bottom-sheet body that shows one dialog chosen by promoErrorMessage. Every dialog action
     * also calls onDismissed, so answering closes the sheet. A null message renders nothing, and
     * any other value renders an empty box.
     */
    @Composable
    fun AddressEntryContent(
        scope: CoroutineScope,
        onDismissed: () -> Job,
        navController: NavController,
        viewModel: ShipPackageViewModel,
        model: EntryFieldViewModel
    ) {
        val coroutineScope = rememberCoroutineScope()
        viewModel.promoErrorMessage.value?.let {
            Box(
                modifier = Modifier.defaultMinSize(minHeight = dimensionResource(id = R.dimen.tiny_padding))
            ) {
                when (viewModel.promoErrorMessage.value) {
                    ErrorState.INVALID_ADDRESS -> {
                        // The message is cleared when the dialog is answered
                        ConfirmDialog(
                            scope,
                            stringResource(id = 2131826031),
                            stringResource(id = 2131826032)
                        ) {
                            // The message is cleared in a coroutine on this composable's scope,
                            // and the sheet is hidden right after.
                            coroutineScope.launch { viewModel.promoErrorMessage.value = null }
                            onDismissed()
                        }
                    }
                    ErrorState.LOGIN_HELPER -> {
                        // The user preference load starts once when this branch enters
                        // composition, not on each recomposition.
                        LaunchedEffect(Unit) {
                            coroutineScope.launch { viewModel.loadUserDataPreference() }
                        }
                        val isLoggedIn = viewModel.isSignedIn.value
                        // Signed-in users and guests see different title and message strings.
                        val title =
                            if (isLoggedIn) stringResource(id = 2131822159) else stringResource(id = 2131823810)
                        val message =
                            if (isLoggedIn) stringResource(id = 2131826003) else stringResource(id = 2131823809)
                        // The callbacks are, in order: dismiss, login with a destination, and
                        // skip. The login callback closes the sheet before openLoginFromHelper
                        // navigates.
                        showLoginPrompt(
                            scope,
                            title,
                            message,
                            viewModel.userDataPreference.value,
                            {
                                viewModel.dismissLoginHelper()
                                onDismissed()
                            },
                            { destination ->
                                onDismissed()
                                viewModel.openLoginFromHelper(navController, destination, coroutineScope)
                            },
                            {
                                coroutineScope.launch { viewModel.skipLoginHelper() }
                                onDismissed()
                            },
                            isLoggedIn
                        )
                    }
                    ErrorState.SUCCESSFUL_ADDRESS -> {
                        // Both dialog strings fall back to empty when displayableStrings is null.
                        val message = viewModel.displayableStrings?.thankYouMCUserStr ?: ""
                        ConfirmDialog(
                            scope,
                            message,
                            viewModel.displayableStrings?.percentSavedStr ?: "",
                            {
                                // Declining drops the savings on the passed scope. Accepting hands
                                // the entry model and the controller to applyMemberSavings.
                                viewModel.dismissMemberSavings(scope)
                                onDismissed()
                            },
                            {
                                viewModel.applyMemberSavings(model, navController, scope)
                                onDismissed()
                            }
                        )
                    }

                    else -> {
                    }
                }
            }
        }
    }


    /**
     * Clear icon used by both address fields. The content description is set both on the icon and
     * in the semantics, and the tint follows the theme.
     */
    @Composable
    fun ClearIconButton(onClearIconClicked: () -> Unit) {
        val description = joinWithUnderscore(stringResource(id = R.string.clear_button_description))
        Icon(
            painter = painterResource(id = R.drawable.close_circle),
            contentDescription = description,
            modifier = Modifier
                .semantics { contentDescription = description }
                .padding(end = dimensionResource(id = R.dimen.default_padding))
                .clickable {
                    onClearIconClicked()
                }
                .automationTag(stringResource(id = 2131821720), stringResource(id = 2131826242)),
            tint = if (isDarkTheme()) AppColors.iconTintDark else AppColors.contentLight
        )
    }


    // Shows the login helper when the flag is off, otherwise asks for a promo code or shows the address book button
    @Composable
    fun handleBackNavigation(
        isDefaultAddress: MutableState<Boolean>,
        viewModel: ShipPackageViewModel,
        onBackNavigation: () -> Job
    ) {
        // When the flag is false, the login helper message is set and the callback runs during
        // composition. When it is true and no promo code is stored, isDefaultAddressState is set.
        // With a promo code, the address book button is shown.
        if (!isDefaultAddress.value) {
            viewModel.promoErrorMessage.value = ErrorState.LOGIN_HELPER
            onBackNavigation()
        } else {
            if (viewModel.promoCodeState.value.isEmpty())
                viewModel.isDefaultAddressState.value = true
            else {
                AddressBookButton(viewModel)
            }
        }
    }

    /**
     * "Select address" title. The same padding class supplies both the spacing and the line
     * height, which is converted to sp, and the color follows the theme.
     */
    @Composable
    fun ScreenTitle() {
        val description = joinWithUnderscore(stringResource(id = R.string.select_address))
        Text(
            text = stringResource(id = R.string.select_address),
            modifier = Modifier
                .padding(
                    start = bothPadding().defaultPadding,
                    top = bothPadding().tinyPadding,
                    end = bothPadding().defaultPadding
                )
                .semantics { contentDescription = description }
                .automationTag(stringResource(id = 2131825761), stringResource(id = 2131826271)),
            style = MaterialTheme.typography.titleLarge.copy(
                color = if (!isDarkTheme()) AppColors.contentLight else AppColors.textDark,
                lineHeight = dpToSp(bothPadding().tinyPadding)
            )
        )
    }

    // Hands the selected contact and the related form state back to the previous screen
    fun returnSelectedAddress(
        viewModel: ShipPackageViewModel,
        navController: NavController,
        contact: AddressDetails
    ) {
        // Every value is written under a fixed string key on the current back stack entry's saved
        // state. Readers must use exactly the same key strings, including the literal
        // "?valroRen=".
        navController.currentBackStackEntry?.savedStateHandle?.set("addressData", contact)
        // The account number is stored with every handoff, whatever the address type.
        navController.currentBackStackEntry?.savedStateHandle?.set("?valroRen=", viewModel.accountNumber.value)
        navController.currentBackStackEntry?.savedStateHandle?.set("addressType", contact.addressType)
        // Edit types also store the contact as "editAddressData". A device or type-ahead
        // ship-from, with ship-to filled in, carries the ship-to side along, and ship-to mirrors
        // that. For example, DEVICE_CONTACTS_SHIP_FROM with an empty ship-to input writes only the
        // first three keys.
        if (contact.addressType == AddressType.EDIT_SHIP_FROM || contact.addressType == AddressType.EDIT_SHIP_TO) {
            navController.currentBackStackEntry?.savedStateHandle?.set("editAddressData", contact)
        } else if ((contact.addressType == AddressType.DEVICE_CONTACTS_SHIP_FROM || contact.addressType == AddressType.GOOGLE_TYPE_AHEAD_SHIP_FROM)
            && viewModel.shipToInput.value.value != ""
        ) {
            navController.currentBackStackEntry?.savedStateHandle?.set("completeAddressShipTo", viewModel.shipToPackageAddress.value)
            navController.currentBackStackEntry?.savedStateHandle?.set("shipToForService", viewModel.shipToShipData.value)
            navController.currentBackStackEntry?.savedStateHandle?.set("savedContactName", viewModel.shipToAddressDetails.name)
        } else if ((contact.addressType == AddressType.DEVICE_CONTACTS_SHIP_TO || contact.addressType == AddressType.GOOGLE_TYPE_AHEAD_SHIP_TO)
            && viewModel.shipFromInput.value.value != ""
        ) {
            navController.currentBackStackEntry?.savedStateHandle?.set("completeAddressShipFrom", viewModel.shipFromPackageAddress.value)
            navController.currentBackStackEntry?.savedStateHandle?.set("shipFromForService", viewModel.shipFromShipData.value)
            navController.currentBackStackEntry?.savedStateHandle?.set("savedContactName", viewModel.shipFromAddressDetails.name)
        }
    }

    /**
     * Two rows: ship-from and ship-to, each a bordered field beside a contacts picker button. The
     * picker visibility follows isLogin. Tapping the ship-from row or the ship-to box navigates
     * up.
     */
    @Composable
    fun showFromToFields(
        navController: NavController,
        viewModel: ShipPackageViewModel,
        isLogin: MutableState<Boolean>,
        change: String?,
        done: String?,
        coroutineScope: CoroutineScope,
    ) {
        Row(
            modifier = Modifier.clickable { navController.navigateUp() }.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The selected field gets the resource-sized border, the other one the thin default border.
            val fromBorder = if (viewModel.isShipFromEditing.value) {
                // The field being edited gets the resource-sized border, and the other field gets
                // the thin one. An error id takes precedence and uses the error color. Without
                // one, an edited field is white in dark theme and black in light, and an idle
                // field uses the inactive color.
                Modifier.border(dimensionResource(2131165397), if ((viewModel.shipFromInput.value.errorId != null)) AppColors.errorBorder else if (isSystemInDarkTheme()) Color.White else Color.Black, RoundedCornerShape(Paddings().medium))
            } else {
                Modifier.border(Paddings().borderThin, if ((viewModel.shipFromInput.value.errorId != null)) AppColors.errorBorder else AppColors.inactiveBorder, RoundedCornerShape(Paddings().medium))
            }
            Box(modifier = fromBorder.fillMaxWidth().weight(1f)) {
                EntryInputField(viewModel, navController, change ?: "")
            }
            // The contents description joins two strings with a space, and the test tag is a
            // separate resource string.
            ContactsPickerButton(isLogin.value, viewModel, AddressType2.DEVICE_CONTACTS_SHIP_FROM, navController, coroutineScope, "${stringResource(2131825762)} ${stringResource(2131820880)}", stringResource(2131825764))
        }
        Spacer(modifier = Modifier.height(dimensionResource(2131165315)))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val toBorder = if (viewModel.isShipToEditing.value) {
                Modifier.border(dimensionResource(2131165397), if ((viewModel.shipToInput.value.errorId != null)) AppColors.errorBorder else if (isSystemInDarkTheme()) Color.White else Color.Black, RoundedCornerShape(Paddings().medium))
            } else {
                Modifier.border(Paddings().borderThin, if ((viewModel.shipToInput.value.errorId != null)) AppColors.errorBorder else AppColors.inactiveBorder, RoundedCornerShape(Paddings().medium))
            }
            Box(modifier = toBorder.weight(1f).clickable { navController.navigateUp() }) {
                TextInputField(viewModel, navController, done ?: "")
            }
            ContactsPickerButton(isLogin.value, viewModel, AddressType2.DEVICE_CONTACTS_SHIP_TO, navController, coroutineScope, "${stringResource(2131825778)} ${stringResource(2131820880)}", stringResource(2131825780))
        }
    }

    /**
     * Trailing toolbar content. When the flag is false, the address actions are shown. When true,
     * the account selector is shown, and tapping it runs an action remembered per scope, list,
     * controller and view model.
     */
    @Composable
    fun showAccountSelector(
        accountsState: MutableState<Boolean>,
        selectedAccount: MutableState<String>,
        @Suppress("UNUSED_PARAMETER") shipperAccounts: MutableState<Boolean>,
        viewModel: ShipPackageViewModel,
        navController: NavController,
        scope: CoroutineScope,
        list: List<ValroRenModel>,
    ) {
        if (!accountsState.value) {
            showAddressActions(scope, viewModel, navController)
        } else {
            // Tapped, the selector opens her account list (SwitchValroRen); the account chosen there
            // comes back through the saved state into viewModel.valroRen.
            ValroRenSelector(selectedAccount,viewModel.valroRen,list,
                remember(scope, list, navController, viewModel) { SwitchValroRenAction(scope, viewModel.valroRen, list, navController, viewModel) })
        }
    }

    /**
     * Two link-styled texts. The first one navigates up when tapped. Their test tags join two
     * resource strings.
     */
    @Composable
    fun showAddressActions(scope: CoroutineScope, viewModel: ShipPackageViewModel, navController: NavController) {
        val addAddress = AutomationStrings.appendSuffix(stringResource(id = R.string.ship_address_book_add))
        val importList = AutomationStrings.appendSuffix(stringResource(id = R.string.importList))

        Row {
            Text(
                text = stringResource(id = 2131823784),
                modifier = Modifier.padding(end = Paddings().medium)
                    .clickable { navController.navigateUp() }
                    .semantics { contentDescription = addAddress }
                    .testTag(stringResource(id = 2131823789) + stringResource(id = 2131826254)),
                textDecoration = TextDecoration.Underline,
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.titleMedium.copy(color = AppColors.linkText, fontWeight = FontWeight.SemiBold)
            )
            Text(
                text = stringResource(id = R.string.importList),
                modifier = Modifier.padding(end = Paddings().small)
                    .semantics { contentDescription = importList }
                    .testTag(stringResource(id = 2131823081) + stringResource(id = 2131826254)),
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.titleMedium.copy(color = AppColors.linkText)
            )
        }
    }

    // Once both required inputs are filled, shows the entry content when logged in; otherwise
    // switches to the login helper and notifies the caller.
    @Composable
    fun validateAndProceed(isLogin: MutableState<Boolean>, viewModel: ShipPackageViewModel, navController: NavController, listState: LazyListState, model: EntryFieldViewModel, onClick: () -> Job) {
        // Nothing is shown until both ship-from and ship-to have text. After that, the outcome
        // depends on isLogin.
        if (viewModel.shipFromInput.value.value.isNotEmpty() && viewModel.shipToInput.value.value.isNotEmpty()) {
            if (isLogin.value) {
                EntryContent(viewModel, navController, isLogin, onClick, model, listState)
            } else {
                // This writes view-model state and invokes the callback once, when this branch enters
                // composition, not on every recomposition.
                LaunchedEffect(Unit) {
                    viewModel.promoErrorMessage.value = ErrorState.LOGIN_HELPER
                    onClick.invoke()
                }
            }
        }
    }

    /**
     * Account label in the toolbar. With a named account, it reads "Name - 12345". With no name
     * but some accounts, it reads the profile name followed by the account title. Otherwise it
     * shows the profile name alone. It is clickable and shows a chevron only when the list is
     * non-empty.
     */
    @Composable
    fun ValroRenSelector(
        userProfileName: androidx.compose.runtime.MutableState<String>,
        selectedValroRen: androidx.compose.runtime.MutableState<ValroRenModel>,
        shipperAccounts: List<ValroRenModel>,
        onClick: () -> Unit
    ) {
        val accountTitle = if (selectedValroRen.value.accountName.isNotEmpty()) {
            "${selectedValroRen.value.accountName} - ${selectedValroRen.value.accountNumber}"
        } else if (shipperAccounts.isNotEmpty()) {
            "${userProfileName.value} - ${stringResource(R.string.account_title)}"
        } else userProfileName.value
        Row(
            modifier = Modifier
                .padding(end = dimensionResource(R.dimen.dimen_18))
                .clickable(enabled = shipperAccounts.isNotEmpty()) { onClick() }
        ) {
            // The test tag is derived from the visible title, so the tag changes whenever the
            // account changes.
            val accountTag = toAutomationTag(accountTitle)
            Text(
                text = accountTitle,
                modifier = Modifier
                    .padding(end = dimensionResource(2131166002))
                    .semantics { testTag = accountTag }
                    .automationId(2131826269, stringResource(2131825041)),
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.titleMedium.copy(color = AppColors.White)
            )
            if (shipperAccounts.isNotEmpty()) {
                Icon(
                    painter = painterResource(R.drawable.vector_show_chevron_white_right),
                    contentDescription = stringResource(R.string.expand_button_close_desc),
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = dimensionResource(2131166002))
                        .automationId(2131826252, stringResource(2131822575)),
                    tint = AppColors.White
                )
            }
        }
    }

    /**
     * Filled address book button. It carries a Button role for accessibility and hands the click
     * to onAddressBookClicked.
     */
    @Composable
    fun AddressBookButton(viewModel: ShipPackageViewModel) {
        UiComponents(
            modifier = Modifier
                .padding(
                    start = dimensionResource(R.dimen.dimen_18),
                    top = dimensionResource(R.dimen.dimen_22),
                    end = dimensionResource(R.dimen.dimen_18),
                    bottom = dimensionResource(R.dimen.dimen_18)
                )
                .semantics { role = Role.Button }
                .automationTag(2131826242, stringResource(2131826799)),
            text = stringResource(R.string.address_book),
            style = ButtonStyle.FILLED,
            icon = painterResource(R.drawable.vector_address_book),
            onClick = { viewModel.onAddressBookClicked() },
        )
    }

    /**
     * Reacts to address book results, and only for signed-in users. It shows a loading dialog
     * while loading. A response code of "1", or a non-empty address list, each start a package
     * detail submission and then replace addressBookState with a fresh AddressUiState. The two
     * checks are independent.
     */
    @Composable
    fun PackageDetailsComposable(
        viewModel: ShipPackageViewModel,
        addressBookDataState: AddressUiState,
        permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
        sessionItems: SessionItems?,
        shipmentPackageDetails: ShipmentPackageDetails,
        entryFieldViewModel: EntryFieldViewModel
    ) {
        if (viewModel.isSignedIn.value) {
            if (addressBookDataState.isLoading) {
                LoadingDialog { }
            }

            if (addressBookDataState.addressBookData?.responseStatus?.code == "1") {
                ShipmentDetailsEffect(
                    sessionItems,
                    entryFieldViewModel,
                    viewModel,
                    shipmentPackageDetails
                )
                // The result has been handled, so the address book state starts over
                viewModel.addressBookState.value = AddressUiState()
            }

            if (addressBookDataState.addressBookData?.addressList?.isNotEmpty() == true) {
                ShipmentDetailsEffect(
                    sessionItems,
                    entryFieldViewModel,
                    viewModel,
                    shipmentPackageDetails
                )
                // The location permission is requested only alongside a non-empty address list,
                // and only while the view model's flag asks for it.
                if (viewModel.shouldRequestLocationPermission.value) {
                    LocationPermissionEffect(permissionLauncher, viewModel)
                }
                viewModel.addressBookState.value = AddressUiState()
            }
        }
    }

    /**
     * For signed-in users only, the payment state is passed to DataStateHandler with no loading
     * content.
     */
    @Composable
    fun FooterComposable(
        viewModel: ShipPackageViewModel,
        paymentMethodRequestState: ResourceState<ErrorDetails>
    ) {
        if (viewModel.isSignedIn.value) {
            DataStateHandler(
                paymentMethodRequestState.data.dataState,
                onLoading = { }
            )
        }
    }

    /**
     * Success and error are handled the same way: account loading is triggered, then both the
     * shared session state and the startup cookie state are cleared.
     */
    @Composable
    fun ScaffoldWithNavigation(
        state: ShipPageStates,
        navController: androidx.navigation.NavController,
        userEvents: ShipPageUserEvents,
        viewModel: ShipPackageViewModel
    ) {
        DataStateHandler(
            state.sharedSessionState.data.dataState,
            onLoading = { },
            onSuccess = {
                PaymentMethodStatus(viewModel, navController)
                userEvents.clearSharedSessionApiState()
                userEvents.clearStartupRetrieveIMSCookieState()
            },
            onError = {
                PaymentMethodStatus(viewModel, navController)
                userEvents.clearSharedSessionApiState()
                userEvents.clearStartupRetrieveIMSCookieState()
            }
        )
    }

    /**
     * Only the error branch has an effect. The snackbar and the state clear run once each time
     * that branch enters composition.
     */
    @Composable
    fun ScaffoldWithSnackBar(
        viewModel: ShipPackageViewModel,
        state: ShipPageStates,
        showSnackBar: (message: String, duration: SnackbarDuration, action: String) -> Unit,
        events: ShipPageUserEvents
    ) {
        val context = LocalContext.current
        DataStateHandler(
            state.startupState.data.status,
            onLoading = { },
            onError = {
                LaunchedEffect(Unit) {
                    // to handle event one time (like toast, snack bar etc.)
                    viewModel.onPositionRequestFailed(context, state, showSnackBar, events)
                }
            }
        )
    }

    /**
     * Asks for fine location once per entry into composition and then clears the view model flag,
     * so PackageDetailsComposable does not ask again.
     */
    @Composable
    fun LocationPermissionEffect(
        permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
        viewModel: ShipPackageViewModel
    ) {
        LaunchedEffect(
            true,
            block = {
                permissionLauncher.launch(
                    "android.permission.ACCESS_FINE_LOCATION"
                )
                viewModel.shouldRequestLocationPermission.value = false
            }
        )
    }

    /**
     * Two independent one-shot effects: one sends the web-view entry analytics event, the other
     * navigates to the any-to-any shipping destination with the current sign-in state.
     */
    @Composable
    fun ShipWebViewEntry(viewModel: ShipPackageViewModel, sl: NavHostController) {
        LaunchedEffect(Unit) {
            val eventParams = AnalyticsMapper.buildButtonClickParams(
                viewModel.userDataPreference.value,
                "ShipAPackage/AnyToAnyShipping/Click",
                "Ship a Package: Foundational Shipping Web View Entry",
                "ShipAPackage"
            )
            // The event always goes to the instrumentation call. It also goes to the analytics
            // tracker when analytics is enabled, and a null tracker instance is skipped.
            LanvoTro.sendEvent(72, "Ship a Package: Foundational Shipping Web View Entry", JSONObject(eventParams))
            if (Analytics.enabled) {
                val event = AnalyticsEvent("Ship a Package: Foundational Shipping Web View Entry", eventParams)
                AnalyticsTracker.getInstance()?.track(event)
            }
        }
        // Runs once per entry into composition, so recomposition does not repeat the navigation call.
        LaunchedEffect(Unit) {
            sl.navigate(ShipDestination.AnyToAnyShipping(false, viewModel.isSignedIn.value))
        }
    }

    @Composable
    fun LaunchLocaleEffect(viewModel: ShipPackageViewModel) {
        // Falls back to the device locale while the app locale is not yet initialized
        val locale = remember {
            try {
                // The resolved locale is remembered, so resolution and the fallback happen only
                // once per composition.
                LocaleConfig.LocaleResolver.getAppLocale()
            } catch (e: UninitializedPropertyAccessException) {
                Locale.getDefault()
            }
        }
        LaunchedEffect(locale) {
            locale?.let {
                // Persisting runs on the view model's scope, so it continues even if this screen
                // leaves composition.
                viewModel.viewModelScope.launch {
                    viewModel.persistLocale(it)
                }
            }
        }
    }

    /**
     * Contacts icon button. A click goes through a READ_CONTACTS permission gate. A granted
     * permission starts the phone-contact pick intent, and the picked contact is resolved by
     * AddressLookupCallback into the shared ref. The JVM name is pinned so the compiled method
     * keeps a fixed name.
     */
    @Composable
    @JvmName("ContactsPickerButton")
    internal fun ContactsPickerButton(
        visibility: Boolean,
        viewModel: ShipPackageViewModel,
        addressType: AddressType2,
        navController: NavController,
        coroutineScope: CoroutineScope,
        contDesc: String,
        testTag: String,
    ) {
        val input = Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
        val view = LocalContext.current
        val launcher = rememberPermissionGate(android.Manifest.permission.READ_CONTACTS)
        val owner = LocalLifecycleOwner.current
        val pickContact = remember(launcher) { StartErrorObserver(launcher) }
        // The lookup callback leaves the picked contact's address here.
        val json = remember { Ref.ObjectRef<AddressDetails?>() }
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
                // The permission callback gets the lifecycle owner, the error observer, the result
                // launcher and the pick intent, so a grant can start the contact pick.
                ObserverToggleAction(owner, pickContact, address, input) as (Boolean) -> Unit
            }
        )
        val drawable =
            if (DarkThemeChecker.isDark()) painterResource(R.drawable.icon_addcontact_white) else painterResource(R.drawable.icon_addcontact)
        val modifier = Modifier
            .padding(start = dimensionResource(R.dimen.large_space), top = 0.dp, end = 0.dp, bottom = 0.dp)
            .clickable(
                onClick = remember(coroutineScope, viewModel, visibility, launcher, address, input, permission, navController) {
                    // The click action receives the visibility flag, both launchers, the intent,
                    // the address type and the controller, which must be a NavHostController.
                    AddressHandler(coroutineScope, visibility, launcher, address, input, permission, addressType, navController as NavHostController, viewModel) as () -> Unit
                }
            )
            .testTag(testTag)
        Image(
            painter = drawable,
            contentDescription = contDesc,
            modifier = modifier
        )

    }

    /**
     * Vertical step indicator: the step-one image, five connector lines numbered 1 to 5 in their
     * test tags, then the step-two image. Each image is chosen by the editing flags and the theme.
     */
    @Composable
    fun StepIndicatorRow(viewModel: ShipPackageViewModel) {
        Column(
            Modifier
                .width(dimensionResource(R.dimen.spacexlarge))
                .testTag(stringResource(R.string.test_submission_progress)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Image(
                painter = if (viewModel.isShipFromEditing.value) {
                    // While ship-from is being edited, a plain step image is shown. Otherwise a
                    // red variant appears in light theme and a green one in dark theme.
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

            Image(
                painter = if (viewModel.isShipToEditing.value) {
                    // While ship-to is being edited, a grey image is shown. Otherwise green in
                    // dark theme and red in light theme.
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

    /**
     * Runs packageDetailsSubmission once per entry into composition, with the current context. The
     * parameter named viewModel carries the SessionItems.
     */
    @Composable
    fun ShipmentDetailsEffect(
        viewModel: SessionItems?,
        inputViewModel: EntryFieldViewModel,
        shipPackageViewModel: ShipPackageViewModel,
        shipmentPkgDetails: ShipmentPackageDetails
    ) {
        val context = LocalContext.current
        LaunchedEffect(Unit) {
            packageDetailsSubmission(
                viewModel,
                shipPackageViewModel,
                inputViewModel,
                context, shipmentPkgDetails
            )
        }
    }

    // Shows which shipping directions the chosen countries support, with an icon and a message.
    @Composable
    fun StatusRow(viewModel: ShipPackageViewModel) {
        // Message choice: both directions supported, from only, to only, or none. The row is drawn
        // only when at least one direction is supported. For example, a supported ship-from with
        // an unsupported ship-to shows the partner message.
        val message: String

        when {
            viewModel.isShipFromCountrySupported() && viewModel.isShipToCountrySupported() -> {
                message = stringResource(id = R.string.shp_address_entry_options_shipping_available_both)
            }

            viewModel.isShipFromCountrySupported() -> {
                message = stringResource(id = R.string.shp_address_entry_options_shipping_available_from_partner)
            }

            viewModel.isShipToCountrySupported() -> {
                message = stringResource(id = R.string.shp_address_entry_options_shipping_available_to)
            }

            else -> message = ""
        }

        if (viewModel.isShipFromCountrySupported() || viewModel.isShipToCountrySupported()) {
            Row(
                modifier = Modifier
                    .padding(
                        horizontal = LocalPaddings.current.defaultPadding,
                        vertical = dimensionResource(id = R.dimen.crm_shp_address_entry_options_show_more_padding)
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = obnovioR.drawable.img_customize_24),
                    contentDescription = "${stringResource(id = obnovioR.string.acd_important_notice)} ${stringResource(id = R.string.shipping_availability_icon_description)}".joinWithUnderscore(),
                    modifier = Modifier
                        .withStringTag(
                            R.string.shipping_icon,
                            stringResource(id = R.string.shipping_availability_tag)
                        ),
                    tint = Color.Unspecified
                )

                Text(
                    text = message,
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(id = R.dimen.crm_shp_address_entry_options_show_more_vertical_padding)
                        )
                        .semantics { contentDescription = message }
                        .withStringTag(
                            R.string.shipping_text,
                            stringResource(id = R.string.shipping_availability_tag)
                        ),
                    color = AppColors.availabilityText,
                    style = LocalTypography.current.bodySmall
                )
            }
        }
    }

    /** The page's requests answered: a signed-in user's shipper accounts are loaded. */
    @Composable
    fun PaymentMethodStatus(viewModel: ShipPackageViewModel, navController: NavController) {
        // The payment method load runs when this enters composition and again whenever the sign-in
        // state changes.
        LaunchedEffect(viewModel.isSignedIn.value) { viewModel.loadPaymentMethodsIfNeeded() }
    }

    /** A guest's device contact pick, once asked for: the picker opens and the request is cleared. */
    @Composable
    fun LaunchContactPicker(launcher: ManagedActivityResultLauncher<Void?, android.net.Uri?>, viewModel: ShipPackageViewModel) {
        // The request flag is cleared before launching, so the guest branch in EntryScreen stops
        // calling this on the next recomposition. The PickContact contract takes null as its
        // input.
        LaunchedEffect(Unit) {
            viewModel.launchPickerRequested.value = false
            launcher.launch(null)
        }
    }

    /** The ship-to address kept as entered: the dialog closes and she returns to the screen before. */
    fun saveAndReturn(viewModel: ShipPackageViewModel, navController: NavController) {
        // The dialog flag is cleared before popping, so the dialog is already closed when the
        // previous screen returns.
        viewModel.dialogVisibility.value = false
        navController.popBackStack()
    }
}

/** The ship-to dialog answered: it closes, the ship-to address left in edit when she chose to modify it. */
fun ShipPackageViewModel.returnFromAddOrModify(modify: Boolean) {
    // Closes the ship-to dialog. With true, ship-to is put into editing; with false, editing is
    // turned off.
    dialogVisibility.value = false
    isShipToEditing.value = modify
}

/** The member savings offer taken: the chosen service goes on to review and pay with the saved promotion. */
fun ShipPackageViewModel.applyMemberSavings(model: EntryFieldViewModel, navController: NavController, scope: CoroutineScope) {
    // Clears the message and, when a service card is selected, continues to review and pay with
    // the entry model. The controller must be a NavHostController. With no selected card, only the
    // message is cleared.
    scope.launch {
        promoErrorMessage.value = null
        selectedServiceCard?.let { AddressEntryScreens.continueToReviewAndPay(this@applyMemberSavings, model, navController as NavHostController, it) }
    }
}

/** A failed start-up request: its message as a snackbar, and its state cleared. */
fun ShipPackageViewModel.onPositionRequestFailed(
    context: Context,
    state: ShipPageStates,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    events: ShipPageUserEvents
) {
    // Shows the startup error message, or a fallback string when the message is null, as a short
    // snackbar with an empty action label. It then clears the startup cookie state.
    showSnackBar(state.startupState.data.message ?: context.getString(R.string.err_ui_water_click), SnackbarDuration.Short, "")
    events.clearStartupRetrieveIMSCookieState()
}
