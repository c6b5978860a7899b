/*
 * Builds the options dropdown for a saved payment card, along with a delete icon and a
 * confirmation dialog. SavedCardOptionsMenu shows a DropdownMenu driven by a shared Boolean state
 * holder and fills it with SavedCardItem, which picks its entries from the selected card id and
 * the card's default flag. Each entry's click handler is a remembered action object built from the
 * expanded holder and the menu-action callback, so opening and dismissing the menu share one piece
 * of state. Every visible element also gets automation tags built from string resources through
 * the app.support helpers.
 */
package app.profile3

import app.home.TrackMoreOptionsMenu
import app.home.MenuActionThunk
import app.home.MenuPaymentAction
import app.ui.AppDialogs
import app.ui.AlertDialogExtraParams
import app.support.MenuAction
import app.support.joinWithUnderscore as buildAutomationId
import app.support.formatAutomationText
import app.support.joinAutomationText
import androidx.compose.foundation.isSystemInDarkTheme
import app.ui.theme2.AppColors
import app.payment.ui.DismissOrSelectAction
import app.compose.lambdas.CardMenuThunk
import app.screens.actions.DelegatingAction
import app.payment.charges.ResetFlagAction
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import com.galberio.mobile.android.R
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel

// ==COMPOSABLE 2 (SavedCardOptionsMenu)==
@Composable
fun SavedCardOptionsMenu(
    isExpanded: MutableState<Boolean>,
    selectedCardId: String?,
    savedCard: SavedCardModel?,
    onOptionMenuClicked: (MenuAction) -> Unit
) {
    // The action is remembered against the isExpanded holder, not its value, so toggling the menu
    // reuses the same dismiss action instead of rebuilding it.
    val closeMenu = remember(isExpanded) {
        ResetFlagAction(isExpanded, 1)
    }
    val menuWidth = dimensionResource(id = R.dimen.dimen_295dp)
    // Each branch composites a translucent colour over AppColors.FFFFFF at 0.08 alpha. By
    // source-over, the result alpha is 0.41 + 0.08 × 0.59 ≈ 0.457 in dark theme and 0.29 + 0.08 ×
    // 0.71 ≈ 0.347 in light theme.
    val colorScheme = if (isSystemInDarkTheme()) {
        AppColors.FFFFFF.copy(alpha = 0.41f).
        compositeOver(AppColors.FFFFFF.copy(alpha = 0.08f))
    } else {
        AppColors.WHITE.copy(alpha = 0.29f)
            .compositeOver(AppColors.FFFFFF.copy(alpha = 0.08f))
    }

    // Width and background apply to the whole dropdown surface, so every item sits on the same
    // blended colour.
    val modifier = Modifier
        .width(menuWidth)
        .background(colorScheme)


    // Visibility follows isExpanded.value on each recomposition. A tap outside the menu or a back
    // press calls closeMenu, and the offset shifts the menu horizontally, then vertically, by the
    // two dimension resources.
    DropdownMenu(
        expanded = isExpanded.value,
        onDismissRequest = closeMenu,
        modifier = modifier,
        offset = DpOffset(
            dimensionResource(id = R.dimen.dimen_32dp),
            dimensionResource(id = R.dimen.dimen_18dp)
        )
    ){
        // Items receive the same holder and callback, so their remembered actions are keyed on the
        // same objects as closeMenu.
        SavedCardItem(isExpanded, selectedCardId,savedCard,onOptionMenuClicked)
    }
}
// ==IconTextButton==
@Composable
fun IconTextButton(onClick: () -> Unit) {
    // The two strings are joined with a single space before formatting, so the content description
    // is one phrase.
    val fullText = formatAutomationText(formatAutomationText(
        "${stringResource(R.string.string_134sp)} ${stringResource(R.string.string_140sp)}"))

    val iconColor = if (isSystemInDarkTheme()) AppColors.WHITE else AppColors.CARD_BACKGROUND
    // Wrapping onClick in a remembered DelegatingAction keeps the click handler's identity stable
    // until onClick itself changes.
    val onIconClick = remember(onClick) {
        DelegatingAction(1, onClick)
    }
    // Padding comes before clickable in the modifier chain, so the padded margin lies outside the
    // clickable area and only the icon itself responds to taps.
    Icon(
        painter = painterResource(id = R.drawable.icon_delete_outline),
        contentDescription = fullText,
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.dimen_18dp),
                end = dimensionResource(R.dimen.dimen_12dp)
            )
            .testTag(buildAutomationId(
                joinAutomationText(stringResource(R.string.string_127sp), stringResource(R.string.string_252sp)),
                ""))
            .clickable(onClick = onIconClick),
        tint = iconColor
    )
}



