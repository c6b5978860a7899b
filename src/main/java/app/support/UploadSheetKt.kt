/*
 * Shows a modal bottom sheet with a title row and close icon, a divider, a message, a filled
 * action button and an optional underlined secondary link. It also defines an extension that
 * reports whether a scaffold's sheet is hidden. The caller owns the SheetState and CoroutineScope,
 * and every hide is launched in that scope. The close icon and the secondary link both hide the
 * sheet and call onCancel. A dismiss request (outside tap or back) only hides the sheet, and the
 * main button only calls onClick.
 */
package app.support

import app.support.joinWithUnderscore as buildContentDescription
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.BottomSheetScaffoldState as h0_2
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
import androidx.compose.ui.text.style.TextDecoration
import coil3.compose.k_2
import app.ui.AppButton as TileButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.theme2.AppColors
import buttons.ButtonStyle
import theme.DarkThemeChecker
import unnamed.ComposeTestTags.withTestTag as withAccessibilityHint
import app.support.dpToSp

/**
 * Must be called from composition. Every colour below is re-chosen from DarkThemeChecker on each
 * recomposition. Test tags and content descriptions come from the caller so tests and screen
 * readers can find each part.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showUploadSheet(
    scope: CoroutineScope,
    bottomSheetState: SheetState,
    title: String, message: String, messageCntDesc: String, btnText: String,
    showSecondaryButton: Boolean = false,
    messageTestTag: String, btnTestTag: String, titleTestTag: String,
    onCancel: () -> Unit, onClick: () -> Unit
) {
    // hide() suspends, so it is launched in the caller's scope rather than called directly. This
    // path does not call onCancel, so a caller that needs cleanup on every close will not get it
    // here.
    ModalBottomSheet(
        onDismissRequest = { scope.launch { bottomSheetState.hide() } },
        sheetState = bottomSheetState,
        dragHandle = null,
    ) {
        // Height has a minimum from a dimension resource and grows to fit the message; the
        // background switches with the dark theme check on every recomposition.
        Column(
            modifier = k_2.c(Modifier)
                .heightIn(min = dimensionResource(2131166000))
                .background(
                    color = if (!DarkThemeChecker.isDarkTheme()) AppColors.Light else AppColors.DarkBackground,
                    shape = RectangleShape
                )
        ) {
            // The row is not given full width. The weighted Spacer takes the leftover space in the
            // row and pushes the icon to the end.
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = title,
                    modifier = Modifier.padding(dimensionResource(2131165318)).semantics {
                        // The title is passed through buildContentDescription before use, so
                        // screen readers hear that result rather than the raw title text.
                        contentDescription = buildContentDescription(
                            title
                        )
                    }.testTag(titleTestTag),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = if (!DarkThemeChecker.isDarkTheme()) AppColors.TextPrimary else AppColors.Light,
                        fontSize = dpToSp(dimensionResource(2131165980)),
                        lineHeight = dpToSp(dimensionResource(2131165435))
                    )
                )
                Spacer(modifier = Modifier.weight(1f))
                // Clickable is applied after padding, so the touch target is the icon inside its
                // padding. The click launches hide and then calls onCancel immediately, without
                // waiting for the hide animation to finish.
                Icon(
                    painter = painterResource(2131231354),
                    contentDescription = stringResource(2131821261),
                    modifier = withAccessibilityHint(
                        2131826242,
                        Modifier
                            .semantics { role = Role.Button }
                            .padding(dimensionResource(2131165437))
                            .clickable(onClick = {
                                scope.launch { bottomSheetState.hide() }
                                onCancel()
                            }),
                        stringResource(2131821845)
                    ),
                    tint = if (DarkThemeChecker.isDarkTheme()) AppColors.Light else AppColors.Accent
                )
            }

            // The divider colour follows the same dark-theme check as the rest of the sheet.
            HorizontalDivider(
                thickness =  dimensionResource(2131165400),
                color = if (DarkThemeChecker.isDarkTheme()) AppColors.DividerDark
                else AppColors.DividerLight,
            )

            Text(
                text = message,
                modifier = Modifier.padding(dimensionResource(2131165390)).semantics(mergeDescendants = false) {
                    // Unlike the title and button, the message uses the caller's messageCntDesc as
                    // is, so the spoken text can differ from the shown text.
                    contentDescription = messageCntDesc
                }.testTag(messageTestTag),
                style = MaterialTheme.typography.titleMedium.copy(
                    color = if (!DarkThemeChecker.isDarkTheme()) AppColors.TextPrimary else AppColors.Light,
                    fontSize = dpToSp(dimensionResource(2131165276)),
                    lineHeight = dpToSp(dimensionResource(2131165435))
                )
            )

            // onClick is passed straight through and does not hide the sheet. The caller must hide
            // it if the action should close the sheet.
            TileButton(
                text = btnText,
                modifier = Modifier
                    .padding(horizontal = dimensionResource(2131165318))
                    .fillMaxWidth()
                    .semantics {
                        // Built the same way as the title's description.
                        contentDescription = buildContentDescription(
                            btnText
                        )
                    }.testTag(btnTestTag),
                style = ButtonStyle.FILLED,
                onClick = onClick,
                painter = painterResource(2131231406),
            )

            if (showSecondaryButton) {
                // stringResource is composable and cannot be called inside the non-composable
                // semantics block, so the string is read here first and captured.
                val secondaryDescription = stringResource(2131821261)
                // The link uses the same string resource as the close icon's description, but a
                // different hint string. Like the icon, it hides the sheet and calls onCancel.
                Text(
                    text = stringResource(2131821261),
                    modifier = withAccessibilityHint(
                        2131826242,
                        Modifier.semantics(mergeDescendants = false) {
                            contentDescription = secondaryDescription
                        },
                        stringResource(2131821264)
                    )
                        .padding(dimensionResource(2131165390))
                        .align(Alignment.CenterHorizontally)
                        .clickable(onClick = {
                            scope.launch { bottomSheetState.hide() }
                            onCancel()
                        }),
                    color = if (!DarkThemeChecker.isDarkTheme()) AppColors.Accent else AppColors.Light,
                    fontSize = dpToSp(dimensionResource(2131165276)),
                    textDecoration = TextDecoration.Underline
                )
            }
        }
    }
}

/**
 * Compares currentValue, which is the settled value rather than the target. While the sheet is
 * animating towards Hidden, this still returns false until the animation ends.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun h0_2.isHidden() = this.bottomSheetState.currentValue == SheetValue.Hidden
