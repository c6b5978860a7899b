package managecard

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.support.MenuAction
import com.galberio.mobile.android.R
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel

/** The button that opens a saved card's options. */
@Composable
fun MoreOptionsButton(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(painterResource(R.drawable.icon_edit), contentDescription = stringResource(R.string.more_options))
    }
}

/**
 * A saved card's options: set as default (not offered for the default card), edit and remove. A
 * choice closes the menu and goes to [menuItemClick].
 */
@Composable
fun ManageSavedCardDropDown(
    menuExpanded: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") nickName: String,
    cardModel: SavedCardModel,
    menuItemClick: (MenuAction) -> Unit,
) {
    DropdownMenu(expanded = menuExpanded.value, onDismissRequest = { menuExpanded.value = false }) {
        fun choose(action: MenuAction) {
            menuExpanded.value = false
            menuItemClick(action)
        }
        if (!cardModel.isDefault) {
            DropdownMenuItem(text = { Text(stringResource(R.string.string_240sp)) }, onClick = { choose(MenuAction.SET_DEFAULT) })
        }
        DropdownMenuItem(text = { Text(stringResource(R.string.string_276sp)) }, onClick = { choose(MenuAction.EDIT) })
        DropdownMenuItem(text = { Text(stringResource(R.string.string_23sp)) }, onClick = { choose(MenuAction.REMOVE) })
    }
}