// ==COMPOSABLE (ConfirmationDialog)==
@Composable
fun ConfirmationDialog(
    onConfirm: () -> Unit,
    onDecline: () -> Unit,
    onDismiss: () -> Unit
) {
    // Message and title both read string_207sp, so the dialog shows the same text in both slots.
    val message = stringResource(R.string.string_207sp)
    val description = stringResource(R.string.string_206sp)
    val positiveText =stringResource(R.string.string_157sp)
    val negativeText =stringResource(R.string.string_205sp)
    val title =stringResource(R.string.string_207sp)


    // onDecline is routed to the dialog's onCancel and kept apart from onDismiss. Each test tag
    // pairs the element's own text resource with a second resource, and the positive and negative
    // buttons share string_242sp as that second part.
    AppDialogs.DeclineDialog(
        value = AlertDialogExtraParams(
            title = title,
            desc = description,
            positive = positiveText,
            negative = negativeText,
            windowText = message,
            testTagTitle = buildAutomationId(stringResource(R.string.string_207sp), stringResource(R.string.string_254sp)),
            testTagDesc = buildAutomationId(stringResource(R.string.string_207sp), stringResource(R.string.string_271sp)),
            testTagPositive = buildAutomationId(stringResource(R.string.string_157sp),
                stringResource(R.string.string_242sp)),
            testTagNegative=buildAutomationId(stringResource(R.string.string_205sp),
                stringResource(R.string.string_242sp))
        ),
        onConfirm = onConfirm,
        onCancel = onDecline,
        onDismiss = onDismiss
    )

}

