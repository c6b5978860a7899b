/*
 * Builds the overflow menu for one address-book entry and a confirmation dialog. MenuDropdown
 * shows a DropdownMenu whose visibility is the caller's `expanded` state and fills it through
 * AddressBookMenuList. AddressBookMenuList picks one entry for "mychoice" addresses and two
 * entries otherwise, and draws each one with MenuItem. A click hands the entry's index to
 * `addressBookEvent.onMenuClick` together with the same `expanded` and `selectedMenuIndex` states
 * the caller owns, then may navigate to the address form. ConfirmationDialog is separate: it
 * gathers labels and test descriptions and passes its three callbacks unchanged to
 * AppDialogs.DeclineDialog.
 */
package app.addressbook2

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpOffset
import androidx.navigation.NavController
import app.addressbook.ui.AddressBookFormState
import app.addressbook.ui.ProfileUiState
import app.home.DropdownMenus
import app.support.Logger2
import app.support.appendSuffix
import app.support.joinWithUnderscore
import app.ui.AlertDialogExtraParams
import app.ui.AppDialogs
import app.ui.theme2.AppColors
import coil3.compose.c as applyBaseModifier
import com.galberio.mobile.android.tracking.changedelivery.data.model.AddressList

/**
 * Emits one MenuItem per entry. The entry set depends only on `defaultContactIndicator`: a value
 * equal to "mychoice" gives one entry, and any other value, including a different case, gives two.
 */
@Composable
internal fun AddressBookMenuList(selectedMenuIndex : MutableState<Int>,
                                 expanded : MutableState<Boolean>,
                                 menuEvent: ProfileUiState,
                                 addressBookEvent: AddressBookFormState,
                                 addressListItem : AddressList,
                                 navController: NavController){
    // Choice entries only offer the first menu action
    val choiceTiles = addressListItem.defaultContactIndicator == "mychoice"
    // The label, description and icon lists are read by the same index below, so all three must
    // keep the same length and order or `get(index)` throws.
    val menuList =  if(choiceTiles){
        listOf(stringResource(R.string.edit))
    }else{
        listOf(stringResource(R.string.edit),stringResource(R.string.delete))
    }
    val menuListContentDescription =  if(choiceTiles){
        listOf(stringResource(R.string.movetoupschoiceauto))
    }else{
        listOf(stringResource(R.string.movetoupschoiceauto), stringResource(R.string.deleteauto))
    }
    val menuListLayoutIcon = if(choiceTiles){
               listOf(painterResource(id = R.drawable.btn_delete_address_choice_tiles))
    }else{
        listOf(painterResource(id = R.drawable.btn_delete_address_choice_tiles),painterResource(id = R.drawable.ic_menu_expand_low_fill0_wght300_grad0_opsz48))
    }
    menuList.forEachIndexed { index, menu ->
        val isLastItem = index == menuList.lastIndex
        val menuItemContentDescription = menuListContentDescription.get(index)
        val layoutIcons = menuListLayoutIcon.get(index)
        // The lambda receives the clicked index from MenuItem, which equals `index` here.
        MenuItem(index, isLastItem, menu,menuItemContentDescription,layoutIcons,selectedMenuIndex.value,{
            selectedMenuIndexLocal ->
                addressBookEvent.onMenuClick(selectedMenuIndexLocal,expanded,addressListItem,menuEvent)
                // onMenuClick always runs first and navigation follows. Index 0 always opens the
                // form. Index 1, which is only present in the two-entry list, stays on this screen
                // unless it is a choice entry.
                if(index==0 || choiceTiles)navController.navigate(Screens.AddressBookForm)
           })
    }
}

