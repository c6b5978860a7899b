/*
 * Builds the pickup location's "more options" dropdown and handles the action picked from it.
 * MoreOptionsDropdown shows a DropdownMenu while a caller-owned Boolean state is true. Its
 * MoreOptionsContent draws one LabeledIconButton that reports MENU_SHARE to the caller's callback
 * and then closes the menu by clearing that same state. shareStoreAddress takes a MenuAction and,
 * depending on its ordinal, either opens the system share sheet with the store's address or raises
 * a dialog flag.
 */
package app.changedelivery.ui2

import android.content.Context
import android.content.Intent

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign

import theme.DarkThemeChecker

import coil3.compose.k_2

import com.galberio.mobile.android.R
import com.galberio.mobile.android.tracking.changedelivery.findlocation.model.LocationModel

import app.support.MenuAction
import app.support.appendSuffix
import app.support.joinWithUnderscore

import app.ui.theme2.AppColors

/**
 * Draws a row with the label at the start and the icon at the end, and the whole row is clickable.
 * The label and the icon each get their own semantics description and test tag, so tests can find
 * each one separately.
 */
@Composable
fun LabeledIconButton(
    label: String,
    icon: Painter,
    onClicked: () -> Unit,
    cntDesc: String,
    titleCntDesc: String,
    testTag: String,
    titleTestTag: String,
) {
    // Padding comes before clickable, so the horizontal padding lies outside the touch area. The
    // minimum height keeps the row tall enough to tap.
    Row(
        modifier = Modifier
            .padding(horizontal = dimensionResource(2131165318))
            .heightIn(min = dimensionResource(2131165383))
            .clickable(onClick = onClicked),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            modifier = Modifier
                .semantics { contentDescription = titleCntDesc }
                .testTag(titleTestTag),
            color = if (DarkThemeChecker.isDarkTheme()) AppColors.darkThemeForeground else AppColors.lightThemeText,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.titleMedium
        )

        // The weighted spacer takes all the width left over, which pushes the icon to the row's
        // end.
        Spacer(modifier = Modifier.weight(1f))

        Icon(
            painter = icon,
            contentDescription = cntDesc,
            modifier = Modifier
                .semantics { contentDescription = cntDesc }
                .padding(end = dimensionResource(2131165315))
                .testTag(testTag),
            tint = if (DarkThemeChecker.isDarkTheme()) AppColors.darkThemeForeground else AppColors.lightThemeIcon
        )
    }
}

/**
 * Holds the menu's only entry. Its click handler calls the callback first and then writes false to
 * the shared state, which makes MoreOptionsDropdown recompose as collapsed.
 */
@Composable
fun MoreOptionsContent(isMoreOptionsExpanded: MutableState<Boolean>, onMoreMenuClicked: (MenuAction) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {

        LabeledIconButton(
            label = stringResource(R.string.pickup_selfpickup_share_address),
            icon = painterResource(R.drawable.ic_share),
            onClicked = {
                onMoreMenuClicked(MenuAction.MENU_SHARE)
                isMoreOptionsExpanded.value = false
            },
            cntDesc = stringResource(R.string.jc_menu_dialog_title).joinWithUnderscore(),
            titleCntDesc = stringResource(R.string.pickup_selfpickup_share_address).joinWithUnderscore(),
            testTag = stringResource(
                R.string.content_menu_dialog_title,
                stringResource(R.string.pickup_selfpickup_more_options)
            ),
            titleTestTag = stringResource(R.string.tag_pickup_share_address).appendSuffix(stringResource(R.string.tag_gtm_modifier))
        )
    }
}

/**
 * Whether the menu is open is read only from the MutableState. A dismiss request, such as a tap
 * outside the menu, writes false to it.
 */
@Composable
fun MoreOptionsDropdown(isMoreOptionsExpanded: MutableState<Boolean>, onMoreMenuClicked: (MenuAction) -> Unit) {

    // The background is one colour made by laying a translucent layer over 8% menuBackgroundBase.
    // In the dark theme the top layer is 41% menuBackgroundBase, giving a combined alpha of 0.41 +
    // 0.08 × 0.59 ≈ 0.457.
    DropdownMenu(
        expanded = isMoreOptionsExpanded.value,
        onDismissRequest = { isMoreOptionsExpanded.value = false },
        modifier = k_2.c(Modifier)
            .width(dimensionResource(2131165927))
            .background(
                if (DarkThemeChecker.isDarkTheme())
                    AppColors.menuBackgroundBase.copy(alpha = 0.41f)
                        .compositeOver(AppColors.menuBackgroundBase.copy(alpha = 0.08f))
                else
                    AppColors.darkThemeForeground.copy(alpha = 0.29f)
                        .compositeOver(AppColors.menuBackgroundBase.copy(alpha = 0.08f)),
                shape = RectangleShape
            ),
    ) {
        // The content gets the same state and callback, so picking an entry can close this menu.
        MoreOptionsContent(isMoreOptionsExpanded, onMoreMenuClicked)
    }
}

fun shareStoreAddress(index: MenuAction, context: Context, model: LocationModel?, showMissingInputsDialog: MutableState<Boolean>) {
    // Actions are told apart by their position in MenuAction
    when (index.ordinal) {

        // Sends plain text of three newline-separated lines, the store name, address1 and
        // address5, with a subject string taken from resources.
        2 -> {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(
                Intent.EXTRA_TEXT,
                "${model?.storeName}\n${model?.address1}\n${model?.address5}"
            )
            intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.pickup_share_address_subject))
            intent.type = "text/plain"
            // Wrapping the intent in a chooser shows the app picker every time instead of going
            // straight to a default app.
            val shareIntent = Intent.createChooser(intent, null)
            context.startActivity(shareIntent)
        }

        // This case only raises the dialog flag. Any ordinal other than 2 or 7 does nothing.
        7 -> {
            showMissingInputsDialog.value = true
        }
    }
}
