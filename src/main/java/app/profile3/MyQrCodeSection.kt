/*
 * Builds the "my QR code" profile row from a QR icon followed by a text section, and both of them
 * call the same onClickMyQrCode callback. MyQrCodeRow wraps a vertically centered Row in
 * ProfileMenuItem and places the icon and then MyQrCodeBody in it. MyQrCodeBody fills the rest of
 * the width with a ProfileSection whose visible and accessibility texts all come from string
 * resources.
 */
package app.profile3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.support.AutomationStrings
import app.support.SemanticsUtil
import app.ui.theme2.AppColors
import theme.DarkThemeChecker
import coil3.compose.k_2

object MyQrCodeSection {

    @Composable
    fun MyQrCodeRow(modifier: Modifier, onClickMyQrCode: () -> Unit) {
        // The menu item's own onClick does nothing, so taps act only through the icon's clickable
        // and the body's onSectionClicked.
        ProfileMenuItem(modifier = modifier.fillMaxWidth(),
            onClick = {},
            content = {
                Row(
                    modifier = k_2.c(Modifier).fillMaxWidth().padding(
                                dimensionResource(R.dimen.profile_padding)
                            ), verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon is a fixed square sized by profile_icon_size and is made clickable.
                    // It gets button semantics labelled by the QR accessibility string. Its tint
                    // switches to AppColors.Inverse in dark theme and AppColors.Default otherwise.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_qr_code),
                        contentDescription = AutomationStrings.joinWithUnderscore(stringResource(R.string.accessibility_profile_qr)),
                        modifier = SemanticsUtil.buttonSemantics(
                            Modifier
                                .clickable(onClick = { onClickMyQrCode() })
                                .height(dimensionResource(R.dimen.profile_icon_size))
                                .width(dimensionResource(R.dimen.profile_icon_size)),
                            R.string.accessibility_button,
                            stringResource(R.string.accessibility_profile_qr)
                        ),
                        tint = if (DarkThemeChecker.isDark()) AppColors.Inverse else AppColors.Default
                    )
                    // weight(1f) gives the body all the row width left after the icon. The same
                    // callback is passed down, so tapping the text has the same effect as tapping
                    // the icon.
                    MyQrCodeBody(modifier = Modifier.weight(1f), onClickMyQrCode = onClickMyQrCode)
                }
            })
    }

    @Composable
    fun MyQrCodeBody(modifier: Modifier, onClickMyQrCode: () -> Unit) {
        val headerText = AutomationStrings.joinWithUnderscore(stringResource(R.string.loc_profile_qr))
        val subHeaderText = AutomationStrings.joinWithUnderscore(stringResource(R.string.loc_profile_qr_content))
        // The header and footer descriptions each get the accessibility verb suffix appended
        // through AutomationStrings.appendSuffix. The start padding keeps the text clear of the
        // icon, and the weight modifier from the caller is kept at the front of the chain.
        ProfileSection(
            sectionTitle = stringResource(R.string.loc_profile_qr),
            sectionSubtitle = stringResource(R.string.loc_profile_qr_content),
            sectionHeader = AutomationStrings.appendSuffix(stringResource(R.string.loc_profile_qr_header_description), stringResource(R.string.accessibility_content_verb_suffix)),
            footerString = AutomationStrings.appendSuffix(stringResource(R.string.loc_profile_qr_content_description), stringResource(R.string.accessibility_content_verb_suffix)),
            modifier = modifier.padding(start = dimensionResource(R.dimen.profile_row_start_padding)),
            onSectionClicked = { onClickMyQrCode() },
            action = footerComposable
        )
    }
}
