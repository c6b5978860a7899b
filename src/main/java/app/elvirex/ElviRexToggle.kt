/*
 * Draws the button that switches between the delivery photo and the map, with texts that follow
 * the shared state flag. A click runs ToggleDeliveryPhotoAction, which flips the flag and reports
 * analytics in a coroutine scope remembered here, so launched work is tied to this composable's
 * lifetime.
 */
package app.elvirex

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.TypedButton
import buttons.ButtonStyle as ButtonType
import com.galberio.mobile.android.R
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

@Composable
fun ToggleButton(
    state: MutableState<Boolean>,
    preference: UserDataPreference
) {
    val scope = rememberCoroutineScope()
    // While the flag is true the title offers to hide the photo and the subtitle names the map
    // view; while false it offers to show the photo and names the photo view.
    val title = if (state.value) stringResource(R.string.delivery_photo_hide) else stringResource(R.string.delivery_photo_show)
    val subtitle = if (state.value) stringResource(R.string.delivery_toggle_description, stringResource(R.string.delivery_map_view)) else stringResource(R.string.delivery_toggle_description, stringResource(R.string.delivery_photo_view))
    Box(modifier = Modifier.padding(dimensionResource(R.dimen.proof_of_delivery_padding))) {
        TypedButton(
            text = title,
            type = ButtonType.OUTLINED_NO_ICON,
            icon = painterResource(R.drawable.ic_delivery_toggle),
            onClick = ToggleDeliveryPhotoAction(state, preference, scope),
            subtext = subtitle
        )
    }
}
