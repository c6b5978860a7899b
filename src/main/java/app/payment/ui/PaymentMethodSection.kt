/*
 * Composables that each draw one bordered checkout payment row: a credit-card row with an
 * underlined change link, and a PayPal row showing the selected account's email. In both, the
 * border uses the selected colour when the row is selected and otherwise follows dark or light
 * theme. The card row keeps no state; its response, index, nav controller and order type are only
 * handed to loadSavedCardsTask when the change link is tapped. The PayPal row reads the email from
 * the checkout state and masks the whole row for session capture, while the card row is
 * whitelisted instead.
 */
package app.payment.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.navigation.NavController
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.R
import com.galberio.mobile.android.payment.checkout.model.GetPaymentMethodResponse
import app.support.dpToSp
import app.support.getEntries
import app.ui.state.ButtonText
import app.ui.IconRowBuilder
import app.ui.ImageWithPainter
import app.ui.styledText
import app.ui.styleables.setTextContent
import app.ui.theme2.AppColors
import theme.DarkThemeChecker
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import com.lanvotro.instrument.lanvoTroMask
import app.checkout3.CheckoutState
import app.payment.cards.ButtonTextLabel
import app.payment.cards.IconRow
import theme.isDarkTheme as getDarkMode
import app.support.AutomationStrings
import app.support.dimenToSp
import coil3.compose.k_2

/**
 * orderType defaults to an empty string, which is forwarded unchanged to loadSavedCardsTask.
 */
@Composable
fun PaymentMethodSection(
    navController: NavController,
    paymentMethodResponse: GetPaymentMethodResponse,
    paymentMethodIndex: Int,
    savePaymentFlag: Boolean,
    orderType: String = ""
) {
    // Read here during composition because the click lambda below runs outside composition, where
    // LocalContext.current cannot be read.
    val context = LocalContext.current

    // Selection wins over theme: a true savePaymentFlag gives selectedBorder in both themes;
    // otherwise dark theme gives darkBorder and light theme gives lightBorder.
    val borderColor = if (savePaymentFlag) {
        AppColors.selectedBorder
    } else {
        if (DarkThemeChecker.isDarkTheme()) {
            AppColors.darkBorder
        } else {
            AppColors.lightBorder
        }
    }

    // Emitted as a sibling before the Row, so this gap sits in the caller's layout and not inside
    // the bordered row.
    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.default_half_padding)))

    // Order matters: background and border are drawn with the same rounded shape before padding,
    // so the padding insets only the content and not the border or fill. The whitelist is applied
    // first, so it covers the whole row.
    val modifier = Modifier
        .lanvoTroWhitelist()
        .fillMaxWidth(1f)
        .height(dimensionResource(id = R.dimen.payment_row_height))
        .background(
            if (DarkThemeChecker.isDarkTheme()) AppColors.darkBackground else AppColors.lightBackground,
            RoundedCornerShape(dimensionResource(id = R.dimen.default_quarter_padding))
        )
        .border(
            dimensionResource(id = R.dimen.default_border),
            borderColor,
            RoundedCornerShape(dimensionResource(id = R.dimen.default_quarter_padding))
        )
        .padding(
            start = dimensionResource(id = R.dimen.default_half_padding),
            top = dimensionResource(id = R.dimen.payment_row_vertical_padding),
            end = dimensionResource(id = R.dimen.default_quarter_padding),
            bottom = dimensionResource(id = R.dimen.payment_row_vertical_padding)
        )

    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {

        // Reused as the test-tag prefix for the icon and as contentText for both texts, so all
        // three automation tags share one label.
        val label = stringResource(id = R.string.c_payment)

        // The builder is configured inside apply and only rendered in also, so the icon and its
        // tagged modifier must be set before ImageWithPainter runs.
        IconRowBuilder().apply {

            icon(painterResource(id = R.drawable.ic_payment_type_pre_update_when_selected))
            val viewId = stringResource(id = R.string.e_payment)

            modifier(
                Modifier
                    .padding(end = dimensionResource(id = R.dimen.default_quarter_padding))
                    .testTag(getEntries(label, viewId))
            )
        }.also { builder ->
            ImageWithPainter(builder = builder)
        }

        // weight(1f) lets the card-type text take all remaining width, which pushes the change
        // link to the row's end.
        ButtonText(0).apply {
            text(stringResource(id = R.string.credit_card))
            setTextContent(
                id = R.string.e_card_type,
                contentText = label,
                modifier = Modifier.weight(1f),
                builder = this
            )

            // Assigned after setTextContent but before styledText renders the builder, so this
            // style still takes effect.
            this.style =
                MaterialTheme.typography.titleMedium.copy(
                    fontSize = dpToSp(dimensionResource(id = R.dimen.text_layer)),
                    color = if (DarkThemeChecker.isDarkTheme()) AppColors.lightBackground else AppColors.lightText,
                    fontWeight = FontWeight.Normal,
                    lineHeight = dpToSp(dimensionResource(id = R.dimen.text_line_height)),
                )
        }.also { styledText(it) }

        ButtonText(0).apply {
            text(stringResource(id = R.string.change))
            // This local modifier shadows the row modifier above only within this block.
            val modifier =
                Modifier.padding(horizontal = dimensionResource(id = R.dimen.small_padding))
            // clickable is chained after padding, so the tap target is the text inside the
            // horizontal padding, not the padding itself.
            val modifier1 =
                modifier.clickable(onClick = {
                    loadSavedCardsTask(
                        paymentMethodResponse,
                        paymentMethodIndex,
                        navController,
                        orderType,
                        context = context
                    )
                })

            setTextContent(id = R.string.e_change, contentText = label, modifier = modifier1, builder = this)

            this.style =
                MaterialTheme.typography.titleMedium.copy(
                    fontSize = dpToSp(dimensionResource(id = R.dimen.text_layer)),
                    color = if (DarkThemeChecker.isDarkTheme()) AppColors.lightBackground else AppColors.lightText,
                    fontWeight = FontWeight.Medium,
                    textDecoration = TextDecoration.Underline,
                    lineHeight = dpToSp(dimensionResource(id = R.dimen.text_line_height)),
                )
        }.also { styledText(it) }
    }
}

