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
import designsystem.ShipScaffold
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ims.ShipPageStates
import ims.ShipPageUserEvents
import app.addressbook.viewmodel.ShipPackageViewModel
import shiputils.isEligibleCountry
import theme.DarkThemeChecker

object AddressEntryScreens {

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
            CardShipperDetails(
                isAccountPanelOpen = isAccountPanelOpen,
                selectedAccountNumber = selectedAccountNumber,
                selectedAccountFromName = selectedAccountFromOldLogin,
                viewModel = shipPackageViewModel,
                navController = navController,
                coroutineScope = coroutineScope,
                valroRenList = accountListState.value.value
            )
            // The divider is drawn only in dark theme.
            if (DarkThemeChecker.isDarkTheme()) {
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = dimensionResource(id = 2131166000),
                    color = AppColors.divider
                )
            }
        }
    }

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
        val context = LocalContext.current
        val launcherScope = rememberCoroutineScope()

        // These remembered states copy the view model values once, at first composition, and do
        // not follow later changes to them.
        val accountPanelOpen = remember {
            mutableStateOf(
                shipPackageViewModel.accountPanelOpen.value
            )
        }
        val packageState = shipPackageViewModel.packageState.collectAsState()
        val rateSummary = shipPackageViewModel.rateSummary.value

        // With skipPartiallyExpanded set, the sheet opens straight to full height and has no
        // half-open state.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val showBottomSheet = remember { mutableStateOf(false) }
        val sessionItems = shipPackageViewModel.sessionItems
        // The uri is null when the user closes the picker without choosing a contact. In that case
        // nothing is imported.
        val contactLauncher = rememberLauncherForActivityResult(ActivityResultContracts.PickContact()) { uri ->
            if (uri != null) {
                // importContact is called inside a coroutine, so the import never blocks the
                // result callback.
                launcherScope.launch {
                    shipPackageViewModel.importContact(context, uri)
                }
            }
        }

        // The picker is launched only when a launch has been requested and the account panel is
        // closed. While the panel is open, the request waits.
        if (!shipPackageViewModel.accountPanelOpen.value && shipPackageViewModel.launchPickerRequested.value) {
            LaunchContactPicker(contactLauncher, shipPackageViewModel)
        }

        // An account chosen on the account list screen comes back through the saved state.
        val selectedValroRen = navController.currentBackStackEntry?.savedStateHandle
            ?.getLiveData<ValroRenModel?>("SELECTED_SHIPPER_ACCOUNT")
            ?.observeAsState()

        if (selectedValroRen != null) {
            val account = selectedValroRen.value
            if (account != null) {
                shipPackageViewModel.accountNumberInput.value = account.accountNumber
                shipPackageViewModel.selectedValroRen.value = account
                entryFieldViewModel.valroRenNumber.value = account.accountNumber
                // Removing the key after use means this account is applied only once. Without it,
                // every recomposition would copy it into the view models again and overwrite any
                // later change.
                navController.currentBackStackEntry?.savedStateHandle
                    ?.remove<ValroRenModel>("SELECTED_SHIPPER_ACCOUNT")
            }
        }

        val accountListState = remember {
            mutableStateOf(
                shipPackageViewModel.shipperAccounts
            )
        }
        val selectedAccountNumber = remember {
            mutableStateOf(
                shipPackageViewModel.accountNumber.value
            )
        }
        val selectedAccount = remember {
            mutableStateOf(
                shipPackageViewModel.selectedValroRen.value
            )
        }
        // This runs on every recomposition. It copies the account captured when selectedAccount
        // was first remembered, so later changes to the view model's selected account are
        // overwritten here until the keyed effect below sets it again.
        entryFieldViewModel.valroRenNumber.value = selectedAccount.value.accountNumber

        val keyboardController = LocalSoftwareKeyboardController.current
        val sheetScope = rememberCoroutineScope()
        // Calls to hideSheet return the Job, so callers can wait for the hide animation to finish.
        val hideSheet: () -> Job = remember(sheetScope, shipPackageViewModel, sheetState) {
            {
                // The flag is cleared only when the sheet has really finished hiding. If the hide
                // was interrupted, for example by showSheet starting a new show, the sheet stays
                // composed.
                sheetScope.launch { sheetState.hide() }.apply {
                    invokeOnCompletion {
                        if (!sheetState.isVisible) {
                            showBottomSheet.value = false
                        }
                    }
                }
            }
        }
        val showSheet: () -> Unit = remember(keyboardController, sheetScope, sheetState) {
            {
                // The keyboard is hidden first so it does not stay open over the sheet. The flag
                // is set before show() so that ModalBottomSheet is already in the composition when
                // the animation starts.
                keyboardController?.hide()
                showBottomSheet.value = true
                sheetScope.launch { sheetState.show() }
            }
        }

        // An address picked on the previous screen is handed back through its saved state.
        val contact = navController.previousBackStackEntry?.savedStateHandle?.get<AddressDetails>("addressData")
        // The "addressData" entry is never removed here, so applyAddress runs on every
        // recomposition for as long as the previous entry still holds it.
        if (contact != null) {
            shipPackageViewModel.applyAddress(contact)
        }
        val shipServiceData = entryFieldViewModel.shipServiceState.value.data
        ShipPackageEffects(shipPackageViewModel)

        ShipEntryComponents.ShipServiceSection(
            entryFieldViewModel,
            shipServiceData,
            showSnackBar,
            navController,
            shipPackageViewModel,
            shipPackageDetails
        )
        PackageDetailsSection(
            shipPackageViewModel,
            packageState.value,
            contactLauncher,
            sessionItems,
            shipPackageDetails,
            entryFieldViewModel
        )
        ShipPageStateObserver(
            shipPackageViewModel,
            shipPageStates,
            showSnackBar,
            shipPageUserEvents
        )
        ShipPageNavigationHandler(
            shipPageStates,
            navController,
            shipPageUserEvents,
            shipPackageViewModel
        )
        SummarySection(shipPackageViewModel, rateSummary)

        // Back always just pops the stack. The extra remember keys only cause the lambda to be
        // rebuilt; it does not use them.
        val onBack: () -> Unit = remember(shipPackageViewModel, navController, launcherScope) {
            { navController.popBackStack() }
        }
        BackHandler(enabled = true, onBack = onBack)

        LaunchedEffect(Unit) {
            // Copying the value only when this entry is on top keeps a screen that is composed
            // behind another destination from changing the panel state.
            if (navController.currentBackStackEntry == entry) {
                accountPanelOpen.value = shipPackageViewModel.accountPanelOpen.value
            }
        }
        // The account number is set again whenever either refresh trigger or the selected account
        // changes. A new trigger value forces this even when the account stays the same.
        LaunchedEffect(
            shipPackageViewModel.accountRefreshTrigger.value,
            shipPackageViewModel.rateRefreshTrigger.value,
            shipPackageViewModel.selectedValroRen.value
        ) {
            entryFieldViewModel.valroRenNumber.value =
                shipPackageViewModel.selectedValroRen.value.accountNumber
        }
        DisposableEffect(true) {
            onDispose { }
        }

        ShipScaffold(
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
                        .screenContainer()
                        .padding(paddingValues)
                        .pointerInput(Unit) {
                            // A tap anywhere on the list that no child consumes clears focus from
                            // the entry fields.
                            detectTapGestures(onTap = { entryFieldViewModel.clearFocus() })
                        },
                    state = listState
                ) {
                    item {
                        EntryFormContent(
                            accountPanelOpen,
                            shipPackageViewModel,
                            navController,
                            listState,
                            entryFieldViewModel,
                            showSheet
                        )
                    }
                }

                if (shipPackageViewModel.showAlertDialog.value) {
                    ShipEntryComponents.MessageDialog(
                        stringResource(id = 2131824057),
                        stringResource(id = 2131820860)
                    ) {
                        shipPackageViewModel.dismissAlertDialog()
                    }
                }

                val errorMessage = shipPackageViewModel.errorMessageRes.value
                if (errorMessage != 2131823237 ||
                    isEligibleCountry(shipPackageViewModel.shipFromAddress.value.countryCode) &&
                    isEligibleCountry(shipPackageViewModel.shipToAddress.value.countryCode)
                ) {
                    if (shipPackageViewModel.errorMessageRes.value != null) {
                        // The generic banner always shows the same fixed text, whatever error
                        // resource is set.
                        ErrorMessageBanner(
                            stringResource(id = 2131825794),
                            shipPackageViewModel.userDataPreference.value
                        ) {
                            shipPackageViewModel.clearErrorMessage()
                        }
                    }
                } else {
                    CountryEligibilityBanner(
                        shipPackageViewModel.userDataPreference.value,
                        context
                    ) {
                        shipPackageViewModel.clearErrorMessage()
                    }
                }

                if (shipPackageViewModel.showOverlay.value) {
                    OverlayContent(shipPackageViewModel, navController)
                }
            }
        )

        // The sheet is composed only while showBottomSheet is true. Dismissing it goes through
        // hideSheet, which clears the flag after the animation ends.
        if (showBottomSheet.value) {
            ModalBottomSheet(
                onDismissRequest = { hideSheet() },
                sheetState = sheetState,
                scrimColor = Color.Black.copy(alpha = 0.32f),
                dragHandle = null
            ) {
                AccountSelectionSheet(
                    sheetScope,
                    hideSheet,
                    navController,
                    shipPackageViewModel,
                    entryFieldViewModel
                )
            }
        }
    }
}
