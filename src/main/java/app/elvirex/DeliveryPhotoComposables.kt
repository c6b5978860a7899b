/*
 * Shows a tappable card that opens a delivery-photo dialog, plus placeholder icons and a title for
 * the proof-of-delivery section. ShowPhotoButton owns a remembered showPhoto flag and passes that
 * same MutableState to DeliveryPhotoSection, so the dialog's callbacks and the card's click both
 * change one shared value. The first callback launches a tracking event in a coroutine tied to the
 * composition, while the other two set the flag back to false, which removes the dialog on the
 * next recomposition. Each composable picks dark or light colors from
 * DarkThemeChecker.isDarkTheme() when it composes.
 */
package app.elvirex

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.support.withTestTag as modifierContentDescription
import app.dialogs.ConfirmDialog
import app.ui.theme2.AppColors
import app.ui.tags.fromStringResource
import theme.DarkThemeChecker
import app.support.AutomationStrings
import app.support.dpToSp
import com.galberio.mobile.android.R
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.tracking.trackingdetails.model.ShipmentDetails
import kotlinx.coroutines.launch

@Composable
fun ShowPhotoButton(
    details: ShipmentDetails?,
    trackingNumber: String,
    userDataPreference: State<UserDataPreference>
) {
    // The flag survives recomposition and starts false, so the dialog stays hidden until the card
    // is tapped; it resets if ShowPhotoButton leaves the composition.
    val showPhoto = remember { mutableStateOf(false) }

    // The section is emitted before the card only while the flag is true; once a callback sets it
    // false, the next recomposition drops the dialog.
    if (showPhoto.value) {
        // The unwrapped userDataPreference is read here, so a change to the State recomposes this
        // call and passes the new value down.
        DeliveryPhotoSection(
            showPhoto = showPhoto,
            details = details,
            context = LocalContext.current,
            trackingNumber = trackingNumber,
            userDataPreference = userDataPreference.value
        )
    }

    // The click only sets the flag to true, so tapping while the dialog is already showing changes
    // nothing.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(2131165318),
                top = dimensionResource(2131166002),
                end = dimensionResource(2131165318),
                bottom = dimensionResource(2131165390)
            )
            .clickable { showPhoto.value = true },
        colors = CardDefaults.cardColors(
            containerColor = if (DarkThemeChecker.isDarkTheme())
                AppColors.darkCardBackground
            else
                AppColors.lightCardBackground
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = dimensionResource(2131165861)
        )
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                text = stringResource(R.string.rp_deliveryproof_photo_link),
                color = if (DarkThemeChecker.isDarkTheme())
                    AppColors.darkForeground
                else
                    AppColors.lightForeground,
                modifier = Modifier.padding(bottom = dimensionResource(R.dimen.padding_10dp))
            )
        }
    }
}

@Composable
fun EmptyPlaceholder() {
    // The contentDescription is the underscore-joined form of the string, while
    // modifierContentDescription gets the raw string.
    Icon(
        painter = painterResource(id = R.drawable.details_icn_photopodblocked),
        contentDescription = AutomationStrings.joinWithUnderscore(stringResource(2131823183)),
        modifier = Modifier.modifierContentDescription(
            2131826252,
            stringResource(2131823183)
        ),
        tint = if (DarkThemeChecker.isDarkTheme())
            AppColors.darkForeground
        else
            AppColors.lightForeground
    )
}

@Composable
fun ErrorPlaceholder() {
    // In light theme this tint uses lightIconTint, whereas EmptyPlaceholder uses lightForeground
    // in both themes.
    Icon(
        painter = painterResource(id = R.drawable.detail_screen_placeholderimage_icon),
        contentDescription = AutomationStrings.joinWithUnderscore(
            stringResource(R.string.rp_pdpimage_placeholder_contentdesc)
        ),
        modifier = Modifier.modifierContentDescription(
            2131826252,
            stringResource(R.string.rp_pdpimage_placeholder_contentdesc)
        ),
        tint = if (DarkThemeChecker.isDarkTheme())
            AppColors.darkForeground
        else
            AppColors.lightIconTint
    )
}

@Composable
fun ProofTitle(modifier: Modifier) {
    // This is computed once per composition and captured by the semantics block below, which sets
    // the description to the joined form instead of the visible title text.
    val stringContentDescription = AutomationStrings.joinWithUnderscore(
        stringResource(id = R.string.rp_elvirex_title)
    )
    // The line height comes from a dimension resource converted to sp through dpToSp, so it
    // follows that dimension rather than the typography default.
    Text(
        text = stringResource(id = R.string.rp_elvirex_title),
        modifier = modifier
            .padding(horizontal = dimensionResource(2131165398))
            .semantics { contentDescription = stringContentDescription }
            .fromStringResource(2131826269, stringResource(id = R.string.rp_elvirex_title)),
        style = MaterialTheme.typography.titleMedium.copy(
            color = if (DarkThemeChecker.isDarkTheme())
                AppColors.darkForeground
            else
                AppColors.lightForeground,
            lineHeight = dpToSp(dimensionResource(2131165453))
        )
    )
}

@Composable
fun DeliveryPhotoSection(
    showPhoto: MutableState<Boolean>?,
    details: ShipmentDetails?,
    context: Context,
    trackingNumber: String,
    userDataPreference: UserDataPreference
) {
    // This scope is cancelled when the section leaves the composition, so a tracking call still
    // running at that moment is cancelled with it.
    val scope = rememberCoroutineScope()
    // The tracking launch is not awaited, so the flag is set at once; if showPhoto is null, only
    // the tracking runs.
    val onPhotoClick = {
        scope.launch {
            // A null details or missing elviRex passes null as the photo, and the event is
            // still sent.
            trackEvent(
                details?.elviRex?.photo,
                context,
                trackingNumber = trackingNumber,
                userDataPreference
            )
        }
        showPhoto?.value = true
    }
    // Dismiss and confirm do the same thing, and both do nothing when showPhoto is null.
    val onDismiss = { showPhoto?.value = false }
    val onConfirm = { showPhoto?.value = false }
    ConfirmDialog(
        onPhotoClick,
        onDismiss,
        onConfirm
    )
}
