/*
 * Draws a bottom sheet for putting a membership on hold: a title row with a close icon, a divider,
 * explanatory text, a filled deactivate button and an underlined cancel link. Each element picks
 * its colors from isDarkTheme(). The close icon and the cancel link each launch a coroutine in the
 * caller's scope that calls closeBottomSheet and then logs an event, but they log through
 * different tracking actions. The deactivate button only forwards to onDeactivateClicked and
 * leaves closing and tracking to the caller.
 */
@file:JvmName("HoldMembershipSheetKt")
package app.profile3

import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.V0_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import theme.isDarkTheme
import buttons.ButtonStyle
import coil3.compose.k_2
import app.support.accessibilityText
import app.support.dimenToSp
import app.support.appendSuffix as joinTestTag
import app.ui.AppButton as UpsButton
import app.ui.theme2.AppColors

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Composable
fun HoldMembershipSheet(
    coroutineScope: CoroutineScope,
    userDataPreference: UserDataPreference,
    closeBottomSheet: () -> Job,
    onDeactivateClicked: () -> Unit
) {
    // This is computed before the Column because the description Text's semantics lambda captures
    // it. Screen readers get accessibilityText of the same string resource that the Text shows,
    // not the raw string.
    val descriptionText = accessibilityText(stringResource(2131824027))
    // This test tag joins two resources with joinTestTag, unlike the other tags here, which pass
    // an argument into a format resource.
    val descriptionTestTag = joinTestTag(stringResource(2131824026), stringResource(2131826271))
    Column(
        modifier = V0_2.b(k_2.c(Modifier), 0f, dimensionResource(2131166000), 1)
            .background(if (!isDarkTheme()) AppColors.White else AppColors.DarkBackground, RectangleShape)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            val titleText = accessibilityText(stringResource(2131824028))
            Text(
                text = stringResource(2131824028),
                modifier = Modifier
                    .padding(dimensionResource(2131165318))
                    .semantics { contentDescription = titleText }
                    .testTag(stringResource(2131826254, stringResource(2131821080))),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium.copy(
                    color = if (!isDarkTheme()) AppColors.BodyText else AppColors.White,
                    fontSize = dimenToSp(dimensionResource(2131165980)),
                    lineHeight = dimenToSp(dimensionResource(2131165435))
                )
            )
            // The weighted Spacer takes all leftover width in the Row, which pushes the close icon
            // to the end edge.
            Spacer(Modifier.weight(1f))
            Icon(
                painter = painterResource(2131231354),
                contentDescription = stringResource(2131821261),
                modifier = Modifier
                    .semantics { role = Role.Button }
                    .size(dimensionResource(2131165437))
                    .clickable {
                        // run() itself does not suspend; launching in coroutineScope ties the
                        // close call and the tracking to that scope, so neither runs once the
                        // scope is cancelled.
                        coroutineScope.launch {
                            // The close icon reports the Home Screen card options Cancel CTA
                            // event, not the put-on-hold cancel event that the text link below
                            // sends.
                            CancelCtaTrackingAction(closeBottomSheet, userDataPreference).run()
                        }
                    }
                    .testTag(stringResource(2131826242, stringResource(2131821845))),
                tint = if (isDarkTheme()) AppColors.White else AppColors.Primary
            )
        }
        HorizontalDivider(
            thickness = dimensionResource(2131165400),
            color = if (isDarkTheme()) AppColors.DividerDark else AppColors.DividerLight
        )
        Text(
            text = stringResource(2131824027),
            modifier = Modifier
                .padding(dimensionResource(2131165390))
                .semantics { contentDescription = descriptionText }
                .testTag(descriptionTestTag),
            style = MaterialTheme.typography.titleMedium.copy(
                color = if (!isDarkTheme()) AppColors.BodyText else AppColors.White,
                fontSize = dimenToSp(dimensionResource(2131165276)),
                lineHeight = dimenToSp(dimensionResource(2131165435))
            )
        )
        val deactivateText = accessibilityText(stringResource(2131822316))
        UpsButton(
            stringResource(2131822316),
            Modifier
                .padding(horizontal = dimensionResource(2131165318))
                .fillMaxWidth(1f)
                .semantics { contentDescription = deactivateText }
                .testTag(stringResource(2131826242, stringResource(2131822313))),
            ButtonStyle.FILLED,
            { onDeactivateClicked() },
            painterResource(2131231406)
        )
        // This is the same resource as the close icon's contentDescription, used raw here without
        // accessibilityText.
        val cancelText = stringResource(2131821261)
        Text(
            text = stringResource(2131821261),
            modifier = Modifier
                .semantics { contentDescription = cancelText }
                .testTag(stringResource(2131826242, stringResource(2131821264)))
                .padding(dimensionResource(2131165390))
                .align(Alignment.CenterHorizontally)
                .clickable {
                    coroutineScope.launch {
                        // This calls closeBottomSheet first, then sends the put-on-hold cancel
                        // event to both analytics sinks.
                        PutOnHoldCancelTrackingAction(closeBottomSheet, userDataPreference).run()
                    }
                },
            color = if (!isDarkTheme()) AppColors.Primary else AppColors.White,
            fontSize = dimenToSp(dimensionResource(2131165276)),
            textDecoration = TextDecoration.Underline
        )
    }
}
