package app.ship.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavController
import app.addressbook.viewmodel.ShipPackageViewModel
import app.support.AddressType2
import app.support.AutomationStrings
import app.ui.AlertDialogExtraParams
import app.ui.AppDialogs
import app.ui.AppToolbar
import app.ui.theme2.AppColors
import com.galberio.mobile.android.R
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.payment.shipping.common.model.ShipAddressData
import com.galberio.mobile.android.ship.valroren.model.ValroRenModel
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object AddressEntryScreens {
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
        AppToolbar(
            screenTitle = stringResource(R.string.shipment_details),
            trailingIcon = painterResource(R.drawable.ic_headset),
            trailingIconContentDescription = null,
            onBackNavigation = {
                focusManager.clearFocus()
                coroutineScope.launch {
                    navController.popBackStack()
                    // Passing null here resets the address error, so a stale error is not still
                    // set when this screen is shown again.
                    viewModel.setAddressErrorRes(null)
                }
            },
            leadingIconQualifier = AutomationStrings.appendSuffix(
                stringResource(R.string.back_arrow),
                stringResource(R.string.icon)
            ),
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

    @SuppressLint("UnrememberedMutableState")
    @Composable
    fun TextInputField(viewModel: ShipPackageViewModel, navController: NavController, aliasName: String) {
        val aliasInput = viewModel.shipToInputAlias.value
        val coroutineScope = rememberCoroutineScope()
        val inputLabel = AutomationStrings.joinWithUnderscore(stringResource(R.string.address_book_input_label))
        // A non-empty aliasName always takes precedence over the alias held in the view model.
        val inputValue =
            if (aliasName.isNotEmpty()) {
                aliasName
            } else {
                aliasInput.value
            }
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
                        coroutineScope.launch {
                            // Navigation happens only when the field is showing the view-model
                            // alias, because aliasName is empty and an alias is present; tapping
                            // while a passed-in aliasName is shown does nothing.
                            if (aliasName.isEmpty() && aliasInput.value.isNotEmpty()) {
                                // The alias becomes a route path segment, so for alias "Home" the
                                // route is ADDRESS_DETAILS/Home/EntryPage.
                                navController.navigate(
                                    "${AppDestinations.ADDRESS_DETAILS}/${aliasInput.value}/EntryPage"
                                )
                            }
                        }
                    },
            label = {
                Text(text = stringResource(R.string.add_destination))
            },
            colors = textFieldColors,
            trailingIcon = {
                if (aliasName.isNotEmpty() || aliasInput.value.isNotEmpty()) {
                    ClearIconButton {
                        viewModel.clearAddressInput(navController)
                    }
                }
            },
            singleLine = true
        )
    }

    @Composable
    fun BottomActions(
        viewModel: ShipPackageViewModel,
        navController: NavController,
    ) {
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
                dialogName = stringResource(R.string.ship_to_modify),
                title = stringResource(R.string.saveAndReturn),
                description = stringResource(R.string.message_saveAndReturn_button),
                primaryButtonText = stringResource(R.string.save_and_continue),
                heading = contentDesc,
                primaryButtonContentDescriptionResId = primaryButtonContentDesc,
                secondaryButtonText = stringResource(R.string.modify),
                secondaryButtonContentDescriptionResId = stringResource(R.string.modify_button),
                dialogContentDescription = stringResource(R.string.ship_to_modify)
            )
        // The callbacks are given in order: the primary button saves and returns, dismissing hides
        // the dialog, and the secondary button returns in modify mode.
        AppDialogs(
            shipToModifyMessage,
            { saveAndReturn(viewModel, navController) },
            { viewModel.dialogVisibility.value = false },
            { viewModel.returnFromAddOrModify(true) }
        )
    }

    @Composable
    fun EntryContent(
        viewModel: ShipPackageViewModel,
        navController: NavController,
        isLogin: MutableState<Boolean>,
        openBottomSheet: () -> Unit,
        entryFieldViewModel: EntryFieldViewModel,
        scrollState: LazyListState
    ) {
        EmptyScreen()
        ShipEntryScreen(
            entryFieldViewModel,
            navController,
            isLogin,
            viewModel,
            openBottomSheet
        )
        EmptyScreen()
        // The service list and its navigation are only shown while the entry field reports no
        // error.
        if (entryFieldViewModel.getShowError().value.not()) {
            ServiceListSection(
                navController,
                viewModel,
                entryFieldViewModel,
                scrollState,
                { selectedTab ->
                    when (selectedTab) {
                        NextAction.EnterManualAddress
                        -> {
                            // A manual address opens the trade-account route only for a logged-in
                            // user who is CSP-eligible; in every other case this tab does nothing
                            // except the reset below.
                            if (entryFieldViewModel.isCSPEligible && isLogin.value) {
                                navController.navigate("${AppDestinations.TRADE_ACCOUNT_ROUTE}/true")
                            }
                        }

                        NextAction.AddAddressOption
                        -> {
                            if (isLogin.value) {
                                navController.navigate(AppDestinations.SHIP_LIST_ROUTE)
                            } else {
                                openBottomSheet()
                            }
                        }

                        NextAction.ViewAll
                        -> {
                            if (isLogin.value) {
                                navController.navigate(AppDestinations.SHIP_LIST_ROUTE)
                                entryFieldViewModel.setShowAllAddresses(true)
                            } else {
                                openBottomSheet()
                            }
                        }
                        else -> {}
                    }
                    // Every tab selection clears CSP eligibility in both view models, so the next
                    // selection starts with eligibility unset.
                    entryFieldViewModel.setCSPEligible(false)
                    viewModel.getShipFromCSPEligible().value = false
                }
            )
        }
    }

    /**
     * Before the chosen contact is applied, drops results that are still held in the current back
     * stack entry's saved state, so stale data is not read later.
     */
    fun onAddressSelected(
        viewModel: ShipPackageViewModel,
        navController: NavController,
        contact: AddressDetails
    ) {
        // Drop address results left in the back stack entry before applying the chosen contact
        val addressData = navController.previousBackStackEntry?.savedStateHandle?.get<AddressDetails>("addressData")
        // The "addressData" entry is only removed after a read has shown that one is actually
        // present.
        if (addressData != null) {
            navController.previousBackStackEntry?.savedStateHandle?.remove<AddressDetails>("addressData")
        }
        // Only device-contact picks clear the cached service address, and only for the side
        // (ship-to or ship-from) that was picked; other address types leave both keys in place.
        if (contact.addressType == AddressType2.DEVICE_CONTACTS_SHIP_TO) {
            navController.previousBackStackEntry?.savedStateHandle?.remove<ShipAddressData>("shipToForService")
        }
        if (contact.addressType == AddressType2.DEVICE_CONTACTS_SHIP_FROM) {
            navController.previousBackStackEntry?.savedStateHandle?.remove<ShipAddressData>("shipFromForService")
        }
        // This always runs, even when nothing was removed above, and it passes the picked contact
        // through.
        viewModel.setAddressErrorRes(contact)
    }
}
