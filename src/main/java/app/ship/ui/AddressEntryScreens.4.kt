package app.ship.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavController
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel
import app.support.AddressType2 as AddressType
import app.support.dpToSp
import app.support.joinWithUnderscore
import theme.isDarkTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.addressbook.viewmodel.ShipPackageViewModel
import app.ui.theme2.AppColors
import theme.bothPadding

/**
 * Picks the dialog for the current promoErrorMessage. Every dialog action ends by calling
 * onDismissed.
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
    // The whole block renders only while promoErrorMessage is non-null, and the when below reads
    // the value again to choose which dialog to show. States not listed render an empty box.
    viewModel.promoErrorMessage.value?.let {
        Box(
            modifier = Modifier.defaultMinSize(minHeight = dimensionResource(id = R.dimen.tiny_padding))
        ) {
            when (viewModel.promoErrorMessage.value) {
                ErrorState.INVALID_ADDRESS -> {
                    // Launched on every composition of this branch
                    coroutineScope.launch { viewModel.clearPromoErrorMessage() }
                    InvalidAddress(
                        scope,
                        stringResource(id = 2131826031),
                        stringResource(id = 2131826032)
                    ) {
                        onDismissed()
                    }
                }
                ErrorState.LOGIN_HELPER -> {
                    // The Unit key means the preference load starts once while this branch stays
                    // composed, not on every recomposition.
                    LaunchedEffect(Unit) {
                        coroutineScope.launch { viewModel.loadUserDataPreference() }
                    }
                    // Title and message are chosen from the login state read during this
                    // composition, so both strings switch together.
                    val isLoggedIn = viewModel.isLoggedIn.value
                    val title =
                        if (isLoggedIn) stringResource(id = 2131822159) else stringResource(id = 2131823810)
                    val message =
                        if (isLoggedIn) stringResource(id = 2131826003) else stringResource(id = 2131823809)
                    EditedAddress(
                        scope,
                        title,
                        message,
                        viewModel.userDataPreferenceAlias.value,
                        {
                            viewModel.dismissLoginHelper()
                            onDismissed()
                        },
                        { destination ->
                            onDismissed()
                            viewModel.openLoginFromHelper(navController, destination, coroutineScope)
                        },
                        {
                            // Skipping runs asynchronously, and the dialog closes without waiting
                            // for it.
                            coroutineScope.launch { viewModel.skipLoginHelper() }
                            onDismissed()
                        },
                        isLoggedIn
                    )
                }
                ErrorState.SUCCESSFUL_ADDRESS -> {
                    // If displayableStrings is null or a field is missing, an empty string is
                    // shown instead.
                    val message = viewModel.displayableStrings?.thankYouMCUserStr ?: ""
                    ShowAddressActions(
                        scope,
                        message,
                        viewModel.displayableStrings?.percentSavedStr ?: "",
                        {
                            // Both actions close the dialog after telling the view model which
                            // choice was made.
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


@Composable
fun ClearIconButton(onClearIconClicked: () -> Unit) {
    // One underscore-joined string serves as both the icon's content description and its semantics
    // label, so both read the same.
    val description = joinWithUnderscore(stringResource(id = R.string.clear_button_description))
    Icon(
        painter = painterResource(id = R.drawable.close_circle),
        contentDescription = description,
        modifier = Modifier
            .semantics { contentDescription = description }
            .padding(end = dimensionResource(id = R.dimen.default_padding))
            .clickable {
                // The click goes straight to the caller, so clearing behaviour is owned there.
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
    // If this is not the default address, the login helper state is set before back navigation, so
    // the helper shows on return.
    if (!isDefaultAddress.value) {
        viewModel.promoErrorMessage.value = ErrorState.LOGIN_HELPER
        onBackNavigation()
    } else {
        // With an empty promo code the screen is only marked as the default address. Otherwise the
        // address book button is composed here.
        if (viewModel.promoCodeState.value.isEmpty())
            viewModel.isDefaultAddressState.value = true
        else {
            AddressBookButton(viewModel)
        }
    }
}

@Composable
fun ScreenTitle() {
    // The description is built from the same resource as the visible title, so both stay in step.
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
    navController.currentBackStackEntry?.savedStateHandle?.set("?valroRen=", viewModel.accountNumber.value)
    navController.currentBackStackEntry?.savedStateHandle?.set("addressType", contact.addressType)
    // Edit types pass the contact a second time under "editAddressData". The other two branches
    // run only when the opposite side's alias is non-empty, so an address already entered there
    // travels back with the new one.
    if (contact.addressType == AddressType.EDIT_SHIP_FROM || contact.addressType == AddressType.EDIT_SHIP_TO) {
        navController.currentBackStackEntry?.savedStateHandle?.set("editAddressData", contact)
    } else if ((contact.addressType == AddressType.DEVICE_CONTACTS_SHIP_FROM || contact.addressType == AddressType.GOOGLE_TYPE_AHEAD_SHIP_FROM)
        && viewModel.shipToInputAlias.value.value != ""
    ) {
        // Ship-from selections carry the current ship-to address, service data and contact name.
        navController.currentBackStackEntry?.savedStateHandle?.set("completeAddressShipTo", viewModel.shipToPackageAddress.value)
        navController.currentBackStackEntry?.savedStateHandle?.set("shipToForService", viewModel.shipToShipData.value)
        navController.currentBackStackEntry?.savedStateHandle?.set("savedContactName", viewModel.shipToDetails.name)
    } else if ((contact.addressType == AddressType.DEVICE_CONTACTS_SHIP_TO || contact.addressType == AddressType.GOOGLE_TYPE_AHEAD_SHIP_TO)
        && viewModel.shipFromInputAlias.value.value != ""
    ) {
        // Ship-to selections mirror the branch above and carry the ship-from side.
        // "savedContactName" is shared, but only one branch runs per call.
        navController.currentBackStackEntry?.savedStateHandle?.set("completeAddressShipFrom", viewModel.shipFromPackageAddress.value)
        navController.currentBackStackEntry?.savedStateHandle?.set("shipFromForService", viewModel.shipFromShipData.value)
        navController.currentBackStackEntry?.savedStateHandle?.set("savedContactName", viewModel.shipFromDetails.name)
    }
}
