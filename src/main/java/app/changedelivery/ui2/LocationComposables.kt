/*
 * Renders the extra rows under a location's details according to its type code. LocationDetails
 * shows a centered directions icon and link text for a store, shows LocationHeader for an access
 * point only while the access point setting is off, and renders nothing for any other code.
 * LocationHeader places an icon beside a LocationInfoRow, which draws a single text line whose
 * accessibility label and test tag description are the same string. Every colour switches on
 * isDarkTheme(), so each composable follows the theme current at composition.
 */
package app.changedelivery.ui2

import app.support.withTestTag
import theme.isDarkTheme
import app.support.UrlBuilder
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.V0_2
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import coil3.compose.k_2
import app.support.AutomationStrings as ComposableScreens
import app.support.dpToSp
import app.ui.theme2.AppColors

@Composable
fun LocationDetails(locationType:String, isAccessPointSettingOn: Boolean){
    // One description string is built from the link text and given to both the icon and the text
    // below, so accessibility services read the same label for either element.
    val directionTextCntDesc:String = ComposableScreens.joinWithUnderscore(stringResource(R.string.slpu_direction_text_link))
    // "002": store location, "018": access point location
    when(locationType){
        "002" -> {
            Row(
                modifier = V0_2.y(
                    k_2.c(Modifier)
                        .padding(top = dimensionResource(R.dimen.spacing_4x)),
                    3
                ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The inner row groups the icon and the text, so the outer row's
                // Arrangement.Center centers them as one unit.
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = V0_2.y(Modifier, 3)
                    ,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_location_direction),
                        contentDescription = directionTextCntDesc,
                        modifier = Modifier.withTestTag(
                            cntDesc = stringResource(2131823099),
                            testTag = stringResource(2131826252)
                        ),
                        tint = if(isDarkTheme()) AppColors.DarkThemeContent else AppColors.IconTint
                    )
                    // The semantics block sets this text's content description to the same value
                    // the icon uses, while withTestTag receives its own resource strings.
                    Text(text = stringResource(R.string.slpu_direction_text_link),
                        modifier = Modifier
                            .padding(start = dimensionResource(R.dimen.spacing_10x))
                            .semantics { contentDescription = directionTextCntDesc }
                            .withTestTag(
                                cntDesc = stringResource(2131823098),
                                testTag = stringResource(2131826271)
                            ),
                            style = MaterialTheme.typography.titleMedium.copy(
                                color = if(isDarkTheme()) AppColors.DarkThemeContent else AppColors.PrimaryContent,
                                fontWeight = FontWeight.Medium,
                                lineHeight = dpToSp(dimensionResource(R.dimen.spacing_18x))
                            )
                    )
                }
            }
        }
        "018" -> {
            // An access point location with the setting on shows nothing here, the same as an
            // unknown code.
            if(!isAccessPointSettingOn){
                LocationHeader()
            }
        }
    }
}

@Composable
fun LocationHeader(){
    // Three resource strings are joined into one description, which LocationInfoRow below uses as
    // both its accessibility label and its test tag description.
    val directionTextCntDesc:String = ComposableScreens.joinWithUnderscore(stringResource(R.string.slpu_access_point_header),stringResource(R.string.retire),stringResource(2131826022))
    Row(
        modifier = k_2.c(Modifier)
            .padding(top = dimensionResource(R.dimen.spacing_4x)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(painter = painterResource(R.drawable.ic_retire),
            contentDescription = UrlBuilder.combine(stringResource(R.string.teal_dark_logo), stringResource(2131826252)),
            tint =if(isDarkTheme()) AppColors.DarkThemeContent else AppColors.SecondaryIconTint
            )
        LocationInfoRow(stringResource(R.string.slpu_retire_access_point),directionTextCntDesc)
    }
}


@Composable
fun LocationInfoRow(label:String,cntDesc:String){
    // Font size and line height come from dp dimension resources converted with dpToSp, so the
    // text sizes follow the dimension values.
    Text(modifier = Modifier
        .padding(top= dimensionResource(R.dimen.spacing_2x))
        .semantics { contentDescription = cntDesc }
        .withTestTag(
            cntDesc = cntDesc,
            testTag = stringResource(2131826251)
        ),
        text = label, style = MaterialTheme.typography.titleSmall.copy(
            fontSize = dpToSp(dimensionResource(R.dimen.spacing_6x)),
            lineHeight = dpToSp(dimensionResource(2131166007))
        ),
        color = if(isDarkTheme()) AppColors.DarkThemeContent else AppColors.PrimaryContent
    )
}
