/*
 * Draws the white profile header icon at a fixed size and padding. Its content description comes
 * from joinWithUnderscore on the "profile" string. Its test tag is that same string with the
 * header suffix appended by appendSuffix.
 */
package app.profile3

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.support.appendSuffix
import app.support.joinWithUnderscore

@Composable

fun profileHeader() {
    // This is the accessibility label read for the icon.
    val profileIconDescription = joinWithUnderscore(stringResource(R.string.profile))
    // Used only as the test tag, so UI tests can find the icon by this derived string.
    val profileHeaderDescription = appendSuffix(stringResource(R.string.profile), stringResource(R.string.IDS_TEXT_Header))

    // The fixed white tint replaces the drawable's own colours.
    Icon(
        modifier = Modifier
            .padding(
                end = dimensionResource(id = R.dimen.defaultPadding_15dp),
                bottom = dimensionResource(id = R.dimen.defaultPadding_4dp)
            )
            .width(dimensionResource(id = R.dimen.profile_icon_width))
            .height(dimensionResource(id = R.dimen.profile_icon_height))
            .testTag(profileHeaderDescription),
        painter = painterResource(R.drawable.ic_header),
        contentDescription = profileIconDescription,
        tint = Color.White
    )
}
