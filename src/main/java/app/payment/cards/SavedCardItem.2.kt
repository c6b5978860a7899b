/*
 * Draws one tappable row for a saved card. Its look depends on whether state reports this index as
 * selected: the border width, the border colour, the radio icon and the toggle value all read
 * state.isSelected(index). A tap reports the index through event.onCardSelected. The row keeps no
 * selection of its own, so the highlight moves only after state changes and the item recomposes.
 * Every child gets a test tag built from the card's 1-based position plus an element string.
 */
package app.payment.cards

import androidx.navigation.NavController as m
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import cardformat.cardTypeIconRes
import cardformat.cardTypeNameRes
import cardformat.formatCardNumber
import com.lanvotro.instrument.lanvoTroMask
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel
import common.combineTag
import app.support.dpToSp
import common.joinTag
import components.ImageModel
import app.ui.state.ButtonText as TextModel
import app.ui.theme2.AppColors.Companion.cardBackgroundDark
import app.ui.theme2.AppColors.Companion.cardBackgroundLight
import palette.expiredBorderColor
import palette.greenTextColor
import palette.selectedBorderDark
import palette.selectedBorderLight
import palette.unselectedBorderDark
import palette.unselectedBorderLight
import savedcards.SavedCardsEvent
import savedcards.SavedCardsState
import theme.isDarkTheme
import widgets.ModelImage
import widgets.ModelText

/**
 * Row for one saved card: selection radio, card type icon, nickname and, for the default card, its label.
 */
