/*
 * Renders one account as a bordered card row and, for any account whose status code is neither
 * empty nor "01", a status badge at its end. AccountRow derives the background, border,
 * clickability and selected icon from the account's status code and from the shared
 * ValroRenUserState selection. It then lays out the name and number column and hands the badge to
 * StatusBadge. Every tagged element builds its test tag from the one-based position, so the row at
 * index 0 carries "1".
 */
package app.accounts.list

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import components.AppIcon
import app.ui.AppText
import app.ui.state.IconParams as IconSpec
import app.ui.state.ButtonText as TextSpec
import app.ui.theme2.AppColors
import theme.isDarkTheme
import app.support.automationTag
import app.support.dpToSp
import coil3.compose.k_2
import com.galberio.mobile.android.ship.valroren.model.ValroRenModel
import valroren.ValroRenUserState

@Composable
fun AccountRow(index: Int, account: ValroRenModel, state: ValroRenUserState, onSelect: ()->Unit) {
    val id = account.accountName
    val accountNumber = account.accountNumber
    // Position is one-based because it is shown in descriptions and test tags; index 2 gives "3".
    val position = (index + 1).toString()
    val isSelected = state.isSelectedItem(index)
    // An empty status code is treated the same as "01". Such rows get the normal card background
    // for the current theme, and any other code gets the disabled color.
    val backgroundColor = if (account.accountStatusCode.isEmpty() || account.accountStatusCode == "01") { if (isDarkTheme()) AppColors.darkCardBackground else AppColors.white } else { if (isDarkTheme()) AppColors.darkDisabled else AppColors.lightDisabled }
    val background = k_2.c(Modifier).fillMaxWidth().background(backgroundColor, RoundedCornerShape(dimensionResource(R.dimen.spacing_medium)))
    // Selection thickens the border as well as recoloring it, so the highlight does not depend on
    // color alone.
    val borderWidth = if (isSelected) dimensionResource(R.dimen.border_width_selected) else dimensionResource(R.dimen.border_width)
    val borderColor = if (isSelected) { if (isDarkTheme()) AppColors.white else AppColors.primary } else { if (isDarkTheme()) AppColors.darkDisabled else AppColors.lightDisabled }
    // The background and the border are rounded with two different dimension resources, so their
    // corners line up only when those two values are equal.
    val bordered = background.border(borderWidth, borderColor, RoundedCornerShape(dimensionResource(R.dimen.card_corner_radius)))
    // Only the active accounts other than the current selection can be picked
    val modifier = if (index != state.selectedIndex && (account.accountStatusCode == "01" || account.accountStatusCode.isEmpty())) { bordered.clickable { onSelect() } } else { bordered }
    // Padding comes after the border and click handler, so the card's border and tap area enclose
    // the padded content.
    Row(
        modifier = modifier.padding(dimensionResource(R.dimen.card_padding))
            .testTag(automationTag(String.format(stringResource(R.string.account_item_format), position), stringResource(R.string.automation_account_row))),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The check icon appears only on the row that isSelectedItem reports, ahead of the text
        // column.
        if (isSelected) {
            // The spoken description is two strings joined by a single space.
            val description = stringResource(R.string.selected) + " " + stringResource(R.string.current)
            val icon = IconSpec()
            icon.painter(painterResource(R.drawable.ic_selected))
            icon.tint = if (isDarkTheme()) AppColors.white else AppColors.primary
            // The icon's tag uses the same position format as the row's tag and differs only by
            // its second automation string.
            icon.modifier(Modifier.size(dimensionResource(R.dimen.icon_size))
                .testTag(automationTag(String.format(stringResource(R.string.account_item_format), position), stringResource(R.string.automation_selected_icon))))
            icon.contentDescription(description)
            AppIcon(icon)
        }
        // Weight 1f gives the text column all the remaining width, which pushes any badge to the
        // row's end.
        Column(modifier = Modifier.weight(1f).padding(start = dimensionResource(R.dimen.spacing_medium))) {
            // The description reads name, label and position, so the third row is announced with
            // "3" after its name.
            val nameDescription = id + " " + stringResource(R.string.account_label) + " " + position
            val nameText = TextSpec()
            nameText.text(id)
            nameText.modifier(Modifier.semantics { contentDescription = nameDescription }
                .testTag(automationTag(String.format(stringResource(R.string.account_name_format), position), stringResource(R.string.automation_text))))
            // The name keeps the color from titleMedium, and only its size, weight and line height
            // are overridden from dimension resources.
            nameText.style = MaterialTheme.typography.titleMedium.copy(
                fontSize = dpToSp(dimensionResource(R.dimen.account_name_text_size)),
                fontWeight = FontWeight.Medium,
                lineHeight = dpToSp(dimensionResource(R.dimen.account_name_line_height))
            )
            AppText(nameText)
            val numberText = TextSpec()
            numberText.text(accountNumber)
            // The number text is described by the account number itself.
            numberText.modifier(Modifier.semantics { contentDescription = accountNumber }
                .testTag(automationTag(String.format(stringResource(R.string.account_number_format), position), stringResource(R.string.automation_text))))
            // The number uses the theme's secondary text color so it reads below the name in
            // emphasis.
            numberText.style = MaterialTheme.typography.titleMedium.copy(
                color = if (isDarkTheme()) AppColors.darkSecondaryText else AppColors.lightSecondaryText,
                fontSize = dpToSp(dimensionResource(R.dimen.account_number_text_size)),
                fontWeight = FontWeight.Medium,
                lineHeight = dpToSp(dimensionResource(R.dimen.account_number_line_height))
            )
            AppText(numberText)
        }
        // This is the inverse of the active test used for the background, so only non-active
        // accounts reach StatusBadge.
        if (account.accountStatusCode.isNotEmpty() && account.accountStatusCode != "01") {
            StatusBadge(account)
        }
    }
}

