package app.ship.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.navigation.NavController
import com.galberio.mobile.android.R
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel
import kotlinx.coroutines.CoroutineScope
import app.addressbook.viewmodel.ShipPackageViewModel
import app.support.AddressType2
import app.support.AutomationStrings
import app.ui.theme2.AppColors
import app.ui.theme2.Paddings

@Composable
fun showFromToFields(
    navController: NavController,
    viewModel: ShipPackageViewModel,
    isLogin: MutableState<Boolean>,
    change: String?,
    done: String?,
    coroutineScope: CoroutineScope,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) {
    // The whole ship-from row, including the contacts button area, navigates up on tap, while in
    // the ship-to row only the input box does.
    Row(
        modifier = Modifier.clickable { navController.navigateUp() }.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The selected field gets the resource-sized border, the other one the thin default border.
        val fromBorder = if (viewModel.selectedAddressField.intValue == 0) {
            // An error colour takes precedence over the selection colour, so a selected field with
            // an error still shows the error border.
            Modifier.border(dimensionResource(2131165397), if (viewModel.hasShipFromError()) AppColors.errorBorder else if (isSystemInDarkTheme()) Color.White else Color.Black, RoundedCornerShape(Paddings().spacingMedium))
        } else {
            Modifier.border(Paddings().borderThin, if (viewModel.hasShipFromError()) AppColors.errorBorder else AppColors.inactiveBorder, RoundedCornerShape(Paddings().spacingMedium))
        }
        // weight(1f) lets the input take the space left after the contacts button is measured.
        Box(modifier = fromBorder.fillMaxWidth().weight(1f)) {
            EntryInputField(viewModel, navController, change, composer, 0)
        }
        // The picker is enabled only when logged in; the address type tells it which field a
        // chosen contact fills.
        ContactsPickerButton(enabled = isLogin.value, viewModel = viewModel, AddressType2.DEVICE_CONTACTS_SHIP_FROM, navController, coroutineScope = coroutineScope, contDesc = "${stringResource(2131825762)} ${stringResource(2131820880)}", testTag = stringResource(2131825764), composer, 0)
    }
    Spacer(modifier = Modifier.height(dimensionResource(2131165315)))
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val toBorder = if (viewModel.selectedAddressField.intValue == 1) {
            Modifier.border(dimensionResource(2131165397), if (viewModel.hasShipToError()) AppColors.errorBorder else if (isSystemInDarkTheme()) Color.White else Color.Black, RoundedCornerShape(Paddings().spacingMedium))
        } else {
            Modifier.border(Paddings().borderThin, if (viewModel.hasShipToError()) AppColors.errorBorder else AppColors.inactiveBorder, RoundedCornerShape(Paddings().spacingMedium))
        }
        // Unlike the ship-from box, this one has no fillMaxWidth; its width comes from the weight
        // alone.
        Box(modifier = toBorder.weight(1f).clickable { navController.navigateUp() }) {
            TextInputField(viewModel, navController, done, composer, 0)
        }
        ContactsPickerButton(enabled = isLogin.value, viewModel = viewModel, AddressType2.DEVICE_CONTACTS_SHIP_TO, navController, coroutineScope = coroutineScope, contDesc = "${stringResource(2131825778)} ${stringResource(2131820880)}", testTag = stringResource(2131825780), composer, 0)
    }
}

@Composable
fun showAccountSelector(
    @Suppress("UNUSED_PARAMETER") changed: Int,
    accountsState: MutableState<Boolean>,
    selectedAccount: MutableState<String>,
    @Suppress("UNUSED_PARAMETER") shipperAccounts: MutableState<String>,
    viewModel: ShipPackageViewModel,
    navController: NavController,
    composer: Composer,
    scope: CoroutineScope,
    list: List<ValroRenModel>,
) {
    // The accounts selector replaces the address actions rather than appearing beside them; only
    // one of the two is composed at a time.
    if (!accountsState.value) {
        showAddressActions(scope, viewModel, navController, composer, 0)
    } else {
        // Dismissing the selector only navigates up; selection is carried through selectedAccount
        // and viewModel.valroRen.
        ValroRenSelector(selectedAccount,viewModel.valroRen,list,{
            navController.navigateUp()
        },composer, 0,)
    }
}

@Composable
fun showAddressActions(scope: CoroutineScope, viewModel: ShipPackageViewModel, navController: NavController, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
    // These suffixed strings serve as accessibility descriptions, while the visible text uses the
    // plain resources.
    val addAddress = AutomationStrings.appendSuffix(stringResource(id = R.string.ship_address_book_add))
    val importList = AutomationStrings.appendSuffix(stringResource(id = R.string.importList))

    Row {
        Text(
            text = stringResource(id = 2131823784),
            modifier = Modifier.padding(end = Paddings().spacingMedium)
                .clickable { navController.navigateUp() }
                .semantics { contentDescription = addAddress }
                .testTag(stringResource(id = 2131823789) + stringResource(id = 2131826254)),
            textDecoration = TextDecoration.Underline,
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.titleMedium.copy(color = AppColors.linkText, fontWeight = FontWeight.SemiBold)
        )
        // This entry has no click handler, so it is display-only.
        Text(
            text = stringResource(id = R.string.importList),
            modifier = Modifier.padding(end = Paddings().spacingSmall)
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
fun validateAndProceed(changed: Int, isLogin: MutableState<Boolean>, viewModel: ShipPackageViewModel, navController: NavController, listState: LazyListState, composer: Composer, model: EntryFieldViewModel, onClick: () -> Unit) {
    // Nothing is rendered and no state changes until both the ship-from and ship-to inputs are
    // non-empty; an empty either one leaves this composable blank.
    if (viewModel.shipFromInput.value.value.isNotEmpty() && viewModel.shipToInput.value.value.isNotEmpty()) {
        if (isLogin.value) {
            EntryContent(changed = changed, isLogin = isLogin, viewModel = viewModel, navController = navController, listState = listState, composer, model, onClick)
        } else {
            // This writes view-model state and invokes the callback during composition, so it runs
            // again on every recomposition while logged out with both inputs filled, not once per
            // user action.
            viewModel.entryState.value = ContextStateLambda.LOGIN_HELPER
            onClick.invoke()
        }
    }
}
