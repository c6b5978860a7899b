/*
 * Builds the body of a sheet that offers two actions, adding an address or adding an email, under
 * a header row with a close icon. The composable keeps no state of its own. Taps on the two
 * buttons go straight to the caller's callbacks, and the close icon calls closeBottomSheet from
 * inside the caller's coroutine scope. Every color set here switches on the app's dark-theme
 * check. The header text, close icon, title and both buttons each get a test tag built from string
 * resources.
 */
package app.profile3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import app.support.dpToSp
import app.support.joinWithUnderscore as joinAccessibilityText
import app.support.joinWithUnderscore as joinTestTag
import buttons.ButtonStyle
import app.ui.AppButton
import theme.isDarkTheme as isAppInDarkTheme
import app.ui.theme2.AppColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The caller owns both the scope and the sheet state. This function only calls closeBottomSheet
 * and the two click callbacks, and never stores or awaits the Job they return.
 */
@Composable
internal fun AddContactSheet(
    coroutineScope: CoroutineScope,
    closeBottomSheet: () -> Job,
    onAddAddressClicked: () -> Unit,
    onAddEmailClicked: () -> Unit
) {
    // stringResource can only be called during composition, not inside the semantics lambda, so
    // the description is resolved here and the lambda captures the result. joinAccessibilityText
    // and joinTestTag are the same imported function under two aliases.
    val titleDescription = joinAccessibilityText(stringResource(2131822423))
    val titleTestTag = joinTestTag(stringResource(2131822375), stringResource(2131826271))
    /**
     * the whole column
     */
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = dimensionResource(2131166000))
            .background(if (!isAppInDarkTheme()) AppColors.White else AppColors.DarkSurface)
    ) {
        // Centers the header text and the close icon on the same vertical line, whatever their
        // heights.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // This is resolved outside the semantics block for the same reason as titleDescription
            // above.
            val headerDescription = joinAccessibilityText(stringResource(2131821469))
            Text(
                text = stringResource(2131821469),
                modifier = Modifier
                    .padding(dimensionResource(2131165318))
                    .semantics { contentDescription = headerDescription }
                    .testTag(joinTestTag(stringResource(2131826254), stringResource(2131821467))),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium.copy(
                    color = if (!isAppInDarkTheme()) AppColors.TextPrimary else AppColors.White,
                    fontSize = dpToSp(dimensionResource(2131165980)),
                    lineHeight = dpToSp(dimensionResource(2131165435))
                )
            )
            // A weight of 1f makes the spacer take all the width the text and icon leave, which
            // pushes the icon to the row's far end.
            Spacer(modifier = Modifier.weight(1f))
            // the close icon hides the sheet from the given coroutine scope
            Icon(
                painter = painterResource(2131231354),
                contentDescription = stringResource(2131821261),
                modifier = Modifier
                    .semantics { role = Role.Button }
                    .size(dimensionResource(2131165437))
                    .clickable { coroutineScope.launch { closeBottomSheet() } }
                    .testTag(joinTestTag(stringResource(2131826242), stringResource(2131821845))),
                tint = if (isAppInDarkTheme()) AppColors.White else AppColors.IconPrimary
            )
        }
        // Thickness and color are set explicitly so the divider follows the same dark-theme switch
        // as the rest of the sheet.
        HorizontalDivider(
            thickness = dimensionResource(2131165400),
            color = if (isAppInDarkTheme()) AppColors.DividerDark else AppColors.DividerLight
        )
        // The title uses the values prepared before the Column. Its text comes from the same
        // resource as titleDescription, so the spoken description and the visible text match.
        Text(
            text = stringResource(2131822423),
            modifier = Modifier
                .padding(dimensionResource(2131165390))
                .semantics { contentDescription = titleDescription }
                .testTag(titleTestTag),
            style = MaterialTheme.typography.titleMedium.copy(
                color = if (!isAppInDarkTheme()) AppColors.TextPrimary else AppColors.White,
                fontSize = dpToSp(dimensionResource(2131165276)),
                lineHeight = dpToSp(dimensionResource(2131165435))
            )
        )
        /*add address*/
        val addAddressDescription = joinAccessibilityText(stringResource(2131820840))
        // The arguments are passed by position: label, modifier, style, click handler, icon. This
        // filled button fills the full width minus the horizontal padding.
        AppButton(
            stringResource(2131820840),
            Modifier
                .padding(horizontal = dimensionResource(2131165318))
                .fillMaxWidth(1f)
                .semantics { contentDescription = addAddressDescription }
                .testTag(joinTestTag(stringResource(2131826242), stringResource(2131820741))),
            ButtonStyle.FILLED,
            { onAddAddressClicked() },
            painterResource(2131231406)
        )
        /*add email*/
        val addEmailDescription = stringResource(2131820748)
        // This outlined button keeps its own width. align(Alignment.CenterHorizontally) comes from
        // the Column scope and centers it. Semantics and test tag are applied before padding, so
        // their node covers the padded area. It uses the same icon resource as the address button.
        AppButton(
            stringResource(2131820748),
            Modifier
                .semantics { contentDescription = addEmailDescription }
                .testTag(joinTestTag(stringResource(2131826242), stringResource(2131820752)))
                .padding(dimensionResource(2131165390))
                .align(Alignment.CenterHorizontally),
            ButtonStyle.OUTLINED,
            { onAddEmailClicked() },
            painterResource(2131231406)
        )
    }
}