/**
 * isSelected defaults to false, so without it the border follows the theme only.
 */
@Composable
fun PayPalAccountSection(state: CheckoutState, isSelected: Boolean = false, onChangeClick: () -> Unit) {
    // Saved across recompositions; not read in this section
    val savedState = rememberSaveable { mutableStateOf(false) }
    Spacer(k_2.b(Modifier).height(dimensionResource(R.dimen.md2)))
    Column(
        Modifier
    ) {
        // Same precedence as the card row: isSelected overrides the theme; getDarkMode is the
        // imported theme.isDarkTheme.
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
            // The icon is set through builder properties rather than apply; its test tag joins two
            // string resources with AutomationStrings.appendSuffix.
            val builder = IconRowBuilder()
            builder.painter = painterResource(id = R.drawable.a60)
            val modifier = Modifier
                .padding(
                    end = dimensionResource(R.dimen.md1)
                )
            builder.modifier = modifier.testTag(AutomationStrings.appendSuffix(stringResource(id = R.string.fa), stringResource(id = R.string.g9)))
            IconRow(builder)
            // weight(1f, fill = true) gives this column all width left after the icon and stacks
            // the title above the email.
            Column(
                Modifier.weight(1f, fill = true)
            ) {
                val tb = ButtonText()
                tb.text = "PayPal*"
                tb.modifier = Modifier.testTag(AutomationStrings.appendSuffix(stringResource(id = R.string.fa), stringResource(2131826254)))
                // The title is bold in the label colour, while the email below uses normal weight
                // in the primary text colour.
                tb.style = MaterialTheme.typography.bodyMedium.copy(
                    color = if (getDarkMode()) AppColors.darkLabelText else AppColors.lightLabelText,
                    fontSize = dimenToSp(dimensionResource(2131165660)),
                    fontWeight = FontWeight.Bold,
                    lineHeight = dimenToSp(dimensionResource(2131165443))
                )
                ButtonTextLabel(tb)
                // The email comes from the currently selected payment in the checkout state.
                val email = state.selectedPayment.value.email
                val tb1 = ButtonText()
                // A null email becomes an empty string, so the second label is still emitted.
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