@Composable
@Suppress("FunctionNaming")
internal fun SavedCardItem(
    index: Int,
    card: SavedCardModel,
    state: SavedCardsState,
    event: SavedCardsEvent,
    navController: m,
    showSnackBar: (String, SnackbarDuration, String?) -> Unit
) {
    // The position is 1-based for test tags, so index 0 is formatted into the card string as "1".
    val cardCount = index + 1
    // The same shape is passed to both background and border so the fill and the outline share
    // corners.
    val shape: RoundedCornerShape = RoundedCornerShape(dimensionResource(R.dimen.card_border_radius))
    // Modifier order matters here. Background and border come before padding, so the padding
    // insets only the children. Toggleable also comes before padding, so the whole row, padding
    // included, takes taps. onValueChange ignores the new value and always reports index, so
    // tapping an already selected row calls onCardSelected again instead of clearing it.
    val modifier =
        Modifier.Companion
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.card_height))
            .background(
                color = if (isDarkTheme()) {
                    cardBackgroundDark
                } else {
                    cardBackgroundLight
                },
                shape = shape,
            ).border(
                width = if (state.isSelected(index)) {
                    // Selected rows use a separate, selected border width resource.
                    dimensionResource(R.dimen.card_selected_border_width)
                } else {
                    dimensionResource(
                        R.dimen.card_border_width,
                    )
                },
                color = if (state.isSelected(index) && (card.isExpiringSoon || card.isExpired)) {
                    // Expiry only colours the border when the row is selected. A selected card
                    // with isExpired or isExpiringSoon gets expiredBorderColor in either theme,
                    // while an unselected expired card looks like any other unselected card.
                    expiredBorderColor
                } else if (state.isSelected(
                        index,
                    )
                ) {
                    // Selected cards that are not expiring get a theme-dependent selected colour.
                    if (isDarkTheme()) {
                        selectedBorderDark
                    } else {
                        selectedBorderLight
                    }
                } else {
                    // Unselected rows get a theme-dependent unselected colour.
                    if (isDarkTheme()) {
                        unselectedBorderDark
                    } else {
                        unselectedBorderLight
                    }
                },
                shape = shape,
            ).toggleable(
                value = state.isSelected(index),
                role = Role.Companion.RadioButton,
                onValueChange = {
                    event.onCardSelected(index)
                },
            ).padding(
                start = dimensionResource(R.dimen.card_padding_start),
                end = dimensionResource(R.dimen.card_border_radius),
                top = dimensionResource(R.dimen.card_padding_top),
                bottom = dimensionResource(R.dimen.card_padding_top),
            ).testTag(
                combineTag(
                    String.format(
                        stringResource(R.string.card),
                        cardCount.toString(),
                    ),
                    stringResource(R.string.saved_card_row),
                ),
            )

    // The nickname has weight(1f), so it fills the space left after the two icons and pushes the
    // default label to the trailing edge.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Companion.CenterVertically,
    ) {
        val radioImage = ImageModel()
        // The selected radio's tag joins the selected and radio_button strings, while the
        // unselected one uses radio_button alone. Tests can read the selection state from the tag.
        if (state.isSelected(index)) {
            radioImage.painter = painterResource(R.drawable.ic_radio_selected)
            radioImage.modifier = Modifier.Companion
                .lanvoTroWhitelist()
                .testTag(
                    combineTag(
                        String.format(
                            stringResource(R.string.card),
                            cardCount.toString(),
                        ),
                        joinTag(
                            stringResource(R.string.selected),
                            stringResource(R.string.radio_button),
                        ),
                    ),
                )
        } else {
            radioImage.painter = painterResource(R.drawable.ic_radio_unselected)
            radioImage.modifier = Modifier.Companion
                .lanvoTroWhitelist()
                .testTag(
                    combineTag(
                        String.format(
                            stringResource(R.string.card),
                            cardCount.toString(),
                        ),
                        stringResource(R.string.radio_button),
                    ),
                )
        }
        ModelImage(radioImage)

        val cardTypeImage = ImageModel()
        // The icon and the type name in the tag both come from card.type through the cardformat
        // helpers.
        cardTypeImage.painter = painterResource(cardTypeIconRes(card.type))
        // The horizontal gap reuses the card_border_radius dimension, which also sets the row's
        // end padding.
        cardTypeImage.modifier = Modifier.Companion
            .lanvoTroWhitelist()
            .padding(horizontal = dimensionResource(R.dimen.card_border_radius))
            .testTag(
                combineTag(
                    joinTag(
                        String.format(
                            stringResource(R.string.card),
                            cardCount.toString(),
                        ),
                        stringResource(cardTypeNameRes(card.type)),
                    ),
                    stringResource(R.string.card_type_icon),
                ),
            )
        ModelImage(cardTypeImage)

        // An empty nickname falls back to the formatted card number. ifEmpty checks only for
        // length zero, so a nickname made of spaces is shown as it is.
        val cardName: String =
            card.nickName.ifEmpty { formatCardNumber(card.cardDisplayNumber) }
        val nickNameText = TextModel()
        nickNameText.text = cardName
        // The nickname calls lanvoTroMask, while the other elements call lanvoTroWhitelist. The
        // same cardName string is handed to the semantics block.
        nickNameText.modifier = Modifier.Companion
            .lanvoTroMask()
            .weight(1f)
            .semantics { o1.E_2.i(cardName, this) }
            .testTag(
                combineTag(
                    String.format(
                        stringResource(R.string.card),
                        cardCount.toString(),
                    ),
                    stringResource(R.string.card_nickname),
                ),
            )
        // Sizes come from dp dimension resources and are converted with dpToSp, so text follows
        // the same dimension files as the layout.
        nickNameText.style = MaterialTheme.typography.titleMedium.copy(
            fontSize = dpToSp(dimensionResource(R.dimen.text_size_medium)),
            fontWeight = androidx.compose.ui.text.font.FontWeight.Medium,
            lineHeight = dpToSp(dimensionResource(R.dimen.line_height_medium)),
        )
        ModelText(nickNameText)

        // The label string is resolved on every composition, even for cards that are not the
        // default.
        val savedCardDefault =
            stringResource(R.string.saved_card_default)
        // Only the default card gets the extra label.
        if (card.isDefault) {
            val defaultText = TextModel()
            defaultText.text = savedCardDefault
            defaultText.modifier = Modifier.Companion
                .lanvoTroWhitelist()
                .semantics { o1.E_2.i(savedCardDefault, this) }
                .padding(horizontal = dimensionResource(R.dimen.card_padding_end))
                .testTag(
                    combineTag(
                        String.format(
                            stringResource(R.string.card),
                            cardCount.toString(),
                        ),
                        stringResource(R.string.saved_card_default_row),
                    ),
                )
            // The label uses greenTextColor and line_height_small, unlike the nickname's
            // line_height_medium.
            defaultText.style = MaterialTheme.typography.titleMedium.copy(
                color = greenTextColor,
                fontSize = dpToSp(dimensionResource(R.dimen.text_size_medium)),
                fontWeight = androidx.compose.ui.text.font.FontWeight.Medium,
                lineHeight = dpToSp(dimensionResource(R.dimen.line_height_small)),
            )
            ModelText(defaultText)
        }
    }
}
