/*
 * Draws the label-created card in Compose. labelCreatedDialog renders a bordered surface Card
 * holding two full-width tappable rows: labelCreatedContent calls printLabel and
 * labelCreatedDetails calls shareLabel. Each row has an icon and title on the left, and
 * SpaceBetween pushes a right-arrow icon to the far edge. The dialog computes a tag once and hands
 * it to both rows, along with the error message, preference, view model and snackbar callback. The
 * rows pass these unchanged to their click handlers, and every tint is white in dark theme and
 * black otherwise.
 */
package app.torrotor

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import coil3.compose.k_2
import app.ui.theme2.AppColors
import com.galberio.mobile.android.R
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.ShipDestination
import app.support.joinWithUnderscore
import app.support.getTruncatedClassName
import theme.DarkThemeChecker

/**
 * The parameter order here is response, preference, viewModel, tag, showSnackBar, which differs
 * from labelCreatedDetails. Because viewModel is Any?, passing a preference in its slot would
 * still compile, so check the order at every call site.
 */
@Composable
fun labelCreatedContent(
    response: String?,
    userDataPreference: UserDataPreference?,
    viewModel: Any?,
    tag: String,
    showSnackBar: Function3<*, *, *, *>,
) {
    val context = LocalContext.current
    // The scope comes from rememberCoroutineScope, so it is cancelled when this row leaves the
    // composition, and it is handed to printLabel on each tap.
    val coroutineScope = rememberCoroutineScope()
    Row(
        Modifier
            .padding(top = dimensionResource(R.dimen.dp_2), bottom = dimensionResource(R.dimen.dp_2))
            .fillMaxWidth()
            .clickable {
                // The whole row is the tap target, so tapping the icon, the text or the arrow runs
                // printLabel with the same arguments.
                printLabel(context, userDataPreference, coroutineScope, viewModel, response, tag, showSnackBar)
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This description runs a single string resource through joinWithUnderscore, while the
            // arrow below joins a one-element array. Both are read by accessibility services.
            Icon(
                painter = painterResource(R.drawable.quiet_zone),
                contentDescription = stringResource(R.string.quiet_zone_indicator).joinWithUnderscore(),
                modifier = Modifier.size(dimensionResource(R.dimen.dp_1)),
                tint = if (DarkThemeChecker.isDarkTheme()) AppColors.WHITE_COLOR else AppColors.BLACK_COLOR,
            )
            Text(
                text = stringResource(R.string.quiet_zone_text),
                modifier = Modifier.padding(start = dimensionResource(R.dimen.text_start_padding)),
                color = if (DarkThemeChecker.isDarkTheme()) AppColors.WHITE_COLOR else AppColors.BLACK_COLOR,
                style = MaterialTheme.typography.titleMedium,
            )
        }
        // SpaceBetween in the outer Row places this arrow at the right edge, after the inner
        // icon-and-text group.
        Icon(
            painter = painterResource(R.drawable.arrow_right),
            contentDescription = arrayOf(
                stringResource(R.string.source_icon_tag),
            ).joinWithUnderscore(),
            tint = if (DarkThemeChecker.isDarkTheme()) AppColors.WHITE_COLOR else AppColors.BLACK_COLOR,
            modifier = Modifier.size(dimensionResource(R.dimen.dp_2_4)),
        )
    }
}

@Composable
fun labelCreatedDialog(
    errorMessage: String?,
    preference: UserDataPreference?,
    viewModel: Any?,
    showSnackBar: Function3<*, *, *, *>,
) {
    // remember computes the tag only on first composition, and later recompositions reuse the same
    // string for both rows.
    val toEvent = remember { ShipDestination.LabelCreatedUI.getTruncatedClassName() }
    Card(
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface,
        ),
        border = if (!DarkThemeChecker.isDarkTheme()) {
            BorderStroke(dimensionResource(R.dimen.dp_0_1), AppColors.SLATE3_COLOR)
        } else {
            BorderStroke(dimensionResource(R.dimen.dp_0_1), AppColors.SLATE1_COLOR)
        },
        modifier = k_2.c(Modifier)
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.dp_2)),
        shape = RoundedCornerShape(dimensionResource(R.dimen.dp_0_0)),
    ) {
        // Both rows receive errorMessage as their response and the same tag, so the print and
        // share handlers see identical inputs.
        labelCreatedContent(errorMessage, preference, viewModel, toEvent, showSnackBar)
        // labelCreatedDetails takes response, viewModel, showSnackBar, preference, tag in that
        // order, and this call follows it.
        labelCreatedDetails(errorMessage, viewModel, showSnackBar, preference, toEvent)
    }
}

@Composable
fun labelCreatedDetails(
    response: String?,
    viewModel: Any?,
    showSnackBar: Function3<*, *, *, *>,
    userDataPreference: UserDataPreference?,
    tag: String,
) {
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    Row(
        Modifier
            .padding(top = dimensionResource(R.dimen.dp_2), bottom = dimensionResource(R.dimen.dp_2))
            .fillMaxWidth()
            .clickable {
                // Arguments are put back into the same order printLabel receives: context,
                // preference, scope, viewModel, response, tag, showSnackBar.
                shareLabel(context, userDataPreference, coroutineScope, viewModel, response, tag, showSnackBar)
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Unlike the print row's icon, this one applies icon_start_padding before its
            // common_10dp size, so it sits indented from the card edge.
            Icon(
                painter = painterResource(R.drawable.package_list),
                contentDescription = stringResource(R.string.ship_list_icon).joinWithUnderscore(),
                modifier = Modifier
                    .padding(start = dimensionResource(R.dimen.icon_start_padding))
                    .size(dimensionResource(R.dimen.common_10dp)),
                tint = if (DarkThemeChecker.isDarkTheme()) AppColors.WHITE_COLOR else AppColors.BLACK_COLOR,
            )
            Text(
                text = stringResource(R.string.ship_list_item_text),
                modifier = Modifier.padding(start = dimensionResource(R.dimen.text_start_padding)),
                color = if (DarkThemeChecker.isDarkTheme()) AppColors.WHITE_COLOR else AppColors.BLACK_COLOR,
                style = MaterialTheme.typography.titleMedium,
            )
        }
        Icon(
            painter = painterResource(R.drawable.arrow_right),
            contentDescription = arrayOf(
                stringResource(R.string.source_icon_tag),
            ).joinWithUnderscore(),
            tint = if (DarkThemeChecker.isDarkTheme()) AppColors.WHITE_COLOR else AppColors.BLACK_COLOR,
            modifier = Modifier.size(dimensionResource(R.dimen.dp_2_4)),
        )
    }
}
