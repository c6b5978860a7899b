/*
 * Builds the verify-email prompt. showVerifyEmailSheet resolves its strings and test tags from
 * resources and hands them to showConfirmDialog. That function lays out a titled body with a close
 * icon, a divider, the message, a filled confirm button and an optional outlined dismiss button.
 * Confirming first closes the sheet, then launches a coroutine in the caller's scope that resends
 * the PIN and navigates. Dismiss and the close icon only close the sheet. Each text and button
 * carries a content description and an automation tag, stored under a semantics key whose name is
 * itself a string resource.
 */
@file:JvmName("VerifyEmailScreens")

package app.login.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.ui.AppButton
import androidx.navigation.NavHostController
import app.support.AutomationStrings
import app.support.dpToSp
import theme.isDarkTheme
import buttons.ButtonStyle
import app.ui.theme2.AppColors
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.login.userlogin.viewmodel.VerifyEmailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Must run during composition because it reads string resources. The click lambdas it builds
 * capture those resolved strings and the caller's scope, then run later outside composition.
 */
@Composable
fun showVerifyEmailSheet(
    scope: CoroutineScope,
    navController: NavHostController,
    viewModel: VerifyEmailViewModel,
    userId: InputWrapper,
    password: InputWrapper,
    rememberMe: Boolean,
    closeSheet: () -> Unit,
) {
    // These are resolved here rather than inside the click lambdas, because stringResource is a
    // composable call and cannot run from a click handler.
    val dialogTitle = stringResource(2131826909)
    val dialogMessage = stringResource(2131826901)
    val confirmText = stringResource(2131826900)
    val dismissText = stringResource(2131824413)

    showConfirmDialog(
        scope = scope,
        title = dialogTitle,
        message = dialogMessage,
        confirmButtonText = confirmText,
        dismissButtonText = dismissText,
        confirmButtonClick = {
            closeSheet()
            scope.launch {
                // The receiver here is the launched coroutine's scope. By the time the resend and
                // navigation run, closeSheet has already been called.
                ResendPinAndNavigate(viewModel, userId, password, navController, rememberMe).run(this)
            }
        },
        dismissButtonClick = { closeSheet() },
        closeIconClick = { closeSheet() },
        titleTestTag = stringResource(2131826894),
        messageTestTag = stringResource(2131826893),
        titleTextColor = 0,
        confirmButtonTestTag = stringResource(2131826891),
        dismissButtonTestTag = stringResource(2131824415),
    )
}

/**
 * Renders the dialog body only. The caller supplies every label, automation tag and click handler,
 * so the same layout can serve other confirmations.
 */
@Composable
fun showConfirmDialog(
    scope: CoroutineScope,
    title: String,
    message: String,
    confirmButtonText: String,
    dismissButtonText: String,
    confirmButtonClick: () -> Unit,
    dismissButtonClick: () -> Unit,
    closeIconClick: () -> Unit,
    titleTestTag: String,
    messageTestTag: String,
    titleTextColor: Int,
    confirmButtonTestTag: String,
    dismissButtonTestTag: String,
) {
    // The column has a minimum height and grows to fit its content; its background follows the
    // theme, white when light.
    Column(
        Modifier
            .fillMaxWidth()
            .heightIn(min = dimensionResource(2131166000))
            .background(if (!isDarkTheme()) AppColors.White else AppColors.DarkBackground, RectangleShape)
            .padding(bottom = dimensionResource(2131165318)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(2131165400)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Automation tags are exposed under semantics keys whose names come from resources
        val textTagKey = stringResource(2131826254)
        val buttonTagKey = stringResource(2131826242)

        // The title takes all remaining width through weight(1f), which keeps the fixed-size close
        // icon pinned at the row's end. A long title is ellipsized rather than pushing the icon
        // off.
        Row(
            Modifier.lanvoTroWhitelist(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Screen readers get the title passed through AutomationStrings.appendSuffix, while
            // the visible text stays the raw title.
            val titleDescription = AutomationStrings.appendSuffix(title)
            Text(
                text = title,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = dimensionResource(2131165318))
                    .semantics { contentDescription = titleDescription }
                    .semantics { set(SemanticsPropertyKey<String>(textTagKey), titleTestTag) },
                textAlign = TextAlign.Left,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.titleMedium.copy(
                    color = if (!isDarkTheme()) AppColors.PrimaryText else AppColors.White,
                    fontSize = dpToSp(dimensionResource(2131165980)),
                    lineHeight = dpToSp(dimensionResource(2131165435)),
                ),
            )
            Spacer(Modifier.width(dimensionResource(2131165318)))
            // The close icon's automation tag comes from a fixed resource rather than a parameter,
            // so every dialog built here shares the same tag.
            val closeIconTag = stringResource(2131821264)
            // A click wraps closeIconClick in a coroutine launched on the caller's scope, so the
            // handler does not run once that scope has been cancelled.
            Icon(
                painter = painterResource(2131231354),
                contentDescription = stringResource(2131821261),
                modifier = Modifier
                    .size(dimensionResource(2131165437))
                    .clickable { scope.launch { closeIconClick() } }
                    .semantics { set(SemanticsPropertyKey<String>(buttonTagKey), closeIconTag) },
                tint = if (isDarkTheme()) AppColors.White else AppColors.PrimaryIcon,
            )
        }
        // The divider is as thick as the column's item spacing, because both read the same
        // dimension resource.
        HorizontalDivider(
            thickness = dimensionResource(2131165400),
            color = if (isDarkTheme()) AppColors.DividerDark else AppColors.DividerLight,
        )
        // The message is padded equally on all four sides. Its content description is the message
        // text itself, with no suffix added as there is for the title.
        Text(
            text = message,
            modifier = Modifier
                .padding(
                    dimensionResource(2131165390),
                    dimensionResource(2131165390),
                    dimensionResource(2131165390),
                    dimensionResource(2131165390),
                )
                .semantics { contentDescription = message }
                .semantics { set(SemanticsPropertyKey<String>(textTagKey), messageTestTag) },
            style = MaterialTheme.typography.titleMedium.copy(
                color = if (!isDarkTheme()) AppColors.PrimaryText else AppColors.White,
                fontSize = dpToSp(dimensionResource(2131165276)),
                lineHeight = dpToSp(dimensionResource(2131165435)),
            ),
        )
        // The confirm button is always shown. Its click handler is passed straight through, with
        // no coroutine wrapping as the close icon has.
        AppButton(
            confirmButtonText,
            Modifier
                .padding(horizontal = dimensionResource(2131165318))
                .fillMaxWidth(1f)
                .semantics { contentDescription = confirmButtonText }
                .semantics { set(SemanticsPropertyKey<String>(buttonTagKey), confirmButtonTestTag) },
            ButtonStyle.FILLED,
            confirmButtonClick,
            painterResource(2131231406),
        )
        // The outlined dismiss button is composed only when its label has at least one character.
        // A caller hides it by passing an empty label, which leaves only the confirm button.
        if (dismissButtonText.length > 0) {
            AppButton(
                dismissButtonText,
                Modifier
                    .padding(
                        horizontal = dimensionResource(2131165318),
                        vertical = dimensionResource(2131165659),
                    )
                    .fillMaxWidth(1f)
                    .semantics { contentDescription = dismissButtonText }
                    .semantics { set(SemanticsPropertyKey<String>(buttonTagKey), dismissButtonTestTag) },
                ButtonStyle.OUTLINED,
                dismissButtonClick,
                painterResource(2131231406),
            )
        }
    }
}