/**
 * Maps status codes "02" through "06" to their strings. It draws nothing for any other code,
 * because the text stays empty.
 */
@Composable
fun StatusBadge(account: ValroRenModel) {
    val statusCode = account.accountStatusCode
    val statusText = when (statusCode) {
        "02" -> stringResource(R.string.status_02)
        "03" -> stringResource(R.string.status_03)
        "04" -> stringResource(R.string.status_04)
        "05" -> stringResource(R.string.status_05)
        "06" -> stringResource(R.string.status_06)
        else -> ""
    }
    // An unlisted code such as "07" yields empty text, so the row shows no badge at all.
    if (statusText.isNotEmpty()) {
        // The tag does not include the position, so every badge on the screen shares the same test
        // tag.
        val tag = automationTag(stringResource(R.string.account_status_label), stringResource(R.string.automation_status))
        // The card wraps its text and aligns it to the end, with a start gap that separates it
        // from the name column.
        val modifier = Modifier.wrapContentSize(Alignment.CenterEnd).padding(start = dimensionResource(R.dimen.spacing_medium))
        val border = if (!isDarkTheme()) {
            BorderStroke(dimensionResource(R.dimen.border_width), AppColors.lightStatusBorder)
        } else {
            BorderStroke(dimensionResource(R.dimen.border_width), AppColors.darkStatusBorder)
        }
        Card(
            modifier = modifier,
            shape = MaterialTheme.shapes.small,
            colors = CardDefaults.cardColors(containerColor = if (isDarkTheme()) AppColors.darkDisabled else AppColors.lightDisabled),
            border = border
        ) {
            val style = MaterialTheme.typography.titleMedium.copy(
                color = if (!isDarkTheme()) AppColors.lightStatusText else AppColors.white,
                fontSize = dpToSp(dimensionResource(R.dimen.status_text_size)),
                fontWeight = FontWeight.SemiBold
            )
            Text(
                statusText,
                modifier = Modifier.semantics { contentDescription = statusText }.testTag(tag)
                    .padding(horizontal = dimensionResource(R.dimen.status_horizontal_padding)),
                style = style
            )
        }
    }
}
