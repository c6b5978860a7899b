package toolbar

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.galberio.mobile.android.R
import com.galberio.mobile.android.tracking.changedelivery.findlocation.model.LocationModel

/** What the location's "more options" menu offers. */
enum class MenuOption { DIRECTIONS, CALL }

/** The top bar's "more options" icon; a tap opens or closes the menu ([showMenu]). */
@Composable
fun MoreOptionsButton(showMenu: MutableState<Boolean>) {
    IconButton(onClick = { showMenu.value = !showMenu.value }) {
        Icon(painterResource(R.drawable.down), contentDescription = stringResource(R.string.more_options))
    }
}

/** The menu of [MenuOption]s: the one chosen goes to [onSelect] and the menu closes. */
@Composable
fun MoreOptionsMenu(showMenu: MutableState<Boolean>, onSelect: (MenuOption) -> Unit) {
    DropdownMenu(expanded = showMenu.value, onDismissRequest = { showMenu.value = false }) {
        DropdownMenuItem(
            text = { Text(stringResource(R.string.btn_get_direction)) },
            onClick = { showMenu.value = false; onSelect(MenuOption.DIRECTIONS) },
        )
        DropdownMenuItem(
            text = { Text(stringResource(R.string.lbl_start_voice_call)) },
            onClick = { showMenu.value = false; onSelect(MenuOption.CALL) },
        )
    }
}

/** Opens [location] in a maps app (its address), or dials its phone. */
fun openMenuOption(context: Context, location: LocationModel, option: MenuOption) {
    val intent = when (option) {
        MenuOption.DIRECTIONS -> Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(location.storeAddress)))
        MenuOption.CALL -> Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + location.telephone))
    }
    context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