/**
 * Draws one selectable row with a label, a flexible gap and a trailing icon. The row counts as
 * selected when `selectedMenuIndexInternal` equals `index`. A click reports `index` rather than
 * changing selection itself.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
public fun MenuItem(index: Int,
                    isLastItem : Boolean,
                    menuLabel: String,
                    menuItemContentDescription: String,
                    icon : Painter,
                    selectedMenuIndexInternal: Int, onMenuClickTemp: (Int) -> Unit) {
  // Every row's icon gets this same content description, whatever the entry.
  val iconDecription =  stringResource(id = R.string.str_closeicon_imagedescription).joinWithUnderscore()
  // Logs on every recomposition of the row, not only on clicks.
  Logger2.d("index===>$index")
    Column(modifier = Modifier.applyBaseModifier().fillMaxWidth()) {
        Row(modifier = Modifier
            .padding(
                horizontal = dimensionResource(id = R.dimen.margin_16), vertical = dimensionResource(
                    id = R.dimen.margin_14
                )
            )
            .selectable(
                selected = selectedMenuIndexInternal == index,
                onClick = {
                    onMenuClickTemp(index)
                },
            )) {
            // Colour depends only on position: index 1 is red in both themes, and every other
            // index follows the dark or light theme.
            val textColor = if (index == 1){
                AppColors.CantonRed
            } else if (isSystemInDarkTheme()){
                AppColors.Whitee
            } else {
                AppColors.ToronteCC
            }
            // Text and icon share the entry's description as a test tag base and differ only by
            // suffix, which keeps both tags unique within a row.
            Text(menuLabel,
                modifier = Modifier.semantics { testTagsAsResourceId = true }
                    .testTag(menuItemContentDescription.appendSuffix(stringResource(R.string.text_content_description_suffix))),
                color = textColor, textAlign = TextAlign.Start, style = MaterialTheme.typography.titleMedium )
            // The weighted spacer takes all free width, which pushes the icon to the row's end.
            Spacer(modifier = Modifier.weight(1f))
            Icon(
                painter = icon,
                contentDescription = iconDecription, modifier = Modifier.semantics { testTagsAsResourceId = true }
                    .padding(
                        end = dimensionResource(id = R.dimen.margin_14),
                    )
                    .testTag(menuItemContentDescription.appendSuffix(stringResource(R.string.main_icon_suffix)))
                ,
                tint = if (index == 1) AppColors.CantonRed else MaterialTheme.colorScheme.primary
            )
        }
        if(!isLastItem){
            DropdownMenus()
        }
    }
}
/**
 * Resolves every dialog label and test description from string resources and passes the callbacks
 * through untouched to DeclineDialog.
 */
@Composable
fun ConfirmationDialog(
  onConfirm: () -> Unit,
  onDecline: () -> Unit,
  onDismiss: () -> Unit
) {
  val alertDialogExtraParams = AlertDialogExtraParams(
    positiveButtonLabel = stringResource(R.string.confirm),
    negativeButtonLabel = stringResource(id = R.string.decline),
    dialogTitle = stringResource(
      id = R.string.shipping_package_confirmation_dialog_title,
    ),
    dialogMessage = stringResource(id = R.string.confirmation_empty_dialog_message),
    dialogIcon = stringResource(id = R.string.confirm),
    positiveButtonContentDescription = stringResource(id = R.string.confirm).appendSuffix(
      stringResource(R.string.btn_content_description_suffix)),
    negativeButtonContentDescription = stringResource(id = R.string.decline).appendSuffix(
      stringResource(R.string.text_content_description_suffix)),
    dialogTitleContentDescription = stringResource(id = R.string.shipping_package_confirmation_dialog_title).appendSuffix(
      stringResource(R.string.dialogtitle_description_suffix)),
    dialogMessageContentDescription = stringResource(
      id = R.string.confirmation_empty_dialog_message,
    ).appendSuffix(stringResource(R.string.dialogtitle_description_suffix)),
  )
  AppDialogs.DeclineDialog(
    onConfirm = onConfirm,
    onDecline = onDecline,
    onDismiss = onDismiss,
    alertDialogExtraParams = alertDialogExtraParams
  )
}

/**
 * Hosts the menu for one address. Dismissing by tapping outside or pressing back only sets
 * `expanded` to false. Closing after a selection is left to onMenuClick, which receives the same
 * state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun MenuDropdown(expanded : MutableState<Boolean>,
                          selectedMenuIndex : MutableState<Int>,
                          menuEvent: ProfileUiState,
                          addressBookEvent: AddressBookFormState,
                          addressListItem : AddressList,
                          navController: NavController
){

    DropdownMenu(
        expanded = expanded.value,
        onDismissRequest = {
            expanded.value = false
        },
        modifier = Modifier.applyBaseModifier().width(dimensionResource(id = R.dimen.dropdown_menu_width)).background(
            if(isSystemInDarkTheme()){
                // Both themes lay a translucent colour over Amsterdam at 8% alpha. Dark mode uses
                // Amsterdam at 41% and light mode uses Whitee at 29%.
                AppColors.Amsterdam.copy(alpha = 0.41f)
                    .compositeOver(AppColors.Amsterdam.copy(alpha = 0.08f))
            }else{
                AppColors.Whitee.copy(alpha = 0.29f).compositeOver(AppColors.Amsterdam.copy(alpha = 0.08f))
            } ,
            shape = RectangleShape)
         , offset = DpOffset(x = dimensionResource(id = R.dimen.margin_4), y = -dimensionResource(id = R.dimen.margin_12))
    ) {
        AddressBookMenuList(selectedMenuIndex=selectedMenuIndex, menuEvent=menuEvent,
            addressBookEvent = addressBookEvent, expanded =  expanded,
            addressListItem = addressListItem, navController =  navController
        )

    }
}
