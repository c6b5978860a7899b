package app.payment.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.lanvotro.instrument.lanvoTroMask
import app.checkout3.CheckoutState
import app.payment.cards.ButtonText
import app.payment.cards.ButtonTextLabel
import app.payment.cards.IconRow
import app.payment.cards.IconRowBuilder
import theme.isDarkTheme as getDarkMode
import app.ui.theme2.AppColors
import app.support.AutomationStrings
import app.support.dimenToSp
import coil3.compose.k_2

/**
 * Draws the selected PayPal account as a bordered row. An icon sits at the start, followed by a
 * title line and an email line. The isSelected flag only changes the border colour, and
 * onChangeClick is never invoked in this body.
 */
@Composable
fun PayPalAccountSection(state: CheckoutState, isSelected: Boolean = false, onChangeClick: () -> Unit) {
    // Saved across recompositions; not read in this section
    val savedState = rememberSaveable { mutableStateOf(false) }
    // The spacer sits outside the bordered Column, so the gap stays uncoloured above the border.
    Spacer(k_2.b(Modifier).height(dimensionResource(R.dimen.md2)))
    Column(
        Modifier
    ) {
        // Selection wins over the theme. A selected row always gets selectedBorder, whatever the
        // dark mode setting.
        val borderColor = if (isSelected) AppColors.selectedBorder else if (getDarkMode()) AppColors.darkBorder else AppColors.lightBorder
        // lanvoTroMask is applied to the whole row, so the email shown inside it is masked in
        // Quantum Metric session capture.
        Row(
            modifier = Modifier
                .lanvoTroMask()
                .fillMaxWidth()
                .height(dimensionResource(2131165953))
                .border(
                    width = dimensionResource(R.dimen.md5),
                    color = borderColor,
                    shape = RoundedCornerShape(
                        size = dimensionResource(R.dimen.md1)
                    )
                )
                .padding(
                    start = dimensionResource(R.dimen.md2),
                    top = dimensionResource(2131165664),
                    end = dimensionResource(R.dimen.md1),
                    bottom = dimensionResource(2131165664)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val builder = IconRowBuilder()
            builder.painter = painterResource(id = R.drawable.a60)
            val modifier = Modifier
                .padding(
                    end = dimensionResource(R.dimen.md1)
                )
            // The icon tag combines label fa with the g9 suffix.
            builder.modifier = modifier.testTag(AutomationStrings.appendSuffix(stringResource(id = R.string.fa), stringResource(id = R.string.g9)))
            IconRow(builder)
            // Weight 1f makes the text column take all the width the icon leaves, so a long email
            // stays inside the row.
            Column(
                Modifier.weight(1f, fill = true)
            ) {
                val tb = ButtonText()
                tb.text = "PayPal*"
                // The title and email lines below share this same tag, so automation sees both
                // texts under one tag.
                tb.modifier = Modifier.testTag(AutomationStrings.appendSuffix(stringResource(id = R.string.fa), stringResource(2131826254)))
                tb.style = MaterialTheme.typography.bodyMedium.copy(
                    color = if (getDarkMode()) AppColors.darkLabelText else AppColors.lightLabelText,
                    fontSize = dimenToSp(dimensionResource(2131165660)),
                    fontWeight = FontWeight.Bold,
                    lineHeight = dimenToSp(dimensionResource(2131165443))
                )
                ButtonTextLabel(tb)
                // Reads the selection state directly, so a new email recomposes this section.
                val email = state.selectedPayment.value.email
                val tb1 = ButtonText()
                // A missing email becomes an empty string, so the second line still renders,
                // blank, and the row height stays the same.
                tb1.text = email ?: ""
                tb1.modifier = Modifier.testTag(AutomationStrings.appendSuffix(stringResource(id = R.string.fa), stringResource(2131826254)))
                tb1.style = MaterialTheme.typography.bodyMedium.copy(
                    color = if (getDarkMode()) AppColors.darkPrimaryText else AppColors.lightPrimaryText,
                    fontSize = dimenToSp(dimensionResource(2131165276)),
                    fontWeight = FontWeight.Normal,
                    lineHeight = dimenToSp(dimensionResource(2131165453))
                )
                ButtonTextLabel(tb1)
            }
        }
    }
}