// ==COMPOSABLE (SavedCardItem)==
@Composable
fun SavedCardItem(
    expanded: MutableState<Boolean>,
    selectedCardId: String?,
    savedCard: SavedCardModel?,
    onMenuActionClick: (MenuAction) -> Unit
){
    val fwidth = 1f

    val modifierFillWidth = Modifier.fillMaxWidth(fwidth)


    // fillMaxWidth(1f) lets the column span the full width set on the dropdown in
    // SavedCardOptionsMenu.
    Column(modifier = modifierFillWidth)
    {
        // selectedCardId must be non-null here, or the !! throws NullPointerException. When it
        // equals the literal "UPSAcct", only the edit item appears and savedCard is never read, so
        // it may be null in that case.
        if(selectedCardId!! == "UPSAcct") {
            val updateDefaultCardText = formatAutomationText(
                stringResource(R.string.string_161sp)
            )
            val changeText = buildAutomationId(
                stringResource(R.string.string_162sp),
                stringResource(R.string.string_271sp)
            )
            val updateText = stringResource(R.string.string_276sp)
            val cardMenuEditIcon = painterResource(R.drawable.icon_edit)
            // In this branch the edit action is a MenuActionThunk, whereas the card branch below
            // uses MenuPaymentAction for the same item.
            val onCardMenuEdit = remember(expanded,onMenuActionClick) {
                MenuActionThunk(expanded, onMenuActionClick)
            }
            TrackMoreOptionsMenu.OptionMenuItem(
                menuText = updateText,
                iconPainter = cardMenuEditIcon,
                onItemClick = onCardMenuEdit,
                itemId = formatAutomationText(stringResource(R.string.string_276sp)),
                menuTag = updateDefaultCardText,
                itemTag = buildAutomationId(
                    stringResource(R.string.string_162sp),
                    stringResource(R.string.string_252sp)
                ),
                itemTagContentDesc = changeText
            )
        }
        else {
            // Outside the literal-id branch, savedCard must be non-null. A non-default card gets
            // set-default, divider, edit, divider, delete; a default card skips the first two
            // entries and starts at edit.
            if (!savedCard!!.isDefault()) {
                val updateDefaultTag = formatAutomationText(stringResource(R.string.string_236sp))
                val changeDefaultTag =
                    buildAutomationId(stringResource(R.string.string_237sp), stringResource(R.string.string_271sp))
                val setDefaultText = stringResource(R.string.string_240sp)
                val cardMenuSetDefaultIcon = painterResource(R.drawable.icon_set_default)

                // This action is keyed on the same pair as the other item actions, so all of them
                // rebuild together when the holder or the callback changes.
                val onClickCardMenuSetDefault = remember(
                    expanded,
                    onMenuActionClick
                ) {
                    DismissOrSelectAction(
                        expanded,
                        onMenuActionClick,
                        1
                    )
                }
                TrackMoreOptionsMenu.OptionMenuItem(
                    menuText = setDefaultText,
                    iconPainter = cardMenuSetDefaultIcon,
                    onItemClick = onClickCardMenuSetDefault,
                    itemId = formatAutomationText(stringResource(R.string.string_240sp)),
                    menuTag = updateDefaultTag,
                    itemTag = buildAutomationId(
                        stringResource(R.string.string_240sp),
                        stringResource(R.string.string_252sp)
                    ),
                    itemTagContentDesc = changeDefaultTag
                )

                // This divider separates set-default from edit and exists only for non-default
                // cards.
                val colorScheme =
                    if (isSystemInDarkTheme()) AppColors.FICHI else AppColors.CFF
                HorizontalDivider(
                    thickness = dimensionResource(R.dimen.dimen_1dp),
                    color = colorScheme
                )
            }

            val cardMenuEditText = formatAutomationText(
                stringResource(R.string.string_161sp)
            )
            val changeCardDetails = buildAutomationId(
                stringResource(R.string.string_162sp),
                stringResource(R.string.string_271sp)
            )
            val editString = stringResource(R.string.string_276sp)
            val cardMenuEditIcon = painterResource(R.drawable.icon_edit)

            // Card edits use MenuPaymentAction. The item's texts and tags reuse the same string
            // resources as the edit item in the literal-id branch.
            val onCardMenuEdit = remember(expanded, onMenuActionClick) {
                MenuPaymentAction(expanded, onMenuActionClick)
            }

            TrackMoreOptionsMenu.OptionMenuItem(
                menuText = editString,
                iconPainter = cardMenuEditIcon,
                onItemClick = onCardMenuEdit,
                itemId = formatAutomationText(stringResource(R.string.string_276sp)),
                menuTag = cardMenuEditText,
                itemTag = buildAutomationId(
                    stringResource(R.string.string_162sp),
                    stringResource(R.string.string_252sp)
                ),
                itemTagContentDesc = changeCardDetails
            )
            // Builds the delete item's menu tag and content description from the delete text.
            val cardMenuDeleteIcon1 = formatAutomationText(
                stringResource(R.string.string_23sp)
            )
            val changeDefaultStatus = buildAutomationId(
                stringResource(R.string.string_23sp),
                stringResource(R.string.string_271sp)
            )
            // 🔹 Divider
            val deleteColor =
                if (isSystemInDarkTheme()) AppColors.FICHI else AppColors.CFF
            // This divider is always drawn between edit and delete in the card branch, unlike the
            // conditional one above.
            HorizontalDivider(
                thickness = dimensionResource(R.dimen.dimen_1dp),
                color = deleteColor
            )

            // 🔹 Delete option
            val deleteQuestion = stringResource(R.string.string_23sp)
            val cardMenuDeleteIcon = painterResource(R.drawable.icon_delete)

            val onCardMenuDelete = remember(expanded, onMenuActionClick) {
                CardMenuThunk(expanded, onMenuActionClick)
            }

            // Only the delete item passes menuItemVisibility = true; the other OptionMenuItem
            // calls rely on that parameter's default.
            TrackMoreOptionsMenu.OptionMenuItem(
                menuText = deleteQuestion,
                iconPainter = cardMenuDeleteIcon,
                onItemClick = onCardMenuDelete,
                itemId = formatAutomationText(stringResource(R.string.string_23sp)),
                menuTag = cardMenuDeleteIcon1,
                itemTag = buildAutomationId(
                    stringResource(R.string.string_23sp),
                    stringResource(R.string.string_252sp)
                ),
                itemTagContentDesc = changeDefaultStatus,
                menuItemVisibility = true
            )
        }
    }
}
